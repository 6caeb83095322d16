package com.soldarel.connect.model.abdm

/**
 * A visit found at a facility; isSelected is set when the user ticks it for linking.
 */
data class LinkRecordCareContext(
    var referenceNumber: String? = null,
    var display: String? = null,
    var isSelected: Boolean? = null
)

/*
 * Pairs a patient reference with a care-context reference, both as nullable strings.
 */
package com.soldarel.connect.model.abdm

data class PullRecordCareContext(
    var patientReference: String? = null,
    var careContextReference: String? = null
)

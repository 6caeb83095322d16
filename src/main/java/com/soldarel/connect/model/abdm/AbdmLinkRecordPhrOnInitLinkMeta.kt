/*
 * Three nullable strings for communication medium, hint and expiry; the expiry is kept as text,
 * not a time type.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordPhrOnInitLinkMeta(
    var communicationMedium: String? = null,
    var communicationHint: String? = null,
    var communicationExpiry: String? = null
)

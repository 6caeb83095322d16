/*
 * Carries a transaction id and a nullable list of patient records; both fields default to null.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordOnDiscoverRequest(
    var transactionId: String? = null,
    var patient: List<AbdmPatientRecord>? = null
)

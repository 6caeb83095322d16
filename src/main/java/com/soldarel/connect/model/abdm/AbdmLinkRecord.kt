/*
 * Groups a transaction id, its AbdmPatientRecord list, creation time, controller and action; every
 * field may be null.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecord(
    var transactionId: String? = null,
    var patient: List<AbdmPatientRecord>? = null,
    var createdAt: String? = null,
    var controller: String? = null,
    var action: String? = null
)

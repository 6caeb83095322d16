/*
 * Plain data holder for a medication request, with every field nullable and null by default.
 */
package com.soldarel.connect.model.abdm

data class AbdmMedicationRequest(
    var status: String? = null,
    var intent: String? = null,
    var medication: String? = null,
    var authored_on: String? = null,
    var reason_reference: String? = null,
    var dosages: List<Dosage>? = null,
)

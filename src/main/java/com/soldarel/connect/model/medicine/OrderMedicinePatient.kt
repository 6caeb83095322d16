package com.soldarel.connect.model.medicine

/**
 * The patient and purpose a payment order is created for.
 */
data class OrderMedicinePatient(
    var child_id: Int = 0,
    var purpose_of_visit: String? = null
)

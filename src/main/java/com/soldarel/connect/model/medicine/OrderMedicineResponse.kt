package com.soldarel.connect.model.medicine

/**
 * The medicines the clinic's pharmacy offers.
 */
data class OrderMedicineResponse(
    val result: ArrayList<OrderMedicine>? = null
)

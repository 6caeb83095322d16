/*
 * Pairs an order-medicine appointment with a float amount, defaulting to zero.
 */
package com.soldarel.connect.model.medicine

data class CreateRazorPayOrder(

    var appointment: OrderMedicinePatient,
    var amount: Float = 0f,
)

package com.soldarel.connect.model.medicine

import java.util.ArrayList

/**
 * A pharmacy order: an appointment without time slot, billed with the cart items as invoice.
 */
data class OrderMedicineRequest(
    var appointment: OrderMedicineAppointment? = null,
    var payment: Payment? = null,
    var invoice: ArrayList<OrderMedicine>? = null,
    var is_cart: Boolean? = null,
    var delivery_address: String? = null,
    var billing_status: String? = null,
    var payment_mode: String? = null
)

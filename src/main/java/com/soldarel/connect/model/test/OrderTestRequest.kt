/*
 * Holds one test order request: an appointment, a payment, the ordered tests as invoice, and
 * string settings, all nullable and null by default.
 */
package com.soldarel.connect.model.test

import java.util.ArrayList

data class OrderTestRequest (
    var appointment: OrderTestAppointment? = null,
    var payment: Payment? = null,

    var invoice: ArrayList<OrderTest>? = null,
    var is_cart: Boolean? = null,
    var delivery_address: String? = null,
    var billing_status: String? = null,
    var payment_mode: String? = null,
    var source: String? = null,
)

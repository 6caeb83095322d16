package com.soldarel.connect.model.appointment

/**
 * A consultation payment: amount in rupees as text, the checkout order id and, once paid, the
 * checkout payment id.
 */
data class Payment(
    var amount: String? = null,
    var order_id: String? = null,
    var id: String? = null
)

package com.soldarel.connect.model.appointment

/**
 * A consultation paid through a partner: the amount, the partner transaction, the checkout order
 * and the checkout payment.
 */
data class PaymentPaid(
    val amount: String? = null,
    val ecomm_txn_id: String? = null,
    val order_id: String = "",
    val payment_id: String = ""
)

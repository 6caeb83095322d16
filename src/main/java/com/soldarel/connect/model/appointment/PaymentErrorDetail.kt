package com.soldarel.connect.model.appointment

/**
 * reason is the checkout's failure reason, e.g. "PAYMENT_CANCELLED" or "NETWORK_ERROR".
 */
data class PaymentErrorDetail(
    val reason: String? = null
)

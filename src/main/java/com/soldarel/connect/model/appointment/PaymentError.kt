package com.soldarel.connect.model.appointment

/**
 * The JSON error a checkout reports when a payment fails.
 */
data class PaymentError(
    val error: PaymentErrorDetail? = null
)

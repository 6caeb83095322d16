/*
 * Request body that wraps one Payment under its payment field.
 */
package com.soldarel.connect.model.appointment

data class PaymentRequest(
    var payment: Payment? = null
)

/*
 * Holds the partner payment and whether the payment counts as cashback.
 */
package com.soldarel.connect.model.appointment

data class AppointmentPaidRequest(
    var payment: PaymentPaid? = null,
    var is_cashback: Boolean? = null
)

package com.soldarel.connect.model.appointment

/**
 * A consultation to check, create or pay for, with its amount and payment.
 */
data class TeleVideoAppointmentRequest(
    val amount: String? = null,
    val appointment: TeleVideoAppointment = TeleVideoAppointment(),
    val payment: Payment = Payment()
)

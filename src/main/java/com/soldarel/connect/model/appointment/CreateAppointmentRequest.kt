package com.soldarel.connect.model.appointment

/**
 * amount is sent only when the appointment is paid for.
 */
data class CreateAppointmentRequest(
    val appointment: Appointment = Appointment(),
    val amount: String? = null
)

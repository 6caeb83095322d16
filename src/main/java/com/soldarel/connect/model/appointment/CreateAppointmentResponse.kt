package com.soldarel.connect.model.appointment

/**
 * The appointment created before payment, its checkout order, and for a partner booking the
 * cashback details.
 */
data class CreateAppointmentResponse(
    val appointment: CreatedAppointment? = null,
    val order: AppointmentOrder? = null,
    val cahsback_details: CashbackDetails? = null
)

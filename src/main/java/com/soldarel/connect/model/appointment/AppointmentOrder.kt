package com.soldarel.connect.model.appointment

/**
 * The checkout order created with an appointment.
 */
data class AppointmentOrder(
    val id: String? = null
)

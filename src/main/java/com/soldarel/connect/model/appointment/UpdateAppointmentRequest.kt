/*
 * Request body with an appointment's new slot, whose fields default to empty strings.
 */
package com.soldarel.connect.model.appointment

data class UpdateAppointmentRequest(
    val appointment: Editappointment = Editappointment()
)

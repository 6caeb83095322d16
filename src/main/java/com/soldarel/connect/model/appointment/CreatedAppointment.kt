/*
 * The id the server gave the appointment it created before payment.
 */
package com.soldarel.connect.model.appointment

data class CreatedAppointment(
    val id: Int? = null
)

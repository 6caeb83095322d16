/*
 * Reply of the appointment cashback update, holding the server's message text.
 */
package com.soldarel.connect.model.partners

data class UpdateAppointmentCashbackResponse(
    val message: String? = null
)

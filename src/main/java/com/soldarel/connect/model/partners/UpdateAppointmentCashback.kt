/*
 * Request body with the appointment id, cashback flag and cashback details.
 */
package com.soldarel.connect.model.partners

data class UpdateAppointmentCashback(
    var id: Int? = null,
    var is_cashback: Boolean? = null,
    var appointment: AppointmentCashback? = null
)

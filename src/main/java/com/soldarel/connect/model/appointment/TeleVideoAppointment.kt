/*
 * Holds tele-video appointment request fields; unlike the rest, clinic_id is non-null, and
 * buy_consultation and clinic_service_id default to null.
 */
package com.soldarel.connect.model.appointment

data class TeleVideoAppointment(
    val appointment_date: String? = "",
    val child_id: String? = "",
    val clinic_id: String = "",
    val doctor_id: String? = "",
    val end_time: String? = "",
    val start_time: String? = "",
    val schedule: String? = "",
    val purpose_of_visit: String? = "",
    val personalized_clinic_app_id: String? = "",
    val buy_consultation: Boolean? = null,
    val clinic_service_id: Int? = null
)

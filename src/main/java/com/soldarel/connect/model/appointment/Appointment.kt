package com.soldarel.connect.model.appointment

import com.google.gson.annotations.SerializedName

/**
 * An appointment to book or to check before paying. clientId is the clinic app the booking comes
 * from; clinicServiceId is set only for a service booking.
 */
data class Appointment(
    val appointment_date: String? = "",
    val child_id: String? = "",
    val clinic_id: String? = "",
    val doctor_id: String? = "",
    val end_time: String? = "",
    val schedule: String? = "",
    val start_time: String? = "",
    val purpose_of_visit: String? = null,
    @SerializedName("other_purpose_of_visit") val otherPurposeOfVisit: String? = null,
    @SerializedName("personalized_clinic_app_id") val clientId: String? = null,
    @SerializedName("is_video") val isVideo: Boolean? = null,
    @SerializedName("clinic_service_id") val clinicServiceId: Int? = null
)

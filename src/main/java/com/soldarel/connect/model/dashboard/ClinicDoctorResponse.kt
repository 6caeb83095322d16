package com.soldarel.connect.model.dashboard

/**
 * Doctors of the clinic app, plus its status lines shown on the home screen.
 */
data class ClinicDoctorResponse(
    val personalized_clinic_app: PersonalizedClinicApp? = null,
    val clinic_doctors: MutableList<ClinicDoctor>? = ArrayList(),
    val clinic_app_status: List<String>? = ArrayList()
)

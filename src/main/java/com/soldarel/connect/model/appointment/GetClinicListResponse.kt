/*
 * Holds one clinic's details (contact fields, address, in-person and video consultation times,
 * blocked slots, doctors, working days, visit purposes) as a Parcelable value, generated by
 * Kotlin's parcelize plugin, that Android can pass in bundles or intents.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All properties are nullable; most default to an empty string, object or list, but blocked_slots
 * defaults to null, so callers must null-check it.
 */
@Parcelize
data class GetClinicListResponse(
    val address: ClinicAddress? = ClinicAddress(),
    val consultation_time: ConsultationTime? = ConsultationTime(),
    val video_consultation_time: ConsultationTime? = ConsultationTime(),
    val blocked_slots: ArrayList<BlockedSlots>? = null,
    val email: String? = "",
    val id: String? = "",
    val current_status: DoctorCurrentStatus? = DoctorCurrentStatus(),
    val landline: String? = "",
    val last_apt_time_details: LastAptTimeDetails? = LastAptTimeDetails(),
    val mobile: String? = "",
    val logo: String? = "",
    val name: String? = "",
    val ETA: String? = "",
    val other_doctors: ArrayList<OtherDoctor>? = arrayListOf(),
    val doctor_info: DoctorInfo? = DoctorInfo(),
    val clinic_working_day : List<ClinicWorkingDay> ? = arrayListOf(),
    val custom_purpose_of_visits :   ArrayList<PurposeOfVisit> ? = arrayListOf()
):Parcelable

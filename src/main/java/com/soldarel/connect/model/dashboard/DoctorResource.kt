package com.soldarel.connect.model.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor profile behind a clinic doctor: speciality, degrees and online status.
 */
@Parcelize
data class DoctorResource(
    val id: String? = "",
    val specialization: String? = "",
    val education_ary: MutableList<String>? = ArrayList(),
    val is_doctor_online_feature: Boolean? = false,
    val is_doctor_online: Boolean? = false
) : Parcelable

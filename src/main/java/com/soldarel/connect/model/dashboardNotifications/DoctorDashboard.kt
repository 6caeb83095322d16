package com.soldarel.connect.model.dashboardNotifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * display_name is the name shown on cards; qualifications are the doctor's degrees.
 */
@Parcelize
data class DoctorDashboard(
    val id: String? = "",
    val name: String? = "",
    val display_name: String? = "",
    val specialization: String? = "",
    val qualifications: MutableList<String>? = ArrayList(),
    val gender: String? = "",
    val profile_image: String? = ""
) : Parcelable

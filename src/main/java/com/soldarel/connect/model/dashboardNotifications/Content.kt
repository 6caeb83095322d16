/*
 * Carries one dashboard notification's payload: nullable nested appointment, child, clinic, doctor
 * and handout objects plus strings. Built without arguments, each field holds an empty object or
 * an empty string.
 */
package com.soldarel.connect.model.dashboardNotifications

import android.os.Parcelable
import com.soldarel.connect.model.handouts.HandoutData
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, so each nested type
 * must itself be parcelable.
 */
@Parcelize
data class Content(
    val appointment: AppointmentTimeslot? = AppointmentTimeslot(),
    var child: ChildDashboard? = ChildDashboard(),
    val clinic: ClinicDashboard? = ClinicDashboard(),
    var doctor: DoctorDashboard? = DoctorDashboard(),
    val handout: HandoutData? = HandoutData(),
    var id: String? = "",
    var name: String? = "",
    var file: String? = "",
    var invoice_file: String? = "",
    var slug: String? = "",
    var handout_type: String? = "",
    var shareable_link: String? = "",
    var banner: String? = "",
    var handout_id: String? = "",
    var gender:String? = "",
    var relationship:String? = "",
    var profile_image:String? = ""

    ) : Parcelable {}

/*
 * A child as shown on a dashboard activity; Parcelize generates its Parcel code from these fields.
 */
package com.soldarel.connect.model.dashboardNotifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildDashboard(
    val id: String? = "",
    val name: String? = "",
    val profile_image: String? = "",
    val gender: String? = "",
    val relationship: String? = ""
) : Parcelable

/*
 * Holds one dashboard activity entry and its nested appointment, content and handout data; every
 * field is nullable but defaults to an empty or zero value, so a no-argument instance is fully
 * populated.
 */
package com.soldarel.connect.model.dashboardNotifications

import android.os.Parcelable
import com.soldarel.connect.model.handouts.HandoutFlags
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties, so every added field must also
 * be Parcelable-compatible.
 */
@Parcelize
data class ActivitiesDashboard(
    val appointment: AppointmentDashboard? = AppointmentDashboard(),
    val child_id: String? = "",
    var content: Content? = Content(),
    var created_at: String? = "",
    var description: String? = "",
    val id: String? = "",
    val parent_id: String? = "",
    val read: Boolean? = false,
    val deleted_handout: Boolean? = false,
    val resource_id: String? = "",
    val resource_type: String? = "",
    var title: String? = "",
    var updated_at: String? = "",
    val assigned_doctors_count: Int? = 0,
    var handout: HandoutFlags? = HandoutFlags()
) : Parcelable

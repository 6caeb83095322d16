/*
 * The clinic an activity took place at, with its address and landline; Parcelize writes every
 * field.
 */
package com.soldarel.connect.model.dashboardNotifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClinicDashboard(
    val id: String? = "",
    val name: String? = "",
    val address_attributes: AddressAttributes? = AddressAttributes(),
    val landline: String? = ""
) : Parcelable

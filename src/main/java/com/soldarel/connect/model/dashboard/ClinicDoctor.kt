package com.soldarel.connect.model.dashboard

import android.os.Parcelable
import com.soldarel.connect.model.dashboardNotifications.AddressAttributes
import kotlinx.parcelize.Parcelize

/**
 * A doctor of the clinic app; resource_id is the doctor id used for booking.
 */
@Parcelize
data class ClinicDoctor(
    val resource_id: String? = "",
    val gender: String? = "",
    val name: String? = "",
    val profile_image: String? = "",
    val resource: DoctorResource? = DoctorResource(),
    val address_attributes: AddressAttributes? = AddressAttributes()
) : Parcelable

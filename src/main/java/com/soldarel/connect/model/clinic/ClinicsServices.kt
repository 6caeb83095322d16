package com.soldarel.connect.model.clinic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A service offered by one of the app's clinics, with the doctors who provide it. booking_type
 * tells how it is booked.
 */
@Parcelize
data class ClinicsServices(
    val id: Int? = null,
    val clinic_id: Int? = null,
    val clinic_name: String? = null,
    val service_name: String? = null,
    val name: String? = null,
    val description: String? = null,
    val banner_image: String? = null,
    val service: ClinicServiceInfo? = null,
    val doctors: List<ServicesDoctors>? = null,
    val booking_type: String? = null
) : Parcelable

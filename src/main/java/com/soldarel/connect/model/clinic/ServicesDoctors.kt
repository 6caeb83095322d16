/*
 * Links a doctor to a clinic department and a fee, optionally nesting ServicesDoctorDetails, which
 * is parcelled along with it.
 */
package com.soldarel.connect.model.clinic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class  ServicesDoctors(
    val id: Int?=0, val clinic_department_id:Int?=0,
    val doctor_id: Int?=0, var fee: String?="", var doctor_details: ServicesDoctorDetails?=null)
    : Parcelable

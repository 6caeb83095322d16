package com.soldarel.connect.model.clinic

import android.os.Parcelable
import com.soldarel.connect.model.dashboard.ClinicDoctor
import kotlinx.parcelize.Parcelize

/**
 * A department of the app's clinics, with its doctors and services.
 */
@Parcelize
data class ClinicsDepartment(
    val department_name: String? = null,
    val name: String? = null,
    val description: String? = null,
    val banner_image: String? = null,
    val department: ClinicDepartmentInfo? = null,
    val doctors: List<ClinicDoctor>? = null,
    val clinic_services: List<ClinicsServices>? = null
) : Parcelable

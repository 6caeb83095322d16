package com.soldarel.connect.model.clinic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The master department behind a clinic department; its banner stands in when the clinic sets
 * none.
 */
@Parcelize
data class ClinicDepartmentInfo(
    val banner_image: String? = ""
) : Parcelable

package com.soldarel.connect.model.clinic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The master service behind a clinic service, with its default banner and icon.
 */
@Parcelize
data class ClinicServiceInfo(
    val banner_image: String? = "",
    val icon: String? = ""
) : Parcelable

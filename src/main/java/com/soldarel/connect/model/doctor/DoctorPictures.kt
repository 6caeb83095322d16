package com.soldarel.connect.model.doctor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A picture of the clinic; position is set by the list that shows it.
 */
@Parcelize
data class DoctorPictures(
    val image: String? = "",
    var position: Int = 0
) : Parcelable

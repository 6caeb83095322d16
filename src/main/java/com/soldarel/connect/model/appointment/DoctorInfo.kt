package com.soldarel.connect.model.appointment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor's own consultation fees, used when the clinic sets none.
 */
@Parcelize
data class DoctorInfo(
    val tele_consultation_fee: Long? = null,
    val video_consultation_fee: Long? = null
) : Parcelable

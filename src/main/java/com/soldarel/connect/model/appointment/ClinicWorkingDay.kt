package com.soldarel.connect.model.appointment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * day is the weekday name ("Monday"); each flag tells whether that session is held on it.
 */
@Parcelize
data class ClinicWorkingDay(
    val day: String? = "",
    val is_active_morning: Boolean? = false,
    val is_active_evening: Boolean? = false
) : Parcelable

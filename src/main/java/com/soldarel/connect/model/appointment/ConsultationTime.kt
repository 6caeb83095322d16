package com.soldarel.connect.model.appointment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The clinic's morning and evening sessions: whether each is held and its hours.
 */
@Parcelize
data class ConsultationTime(
    val is_active_morning: Boolean? = false,
    val is_active_evening: Boolean? = false,
    val morning_start_time: String? = "",
    val morning_end_time: String? = "",
    val evening_start_time: String? = "",
    val evening_end_time: String? = ""
) : Parcelable

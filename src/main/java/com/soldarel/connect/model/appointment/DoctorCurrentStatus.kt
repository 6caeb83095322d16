package com.soldarel.connect.model.appointment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor's state at the clinic today: fees, how payment is taken, and per session whether
 * the doctor is available, the expected time and how many appointments are done.
 */
@Parcelize
data class DoctorCurrentStatus(
    val video_consultation_fee: Long? = null,
    val tele_consultation_fee: Long? = null,
    var minimum_amt_to_pay_before_appt: Float? = null,
    val pay_now: Boolean? = null,
    val pay_at_clinic: Boolean? = null,
    val is_available_in_morning: Boolean? = null,
    val is_available_in_evening: Boolean? = null,
    val morning_availibility_msg: String? = null,
    val evening_availibility_msg: String? = null,
    val morning_eta: String? = null,
    val evening_eta: String? = null,
    val morning_total_appointment: Int? = null,
    val morning_completed_appointment: Int? = null,
    val evening_total_appointment: Int? = null,
    val evening_completed_appointment: Int? = null
) : Parcelable

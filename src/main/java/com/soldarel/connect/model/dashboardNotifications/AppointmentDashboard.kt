package com.soldarel.connect.model.dashboardNotifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The appointment an activity refers to. Amounts come as text; appointment_invoice_no is set
 * once an invoice has been created for it.
 */
@Parcelize
data class AppointmentDashboard(
    val id: Long? = null,
    val start_time: String? = "",
    val end_time: String? = "",
    val purpose_of_visit: String? = "",
    val show_video_consultation_link: String? = "",
    val teleconsultation_payment_link: String? = null,
    val token_number: Int? = null,
    val status: String? = "",
    val is_connected_lab: Boolean? = null,
    var appointment_invoice_no: Int? = null,
    val bill_amount: String? = "",
    val bill_amount_received: String? = "",
    val cashback: String? = "",
    val points: String? = ""
) : Parcelable

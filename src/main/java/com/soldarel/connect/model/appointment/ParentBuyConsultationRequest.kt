/*
 * A plain request body that is not Parcelable. Every field defaults to null except payment, which
 * starts as a new Payment().
 */
package com.soldarel.connect.model.appointment

data class ParentBuyConsultationRequest(
    val amount: String? = null,
    val appointment: TeleVideoAppointment? = null,
    val payment: Payment = Payment(),
    val app_id: String? = null,
    val clinic_id: String? = null,
    val partner_id: Int? = null,
    val is_cashback: Boolean? = null
)

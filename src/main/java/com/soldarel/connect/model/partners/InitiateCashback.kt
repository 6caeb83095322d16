package com.soldarel.connect.model.partners

/**
 * Starts redeeming cashback (redeem_amount) or credit points (points_redeemed) against an
 * appointment's invoice; the server answers with a transaction id and an OTP.
 */
data class InitiateCashback(
    var app_id: String? = null,
    var patient_id: Int? = null,
    var clinic_id: Int? = null,
    var appointment_id: Int? = null,
    var invoice_id: Int? = null,
    var doctor_id: Int? = null,
    var user_id: Int? = null,
    var redeem_amount: Float? = null,
    var points_redeemed: Float? = null
)

package com.soldarel.connect.model.partners

/**
 * Confirms a credit points redemption with its OTP.
 */
data class RedeemCreditPoint(
    var app_id: String? = null,
    var point_txn_id: String? = null,
    var otp: String? = null
)

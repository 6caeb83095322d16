package com.soldarel.connect.model.partners

/**
 * Confirms a cashback redemption with its OTP.
 */
data class RedeemCashback(
    var app_id: String? = null,
    var cashback_txn_id: String? = null,
    var otp: String? = null
)

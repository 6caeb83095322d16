/*
 * Pairs a txnId with an otpValue; either may be null.
 */
package com.soldarel.connect.model.abdm

data class OtpMobileVerify(
    val txnId: String? = null,
    val otpValue: String? = null,
)

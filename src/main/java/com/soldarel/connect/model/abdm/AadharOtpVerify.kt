/*
 * Holder for an OTP value with its transaction id, timestamp and mobile, all nullable.
 */
package com.soldarel.connect.model.abdm

data class AadharOtpVerify(
    val timeStamp: String? = null,
    val txnId: String? = null,
    val otpValue: String? = null,
    val mobile: String? = null
)

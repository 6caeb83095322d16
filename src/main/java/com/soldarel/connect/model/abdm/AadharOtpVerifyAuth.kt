/*
 * Pairs a list of auth method names with the OTP details, both optional.
 */
package com.soldarel.connect.model.abdm

data class AadharOtpVerifyAuth(
    val authMethods: List<String>? = null,
    val otp: AadharOtpVerify? = null
)

/*
 * Pairs the auth method names with a mobile OTP payload; both default to null.
 */
package com.soldarel.connect.model.abdm

data class AuthDataMobileOtpVerify(
    val authMethods: List<String>? = null,
    val otp: OtpMobileVerify? = null
)

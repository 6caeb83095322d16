package com.soldarel.connect.model.login

/**
 * Reply to send_otp. otp_multiple_attempt is true when the server refuses another OTP for now.
 */
data class LoginResponse(
    val message: String? = "",
    var otp: String? = "",
    val otp_multiple_attempt: Boolean? = false
)

package com.soldarel.connect.model.user

/**
 * The OTP sent to new_mobile_no, which becomes the user's number once verified.
 */
data class VerifyMobile(
    var otp: Int? = null,
    var new_mobile_no: Long? = null
)

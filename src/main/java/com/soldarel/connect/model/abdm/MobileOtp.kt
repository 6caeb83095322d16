/*
 * Mobile OTP fields: a scope list, a login hint, a login id and an OTP system.
 */
package com.soldarel.connect.model.abdm

data class MobileOtp(
    var scope: List<String>? = null,
    var loginHint: String? = null,
    var loginId: String? = null,
    var otpSystem: String? = null
)

package com.soldarel.connect.model.user

/**
 * Body of sessions/sign_in for the OTP login.
 */
data class SignInOtpRequest(
    val session: Session = Session()
)

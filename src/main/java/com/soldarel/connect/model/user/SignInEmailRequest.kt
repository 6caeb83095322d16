package com.soldarel.connect.model.user

/**
 * Body of sessions/sign_in for the Google login.
 */
data class SignInEmailRequest(
    val session: SessionEmail = SessionEmail()
)

package com.soldarel.connect.model.user

/**
 * data is null when the server sends no user.
 */
data class SignInOtpResponse(
    val message: String? = "",
    val data: Data? = null
)

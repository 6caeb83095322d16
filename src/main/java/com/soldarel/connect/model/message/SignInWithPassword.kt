package com.soldarel.connect.model.message

/**
 * Firebase Auth's answer to signInWithPassword: idToken authorises the database calls.
 */
data class SignInWithPassword(
    val idToken: String? = null,
    val email: String? = null,
    val refreshToken: String? = null,
    val expiresIn: String? = null,
    val localId: String? = null
)

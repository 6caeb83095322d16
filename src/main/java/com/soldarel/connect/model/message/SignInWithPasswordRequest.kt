package com.soldarel.connect.model.message

/**
 * Body of Firebase Auth's accounts:signInWithPassword.
 */
data class SignInWithPasswordRequest(
    val email: String? = null,
    val password: String? = null,
    val returnSecureToken: Boolean = true
)

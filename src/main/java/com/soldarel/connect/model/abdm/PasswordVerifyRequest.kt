/*
 * Wraps a scope list with PasswordVerifyAuthData; both are nullable and default to null.
 */
package com.soldarel.connect.model.abdm

data class PasswordVerifyRequest(
    val scope: List<String>? = null,
    val authData: PasswordVerifyAuthData? = null
)

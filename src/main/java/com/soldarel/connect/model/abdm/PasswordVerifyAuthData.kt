/*
 * Both fields are non-null with no defaults, so every construction must supply them.
 */
package com.soldarel.connect.model.abdm

data class PasswordVerifyAuthData(
    val authMethods: List<String>,
    val password: PasswordVerify
)

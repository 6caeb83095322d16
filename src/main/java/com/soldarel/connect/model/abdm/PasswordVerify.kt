/*
 * Read-only abhaAddress and password pair, which PasswordVerifyAuthData requires as its password.
 */
package com.soldarel.connect.model.abdm

data class PasswordVerify(
    val abhaAddress: String? = null,
    val password: String? = null
)

/*
 * Mutable pairing of auth method names with password details, both null by default.
 */
package com.soldarel.connect.model.abdm

data class AuthDataPassword(
    var authMethods: List<String>? = null,
    var password: PasswordDetails? = null
)

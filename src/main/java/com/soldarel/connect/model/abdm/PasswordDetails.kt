/*
 * Mutable pair of abhaAddress and password, both null by default.
 */
package com.soldarel.connect.model.abdm

data class PasswordDetails(
    var abhaAddress: String? = null,
    var password: String? = null
)

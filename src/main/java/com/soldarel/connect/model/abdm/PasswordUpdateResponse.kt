/*
 * Mutable message and authResult strings, both null unless set.
 */
package com.soldarel.connect.model.abdm

data class PasswordUpdateResponse(
    var message: String? = null,
    var authResult: String? = null
)

/*
 * Holds an optional scope list and authData, both defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class MobileOtpVerify(
    var scope: List<String>? = null,
    val authData : AuthDataMobileOtpVerify? = null
)

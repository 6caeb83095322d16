/*
 * Nests AadhaarAuthDataMobileOtpVerify beside a mutable scope list; both default to null.
 */
package com.soldarel.connect.model.abdm

data class AadhaarMobileOtpVerify(
    var scope:List<String>?=null,
    val authData:AadhaarAuthDataMobileOtpVerify?=null
)

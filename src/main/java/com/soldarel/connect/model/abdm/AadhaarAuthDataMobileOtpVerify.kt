/*
 * Pairs a list of auth method names with one AadhaarOtpMobileVerify; either may be null.
 */
package com.soldarel.connect.model.abdm

data class AadhaarAuthDataMobileOtpVerify(
    val authMethods:List<String>?=null,
    val otp:AadhaarOtpMobileVerify?=null
)

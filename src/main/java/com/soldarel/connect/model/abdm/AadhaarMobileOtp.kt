/*
 * Five mutable string or string-list fields, all nullable and null by default.
 */
package com.soldarel.connect.model.abdm

data class AadhaarMobileOtp(
    var scope:List<String>?=null,
    var loginHint:String?=null,
    var loginId:String?=null,
    var otpSystem:String?=null,
    var txnId:String?=null
)

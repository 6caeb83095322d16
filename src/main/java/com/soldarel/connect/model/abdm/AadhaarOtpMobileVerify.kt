/*
 * Three read-only nullable strings: timeStamp, txnId and otpValue, each defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class AadhaarOtpMobileVerify(
    val timeStamp:String?=null,
    val txnId:String?=null,
    val otpValue:String?=null
)

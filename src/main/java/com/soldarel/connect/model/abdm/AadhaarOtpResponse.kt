/*
 * Holds one mutable nullable txnId string, null by default.
 */
package com.soldarel.connect.model.abdm

data class AadhaarOtpResponse(
  var txnId:String?=null
)

/*
 * Carries a nullable java.util.ArrayList of AadharAbhaAbdmUser; only txnId and message can be
 * reassigned.
 */
package com.soldarel.connect.model.abdm

import java.util.ArrayList

data class AadharAbhaMobileOtpVerifyResponse(
  var txnId:String?=null,
  var message:String?=null,
  val authResult: String?=null,
  val accounts:ArrayList<AadharAbhaAbdmUser>?=null
)

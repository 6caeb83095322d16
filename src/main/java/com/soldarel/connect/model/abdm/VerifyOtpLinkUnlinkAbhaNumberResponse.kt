/*
 * Holds a transaction id, a message, an auth result, an AbdmToken and AbhaUser entries, all
 * non-null and without defaults, so every field must be supplied.
 */
package com.soldarel.connect.model.abdm

data class VerifyOtpLinkUnlinkAbhaNumberResponse(
    val txnId:String,
    val message:String,
    val authResult :String,
    val tokens:AbdmToken,

    val users:ArrayList<AbhaUser>

)

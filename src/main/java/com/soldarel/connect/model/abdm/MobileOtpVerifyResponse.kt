/*
 * Every field is nullable and defaults to null; users and accounts both hold AbdmUser lists.
 */
package com.soldarel.connect.model.abdm

data class MobileOtpVerifyResponse(
    var txnId: String? = null,
    var message : String?= null,
    val authResult : String? = null,
    val users : ArrayList<AbdmUser>? = null,
    val accounts : ArrayList<AbdmUser>? = null,
    val tokens : AbdmToken? = null,


)

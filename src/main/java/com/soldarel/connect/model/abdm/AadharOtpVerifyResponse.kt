/*
 * Reply with transaction id, message, auth result, profile, tokens and a new-user flag; only txnId
 * and message are mutable.
 */
package com.soldarel.connect.model.abdm

data class AadharOtpVerifyResponse(
    var txnId: String? = null,
    var message: String? = null,
    val authResult: String? = null,
    val ABHAProfile: AbdmUser? = null,
    val tokens: AbdmToken? = null,
    val isNew: Boolean? = null
)

/*
 * Mobile OTP response fields: a transaction id and a message, both nullable.
 */
package com.soldarel.connect.model.abdm

data class MobileOtpResponse(
    var txnId: String? = null,
    var message: String? = null
)

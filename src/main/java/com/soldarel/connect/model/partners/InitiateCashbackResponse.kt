/*
 * Wraps the transaction ids and OTP of a started redemption under data.
 */
package com.soldarel.connect.model.partners

data class InitiateCashbackResponse(
    val data: InitiateCashbackData? = null
)

/*
 * Reply of a cashback redemption, holding the server's message text.
 */
package com.soldarel.connect.model.partners

data class RedeemCashbackResponse(
    val message: String? = null
)

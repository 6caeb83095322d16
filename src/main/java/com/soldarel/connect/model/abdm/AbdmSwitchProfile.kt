/*
 * Read-only holder of a txnId, an AbhaUser list and AbdmSwitchTokens, all nullable.
 */
package com.soldarel.connect.model.abdm

data class AbdmSwitchProfile(
    val txnId: String? =null,
    val users: ArrayList<AbhaUser>? = null,
    val tokens: AbdmSwitchTokens? = null
)

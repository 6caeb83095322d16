/*
 * Read-only holder of a token and a switchProfileEnabled flag, both nullable.
 */
package com.soldarel.connect.model.abdm

data class AbdmSwitchTokens(
    val token: String? = null,
    val switchProfileEnabled: Boolean? = null
)

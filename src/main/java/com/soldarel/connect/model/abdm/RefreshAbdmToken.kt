/*
 * Wraps an optional AbdmToken in a read-only tokens field that defaults to null.
 */
package com.soldarel.connect.model.abdm

data class RefreshAbdmToken(
    val tokens: AbdmToken? = null
)

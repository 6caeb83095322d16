package com.soldarel.connect.model.medicine

/**
 * A checkout order created by the server.
 */
data class RazorPayOrder(
    val id: String? = null
)

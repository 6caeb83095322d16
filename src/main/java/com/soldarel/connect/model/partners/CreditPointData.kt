/*
 * A server reply that carries only a message text.
 */
package com.soldarel.connect.model.partners

data class CreditPointData(
    val message: String? = null
)

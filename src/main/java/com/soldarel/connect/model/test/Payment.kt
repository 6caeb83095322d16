/*
 * Carries a Float amount plus order and payment ids, each nullable.
 */
package com.soldarel.connect.model.test

data class Payment(
    var amount: Float? = null,
    var order_id: String? = null,
    var id: String? = null,
)

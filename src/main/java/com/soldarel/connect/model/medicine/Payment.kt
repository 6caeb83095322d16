package com.soldarel.connect.model.medicine

/**
 * Payment of a pharmacy order; order_id and id are set only when paid online.
 */
data class Payment(
    var amount: Float? = null,
    var order_id: String? = null,
    var id: String? = null
)

package com.soldarel.connect.model.patient

/**
 * A line of an invoice; prices are text as the server sends them.
 */
data class CreateInvoiceItem(
    var name: String? = null,
    var type: String? = null,
    var qty: Int? = null,
    var sell_price: String? = null,
    var total: String? = null,
    var is_percentage: Boolean? = null,
    var mrp: Int? = null
)

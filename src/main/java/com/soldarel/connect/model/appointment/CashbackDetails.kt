/*
 * Plain holder of nullable order ids and amounts, all defaulting to null; it does not implement
 * Parcelable.
 */
package com.soldarel.connect.model.appointment

data class CashbackDetails(
    val raz_order_id: String? = null,
    val partner_discount: Float? = null,
    val cashback_amount: Float? = null,
    val total_amount: Float? = null,
    val txn_amount : Float? = null,
    val ecomm_txn_id: String? = null
)

package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * cashback is what the user earned on the transfer.
 */
data class OrdersTransfer(
    @SerializedName("cashback") var cashback: Float? = null,
    @SerializedName("ecomm_txn_id") var ecommTxnId: String? = null
)

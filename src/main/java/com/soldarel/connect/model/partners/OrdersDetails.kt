package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * orderId is the checkout order id, ecommTxnId the server's transaction id.
 */
data class OrdersDetails(
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("txn_amount") var txnAmount: String? = null,
    @SerializedName("ecomm_txn_id") var ecommTxnId: String? = null
)

/*
 * Gson wrapper holding the transfer reply's "data" object, null when absent.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class OrdersTransferResponse(
    @SerializedName("data") var data: OrdersTransfer? = null
)

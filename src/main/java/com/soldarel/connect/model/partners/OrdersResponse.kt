/*
 * Gson wrapper holding the orders reply's "data" object, null when absent.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class OrdersResponse(
    @SerializedName("data") var data: OrdersDetails? = null
)

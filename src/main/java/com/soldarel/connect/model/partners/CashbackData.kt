/*
 * Wraps the cashback amount that the server returns under the data key.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class CashbackData(
    @SerializedName("data") var data: Cashback? = null
)

package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * If the amount key is absent, Gson leaves this at 0.
 */
data class Cashback(@SerializedName("amount") val amount: Float)

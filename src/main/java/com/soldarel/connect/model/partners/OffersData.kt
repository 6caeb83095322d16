package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * The partner with its current offers.
 */
data class OffersData(
    @SerializedName("offers") var offers: Partners? = null
)

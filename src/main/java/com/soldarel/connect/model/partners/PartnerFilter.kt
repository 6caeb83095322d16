package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * Partners of a type near a location or in a pincode; null fields are left out.
 */
data class PartnerFilter(
    @SerializedName("location") var location: UserLocation? = null,
    @SerializedName("pincode") var pincode: String? = null,
    @SerializedName("type") var type: String? = null
)

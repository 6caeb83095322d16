package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * The user's position partners are searched around.
 */
data class UserLocation(
    @SerializedName("lat") var latitude: Double,
    @SerializedName("lng") var longitude: Double
)

/*
 * Gson wrapper whose "data" holds the points verification result, else null.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class VerifyInitiatePointsResponse(
    @SerializedName("data") var data: VerifyInitiatePoints? = null
)

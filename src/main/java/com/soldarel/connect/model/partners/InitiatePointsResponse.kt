/*
 * Wraps the transaction id and OTP of an offline payment under data.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class InitiatePointsResponse(
    @SerializedName("data") var data: InitiatePointsDetails? = null
)

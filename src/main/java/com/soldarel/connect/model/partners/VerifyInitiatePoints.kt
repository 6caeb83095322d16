/*
 * Gson model of a points verification: points earned as Float, plus transaction id.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class VerifyInitiatePoints(
    @SerializedName("points_earned") var pointsEarned: Float? = null,
    @SerializedName("txn_id") var txnId: String? = null
)

package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * Starts an offline (cash) payment at a partner that earns cashback points; the server answers
 * with a transaction id and sends an OTP.
 */
data class InitiatePoints(
    @SerializedName("app_id") var appId: String? = null,
    @SerializedName("partner_id") var partnerId: Int? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("payable") var payable: Float = 0.0f,
    @SerializedName("cashback_percentage") var cashbackPercentage: Float? = null,
    @SerializedName("cashback") var cashback: Float = 0.0f
)

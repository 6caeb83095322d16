package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * The transaction of an offline payment and its OTP; sent back as is to verify it.
 */
data class InitiatePointsDetails(
    @SerializedName("txn_id") var txnId: String? = null,
    @SerializedName("otp") var otp: String? = null
)

package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * A payment order of amount rupees at a partner, placed through the clinic app.
 */
data class OrdersRequest(
    @SerializedName("app_id") var appId: String? = null,
    @SerializedName("clinic_id") var clinicId: String? = null,
    @SerializedName("partner_id") var partnerId: Int? = null,
    @SerializedName("amount") var amount: Float? = null
)

package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * Hands a paid order over to the partner.
 */
data class OrdersTransferRequest(
    @SerializedName("app_id") var appId: String? = null,
    @SerializedName("clinic_id") var clinicId: String? = null,
    @SerializedName("partner_id") var partnerId: Int? = null,
    @SerializedName("payment_id") var paymentId: String? = null,
    @SerializedName("ecomm_txn_id") var ecommTxnId: String? = null
)

package com.soldarel.connect.model.abdm

/**
 * action is "LINK" or "DE_LINK"; txnId is the transaction of the verified OTP.
 */
data class LinkUnlinkAbhaNumberRequest(
    var action: String? = null,
    var txnId: String? = null
)

package com.soldarel.connect.model.abdm

/**
 * The consent request the gateway created; its id is the consent to approve.
 */
data class PhrOnInitCallbackConsentRequest(
    var id: String? = null
)

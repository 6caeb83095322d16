/*
 * Holds the consent request that sits in PhrOnInitCallbackResponse's data field.
 */
package com.soldarel.connect.model.abdm

data class PhrOnInitCallbackData(
    var consentRequest: PhrOnInitCallbackConsentRequest? = null
)

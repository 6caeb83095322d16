package com.soldarel.connect.model.abdm

/**
 * message is set when the consent request could not be made.
 */
data class PhrOnInitCallbackResponse(
    var message: String? = null,
    var data: PhrOnInitCallbackData? = null
)

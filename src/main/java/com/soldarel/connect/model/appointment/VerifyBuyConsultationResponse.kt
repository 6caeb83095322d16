/*
 * Reply to the consultation purchase check; message holds the server's text.
 */
package com.soldarel.connect.model.appointment

data class VerifyBuyConsultationResponse(
    val message: String? = null
)

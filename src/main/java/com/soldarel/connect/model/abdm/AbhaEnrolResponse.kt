/*
 * Immutable enrolment reply holding a transaction id, a message and an optional AbdmToken.
 */
package com.soldarel.connect.model.abdm

data class AbhaEnrolResponse(
    val txnId: String? = null,
    val message: String? = null,
    val tokens: AbdmToken? = null
)

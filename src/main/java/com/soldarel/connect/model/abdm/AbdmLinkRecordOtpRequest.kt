/*
 * Pairs a token with a link reference number; both are mutable and start as null.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordOtpRequest(
    var token: String? = null,
    var linkRefNumber: String? = null
)

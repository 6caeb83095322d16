/*
 * Wraps a transaction id and one nested link object, and either may be left null.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordPhrOnInit(
    var transactionId: String? = null,
    var link: AbdmLinkRecordPhrOnInitLink? = null
)

/*
 * Envelope whose only field, a nullable data, carries the init payload.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordPhrOnInitResponse(
    var data: AbdmLinkRecordPhrOnInit? = null
)

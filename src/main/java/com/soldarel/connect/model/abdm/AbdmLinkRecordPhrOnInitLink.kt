/*
 * Holds a link's reference number, authentication type and nested meta, all nullable.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordPhrOnInitLink(
    var referenceNumber: String? = null,
    var authenticationType: String? = null,
    var meta: AbdmLinkRecordPhrOnInitLinkMeta? = null
)

/*
 * Request holding just one optional hip object, null by default.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordRequest(
    var hip: AbdmLinkRecordHip? = null
)

/*
 * Wrapper whose data field carries the consent record list.
 */
package com.soldarel.connect.model.abdm

data class AbdmMyRecordDataResponse (
    var data: AbdmMyRecordData? = null
)

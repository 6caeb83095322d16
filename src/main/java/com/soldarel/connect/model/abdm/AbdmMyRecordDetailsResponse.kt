/*
 * Wrapper whose data field carries one record's full details.
 */
package com.soldarel.connect.model.abdm

data class AbdmMyRecordDetailsResponse (
    var data: AbdmMyRecordDetails? = null
)

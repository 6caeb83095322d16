/*
 * Holds a list of consent records, each an AbdmMyRecord summary.
 */
package com.soldarel.connect.model.abdm

data class AbdmMyRecordData (
    var consent_records: List<AbdmMyRecord>? = null,
)

/*
 * Holds only a nullable id string, with no further logic.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordHip(
    var id: String? = null
)

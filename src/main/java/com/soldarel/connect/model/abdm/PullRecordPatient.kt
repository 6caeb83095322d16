/*
 * Wraps a single nullable patient id that defaults to null when omitted.
 */
package com.soldarel.connect.model.abdm

data class PullRecordPatient(
    var id: String? = null
)

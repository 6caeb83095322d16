/*
 * Holds the from and to bounds as raw strings, which are not parsed or validated here.
 */
package com.soldarel.connect.model.abdm

data class PullRecordDateRange(
    var from: String? = null,
    var to: String? = null
)

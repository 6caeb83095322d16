/*
 * Wraps a single nullable id string and can be constructed with no arguments.
 */
package com.soldarel.connect.model.abdm

data class PullRecordHiu(
    var id: String? = null
)

/*
 * Wraps a single nullable id string that defaults to null.
 */
package com.soldarel.connect.model.abdm

data class PullRecordHip(
    var id: String? = null
)

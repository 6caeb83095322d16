/*
 * Holds a purpose as a code, text and reference URI, each nullable and defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class PullRecordPurpose(
    var code: String? = null,
    var text: String? = null,
    var refUri: String? = null,
)

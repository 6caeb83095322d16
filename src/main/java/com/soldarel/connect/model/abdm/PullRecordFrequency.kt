/*
 * Describes a repeat frequency as a unit string, an integer value and an integer repeat count, all
 * nullable.
 */
package com.soldarel.connect.model.abdm

data class PullRecordFrequency(
    var unit: String? = null,
    var value: Int? = null,
    var repeats: Int? = null
)

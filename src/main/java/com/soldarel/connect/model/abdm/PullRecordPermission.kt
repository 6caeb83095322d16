/*
 * Combines a date range, frequency, access mode and erase time into one mutable permission object.
 */
package com.soldarel.connect.model.abdm

data class PullRecordPermission(
    var dateRange: PullRecordDateRange? = null,
    var frequency: PullRecordFrequency? = null,
    var accessMode: String? = null,
    var dataEraseAt: String? = null
)

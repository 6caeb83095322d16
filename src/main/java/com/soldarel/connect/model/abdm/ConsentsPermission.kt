/*
 * Nests a date range and frequency beside access mode and erase-time strings, all nullable.
 */
package com.soldarel.connect.model.abdm

data class ConsentsPermission(
    var accessMode: String? = null,
    var dateRange: ConsentsDateRange? = null,
    var dataEraseAt: String? = null,
    var frequency: ConsentsFrequency? = null
)

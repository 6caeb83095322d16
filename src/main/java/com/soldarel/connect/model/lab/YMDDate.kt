package com.soldarel.connect.model.lab

/**
 * A calendar date; month is 1-based. All parts are 0 until set.
 */
data class YMDDate(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0
)

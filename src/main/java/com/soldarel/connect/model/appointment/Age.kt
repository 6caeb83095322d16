package com.soldarel.connect.model.appointment

/**
 * An age as whole years, months and days.
 */
data class Age(
    val days: Int = 0,
    val months: Int = 0,
    val years: Int = 0
)

package com.soldarel.connect.model.appointment

/**
 * The weekdays on which the clinic holds any session.
 */
data class WeekDays(
    var monday: Boolean? = false,
    var tuesday: Boolean? = false,
    var wednesday: Boolean? = false,
    var thursday: Boolean? = false,
    var friday: Boolean? = false,
    var saturday: Boolean? = false,
    var sunday: Boolean? = false
)

package com.soldarel.connect.model.lab

/**
 * A test added to the child's tests, with the unit and range it is read in.
 */
data class AddLabTrend(
    var unit: String? = null,
    var min_unit: String? = null,
    var max_unit: String? = null
)

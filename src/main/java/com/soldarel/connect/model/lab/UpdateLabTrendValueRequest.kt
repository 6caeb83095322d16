package com.soldarel.connect.model.lab

/**
 * Changes the recorded value id of the child's test.
 */
data class UpdateLabTrendValueRequest(
    var id: Int? = null,
    var parent_id: Int? = null,
    var child_id: Int? = null,
    var child_lab_trend: UpdateLabTrendValue? = null
)

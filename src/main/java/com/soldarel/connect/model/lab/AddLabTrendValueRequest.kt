package com.soldarel.connect.model.lab

/**
 * New values of the child's tests, one LabTrend each.
 */
data class AddLabTrendValueRequest(
    var parent_id: Int? = null,
    var child_id: Int? = null,
    var child_lab_trends: List<LabTrend>? = ArrayList()
)

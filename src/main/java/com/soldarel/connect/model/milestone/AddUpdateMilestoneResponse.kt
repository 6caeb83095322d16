package com.soldarel.connect.model.milestone

/**
 * child_milestone is the milestone as saved.
 */
data class AddUpdateMilestoneResponse(
    val message: String? = "",
    val child_milestone: MilestoneData? = null
)

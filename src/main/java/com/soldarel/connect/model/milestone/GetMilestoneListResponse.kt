package com.soldarel.connect.model.milestone

/**
 * Milestones by age group, in the server's order; current_age_group names the child's group.
 */
data class GetMilestoneListResponse(
    val current_age_group: String? = "",
    val milestones: LinkedHashMap<String, ArrayList<MilestoneData>>? = LinkedHashMap()
)

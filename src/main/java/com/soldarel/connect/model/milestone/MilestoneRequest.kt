package com.soldarel.connect.model.milestone

/**
 * The milestone as recorded for the child: achieved on date (UTC), with an optional picture.
 */
data class MilestoneRequest(
    val milestone_id: String? = "",
    val name: String? = "",
    val age: String? = "",
    val date: String? = "",
    val achieved: Boolean = false,
    val file: String? = ""
)

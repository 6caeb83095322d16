/*
 * Body of the add or update milestone call, wrapping one milestone.
 */
package com.soldarel.connect.model.milestone

data class AddUpdateMilestoneRequest(
    val milestone: MilestoneRequest? = null
)

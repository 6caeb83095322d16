package com.soldarel.connect.model.milestone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A milestone of an age group. child_id is empty until the milestone is recorded for the child;
 * a recorded one also carries the id of its milestone in milestone_id.
 */
@Parcelize
data class MilestoneData(
    val id: String? = "",
    val milestone_id: String? = "",
    val name: String? = "",
    val age: String? = "",
    val achieved: Boolean? = false,
    val date_achieved: String? = "",
    val file: String? = "",
    val child_id: String? = ""
) : Parcelable

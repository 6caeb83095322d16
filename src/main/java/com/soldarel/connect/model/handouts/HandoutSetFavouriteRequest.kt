/*
 * Sets or clears a handout's favourite mark for the child, sent as child_id.
 */
package com.soldarel.connect.model.handouts

import com.google.gson.annotations.SerializedName

data class HandoutSetFavouriteRequest(
    @SerializedName("child_id") val childId: String? = "",
    val mark_as_favourite: Boolean = false
)

/*
 * Sets or clears a like on a handout for the child_id sent.
 */
package com.soldarel.connect.model.handouts

import com.google.gson.annotations.SerializedName

data class HandoutSetLikeRequest(
    @SerializedName("child_id") val childId: String? = "",
    val mark_as_like: Boolean = false
)

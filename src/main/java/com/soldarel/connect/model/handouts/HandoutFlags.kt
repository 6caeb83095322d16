package com.soldarel.connect.model.handouts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the child has liked or marked a handout as favourite.
 */
@Parcelize
data class HandoutFlags(
    val mark_as_liked: Boolean? = false,
    val mark_as_favourite: Boolean? = false
) : Parcelable

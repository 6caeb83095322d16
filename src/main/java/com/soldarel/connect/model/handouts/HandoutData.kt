package com.soldarel.connect.model.handouts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A handout (article, PDF or video). mark_as_favourite is also set by the app when the handout
 * is found in the favourites list.
 */
@Parcelize
data class HandoutData(
    val id: String? = "",
    val name: String? = "",
    val short_description: String? = "",
    val banner: String? = "",
    val file: String? = "",
    val shareable_link: String? = "",
    val handout_type: String? = "",
    val category_name: String? = "",
    var mark_as_favourite: Boolean? = false,
    var mark_as_liked: Boolean? = false
) : Parcelable

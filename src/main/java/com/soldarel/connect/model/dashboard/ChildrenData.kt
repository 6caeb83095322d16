package com.soldarel.connect.model.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parent's children; children is null when the server sends none.
 */
@Parcelize
data class ChildrenData(
    val children: MutableList<Children>? = ArrayList()
) : Parcelable

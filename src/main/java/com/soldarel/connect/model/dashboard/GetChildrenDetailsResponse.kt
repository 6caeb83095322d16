/*
 * Holds a message and children data, with non-null defaults so missing fields still build a usable
 * object.
 */
package com.soldarel.connect.model.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetChildrenDetailsResponse(
    val message: String = "",
    val data: ChildrenData = ChildrenData()
) : Parcelable

/*
 * A purpose of visit that can be picked, with its id, name and whether it is selected.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurposeOfVisit(
    val id: Int = 0,
    val name: String = "",
    val is_selected: Boolean = false
) : Parcelable

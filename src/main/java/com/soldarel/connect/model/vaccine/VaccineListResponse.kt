/*
 * Parcelable response holding a current age group and lists of VaccineItem keyed by string, kept
 * in insertion order and empty by default.
 */
package com.soldarel.connect.model.vaccine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccineListResponse(
    val current_age_group: String? = "",
    val non_one_off_vaccines: LinkedHashMap<String, MutableList<VaccineItem>> = linkedMapOf()
) : Parcelable

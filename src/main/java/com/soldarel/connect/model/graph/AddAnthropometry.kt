/*
 * Holds one dated set of a child's measurements and vital signs as nullable strings, each null
 * until assigned.
 */
package com.soldarel.connect.model.graph

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class AddAnthropometry(
    var child_id: String? = null,
    var weight: String? = null,
    var height: String? = null,
    var temperature: String? = null,
    var heart_rate: String? = null,
    var respiratory_rate: String? = null,
    var blood_pressure: String? = null,
    var oxygen_saturation: String? = null,
    var capture_date: String? = null,
) : Parcelable

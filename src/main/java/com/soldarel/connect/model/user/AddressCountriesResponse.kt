/*
 * Parcelable holder of a String-to-String countries map that starts empty, never null by default.
 */
package com.soldarel.connect.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.HashMap

@Parcelize
data class AddressCountriesResponse(
    val countries: HashMap<String, String> = HashMap()
) : Parcelable

/*
 * Parcelable holder of a String-to-String states map that starts empty, never null by default.
 */
package com.soldarel.connect.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.HashMap

@Parcelize
data class AddressStatesResponse(
    val states: HashMap<String, String> = HashMap()
) : Parcelable

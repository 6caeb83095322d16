/*
 * A clinic's address parts, made parcelable by generated code so the address can be put in
 * bundles.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClinicAddress(
    val address: String? = "",
    val area: String? = "",
    val city: String? = "",
    val postal_code: String? = ""
) : Parcelable

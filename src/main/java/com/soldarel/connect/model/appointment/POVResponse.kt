/*
 * Holds an optional list of visit-purpose strings and passes it through a Parcel as a single
 * string list.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class POVResponse(
    val purpose_of_visits: List<String>? = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList records a null list as -1, and createStringArrayList turns that back
        // into null rather than an empty list.
        parcel.writeStringList(purpose_of_visits)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<POVResponse> {
        override fun createFromParcel(parcel: Parcel) = POVResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<POVResponse?>(size)
    }
}

/*
 * Lets a linked facility travel through a Parcel. writeToParcel writes id and then name, and the
 * Parcel constructor reads them back in the same order, so a field added to one must be added to
 * the other at the same point.
 */
package com.soldarel.connect.model.abdm

import android.os.Parcel
import android.os.Parcelable

/**
 * The health facility (HIP) records are linked with.
 */
data class LinkedFacilityHip(
    var id: String? = null,
    var name: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LinkedFacilityHip> {
        override fun createFromParcel(parcel: Parcel): LinkedFacilityHip {
            return LinkedFacilityHip(parcel)
        }

        override fun newArray(size: Int): Array<LinkedFacilityHip?> {
            return arrayOfNulls(size)
        }
    }
}

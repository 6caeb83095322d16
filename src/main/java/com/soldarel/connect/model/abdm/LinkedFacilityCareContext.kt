/*
 * Lets a linked visit travel between screens through a Parcel. writeToParcel writes
 * referenceNumber and then display, and the Parcel constructor reads them back in that same order,
 * so the two must change together. writeString and readString carry null, so null fields come back
 * as null.
 */
package com.soldarel.connect.model.abdm

import android.os.Parcel
import android.os.Parcelable

/**
 * A linked visit at a facility.
 */
data class LinkedFacilityCareContext(
    var referenceNumber: String? = null,
    var display: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceNumber)
        parcel.writeString(display)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LinkedFacilityCareContext> {
        override fun createFromParcel(parcel: Parcel): LinkedFacilityCareContext {
            return LinkedFacilityCareContext(parcel)
        }

        override fun newArray(size: Int): Array<LinkedFacilityCareContext?> {
            return arrayOfNulls(size)
        }
    }
}

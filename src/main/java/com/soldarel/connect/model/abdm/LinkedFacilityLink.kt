/*
 * Holds one linked record (hip, reference number, display, hiType, care contexts and creation
 * date) and lets Android pass it between components as a Parcelable. writeToParcel flattens the
 * fields in a fixed order, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.soldarel.connect.model.abdm

import android.os.Parcel
import android.os.Parcelable

data class LinkedFacilityLink(
    var hip: LinkedFacilityHip? = null,
    var referenceNumber: String? = null,
    var display: String? = null,
    var hiType: String? = null,
    var careContexts: List<LinkedFacilityCareContext> = emptyList(),
    var dateCreated: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * misaligns every later value. A null care context list is read back as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LinkedFacilityHip::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(LinkedFacilityCareContext.CREATOR) ?: emptyList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(hip, flags)
        parcel.writeString(referenceNumber)
        parcel.writeString(display)
        parcel.writeString(hiType)
        parcel.writeTypedList(careContexts)
        parcel.writeString(dateCreated)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LinkedFacilityLink> {
        override fun createFromParcel(parcel: Parcel): LinkedFacilityLink {
            return LinkedFacilityLink(parcel)
        }

        override fun newArray(size: Int): Array<LinkedFacilityLink?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a brand's id and name and makes it Parcelable: writeToParcel stores id then name, and
 * the Parcel constructor reads both back in that same order.
 */
package com.soldarel.connect.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val id: String? = "",
    val name: String? = ""
) : Parcelable {
    /**
     * The read order here must match writeToParcel, because VaccineItem also rebuilds nested
     * brands through CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            return Brand(parcel)
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps one optional id string and parcels it as a single string, which the Parcel constructor
 * reads back through CREATOR.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class BuyConsultation(
    val id: String? = null
):Parcelable{
    /**
     * Parcel.readString returns null when null was written, so a missing id survives the round
     * trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyConsultation> {
        override fun createFromParcel(parcel: Parcel): BuyConsultation {
            return BuyConsultation(parcel)
        }

        override fun newArray(size: Int): Array<BuyConsultation?> {
            return arrayOfNulls(size)
        }
    }

}

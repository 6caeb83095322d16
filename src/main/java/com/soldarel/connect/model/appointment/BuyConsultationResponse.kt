/*
 * Wraps an optional BuyConsultation under data and parcels it as a presence int followed by the
 * nested object's own id string. The default is an empty BuyConsultation, not null.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class BuyConsultationResponse(
    val data: BuyConsultation? = BuyConsultation()
) : Parcelable {
    /**
     * A zero flag gives null data. Otherwise BuyConsultation.CREATOR consumes exactly the one
     * string written by data.writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BuyConsultation.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyConsultationResponse> {
        override fun createFromParcel(parcel: Parcel): BuyConsultationResponse {
            return BuyConsultationResponse(parcel)
        }

        override fun newArray(size: Int): Array<BuyConsultationResponse?> {
            return arrayOfNulls(size)
        }
    }
}

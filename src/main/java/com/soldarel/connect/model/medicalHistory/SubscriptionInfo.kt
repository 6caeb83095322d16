/*
 * Carries the membership period as a Parcelable written by hand: writeToParcel writes joining_date
 * and then expiry_date, and the Parcel constructor reads them back in that order.
 */
package com.soldarel.connect.model.medicalHistory

import android.os.Parcel
import android.os.Parcelable

/**
 * Membership period of the child, as UTC dates.
 */
data class SubscriptionInfo(
    val joining_date: String? = "",
    val expiry_date: String? = ""
) : Parcelable {
    /**
     * Reads by position, so swapping these two reads would silently exchange the joining and
     * expiry dates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(joining_date)
        parcel.writeString(expiry_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfo {
            return SubscriptionInfo(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}

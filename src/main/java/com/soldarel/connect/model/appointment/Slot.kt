/*
 * Defines a parcelable time slot whose availability flag is written as a presence int plus a 0/1
 * value, followed by three strings in a fixed order. The Parcel constructor must read them back in
 * that same order.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class Slot(
    val available: Boolean? = false,
    val end_time: String? = "",
    val schedule: String? = "",
    val start_time: String? = ""
) : Parcelable {
    // The nullable boolean is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0; otherwise 1 precedes the value, so false becomes 1,0.
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (available) 1 else 0)
        }
        // These string writes must stay in the same order as the constructor's readString calls.
        parcel.writeString(end_time)
        parcel.writeString(schedule)
        parcel.writeString(start_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds Slot through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Slot> {
        override fun createFromParcel(parcel: Parcel): Slot {
            return Slot(parcel)
        }

        override fun newArray(size: Int): Array<Slot?> {
            return arrayOfNulls(size)
        }
    }
}

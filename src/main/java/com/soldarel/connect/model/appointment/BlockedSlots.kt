/*
 * Carries a start and end time string and an optional blocked flag through a Parcel. Both strings
 * are written first, and the nullable Boolean follows as one or two ints.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class BlockedSlots(var start_time: String? = null,
                        var end_time: String? = null,
                        var is_blocked: Boolean? = null) : Parcelable {
    /**
     * Decodes the flag this way: true is written as 1,1, false as 1,0 and null as a single 0. So
     * the second int is read only when the first is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    // The nullable flag is written as a presence int followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start_time)
        parcel.writeString(end_time)
        // Copying the mutable property into a local lets the null check smart-cast it for the
        // write below.
        val blocked = is_blocked
        if (blocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (blocked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockedSlots> {
        override fun createFromParcel(parcel: Parcel): BlockedSlots {
            return BlockedSlots(parcel)
        }

        override fun newArray(size: Int): Array<BlockedSlots?> {
            return arrayOfNulls(size)
        }
    }

}

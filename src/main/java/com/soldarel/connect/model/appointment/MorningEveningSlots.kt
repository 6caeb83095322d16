/*
 * Wraps an optional list of Slot values and passes it through a Parcel, handing each element to
 * Slot's own write and create methods.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class MorningEveningSlots(
    val slots: List<Slot>? = mutableListOf()
) : Parcelable {
    // Presence flag first, then the slot count followed by each slot
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The count is read before the elements, so a list of three slots gives an ArrayList
            // sized three and three createFromParcel calls.
            val size = parcel.readInt()
            ArrayList<Slot>(size).apply {
                repeat(size) { add(Slot.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int)  =with(dest) {

        // A null list writes only the flag 0, which keeps it distinct from an empty list; an empty
        // list writes 1 and then a count of 0.
        if (slots == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(slots.size)
            slots.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MorningEveningSlots> {
        override fun createFromParcel(parcel: Parcel) = MorningEveningSlots(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MorningEveningSlots?>(size)
    }
}

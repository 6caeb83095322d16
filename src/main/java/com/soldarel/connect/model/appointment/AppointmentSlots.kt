/*
 * Carries the morning and evening slot groups through a Parcel, written by hand so that either
 * group can be null. Each session is written as a flag followed, only when present, by the group's
 * own fields. Reading takes flags and groups in the same order, morning first, so the writer and
 * the reader must stay in step.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

/**
 * Online consultation slots of the day, by session.
 */
data class AppointmentSlots(
    val morning_slot: MorningEveningSlots? = MorningEveningSlots(),
    val evening_slot: MorningEveningSlots? = MorningEveningSlots()
) : Parcelable {
    // Each session is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MorningEveningSlots.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MorningEveningSlots.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, with no morning and an evening present, the writer puts 0, then 1 and the
        // evening fields; the reader sees 0, leaves morning null, then sees 1 and builds evening.
        if (morning_slot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The group's fields are written directly, with no class name, so the reader must
            // build the group with MorningEveningSlots.CREATOR to match.
            morning_slot.writeToParcel(parcel, flags)
        }
        if (evening_slot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            evening_slot.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentSlots> {
        override fun createFromParcel(parcel: Parcel): AppointmentSlots {
            return AppointmentSlots(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentSlots?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an appointment slot result made of three optional nested objects, each of which can be
 * passed through a Parcel. writeToParcel writes appointment_slots, online_appointment_slots and
 * clinic in that fixed order, each as a flag and then the object's own fields. The Parcel
 * constructor reads them back in the same order through each nested CREATOR, so the two must
 * change together. The defaults build empty nested objects, and a zero flag read from a Parcel
 * yields null.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class AppointmentTimeSlotResponse(
    val appointment_slots: MorningEveningSlots? = MorningEveningSlots(),
    val online_appointment_slots: AppointmentSlots? = AppointmentSlots(),
    val clinic: AppointmentClinic? = AppointmentClinic()
) : Parcelable {
    /**
     * Each flag must be read just before its payload and in writeToParcel's order; otherwise the
     * fields of one nested object would be decoded as another's.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MorningEveningSlots.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppointmentSlots.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppointmentClinic.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nested object is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (appointment_slots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appointment_slots.writeToParcel(parcel, flags)
        }
        if (online_appointment_slots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            online_appointment_slots.writeToParcel(parcel, flags)
        }
        if (clinic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clinic.writeToParcel(parcel, flags)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentTimeSlotResponse> {
        override fun createFromParcel(parcel: Parcel): AppointmentTimeSlotResponse {
            return AppointmentTimeSlotResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentTimeSlotResponse?> {
            return arrayOfNulls(size)
        }
    }
}

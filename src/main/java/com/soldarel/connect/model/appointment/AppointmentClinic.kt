package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

/**
 * The clinic of the requested slots, with the doctor's state there.
 */
data class AppointmentClinic(
    val current_status: DoctorCurrentStatus? = DoctorCurrentStatus()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DoctorCurrentStatus::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable marks a null itself, and readParcelable returns null for it
        parcel.writeParcelable(current_status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentClinic> {
        override fun createFromParcel(parcel: Parcel): AppointmentClinic {
            return AppointmentClinic(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentClinic?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one appointment time slot as four nullable strings and makes it Parcelable. writeToParcel
 * writes the fields in declaration order, and the private constructor, reached through CREATOR,
 * reads them back in exactly that order. If the two drift apart, values silently land in the wrong
 * fields.
 */
package com.soldarel.connect.model.dashboardNotifications

import android.os.Parcel
import android.os.Parcelable

data class AppointmentTimeslot(
    val clinic_id: String? = "",
    val end_time: String? = "",
    val schedule: String? = "",
    val start_time: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentTimeslot> =
            object : Parcelable.Creator<AppointmentTimeslot> {
                override fun createFromParcel(parcel: Parcel): AppointmentTimeslot {
                    return AppointmentTimeslot(parcel)
                }

                override fun newArray(size: Int): Array<AppointmentTimeslot?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * A string that was null when written comes back as null, not as the "" default.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clinic_id)
        dest.writeString(end_time)
        dest.writeString(schedule)
        dest.writeString(start_time)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Holds morning and evening message and time strings, and writes them to an Android Parcel as four
 * strings that the Parcel constructor reads back in the same order.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class LastAptTimeDetails(
    val last_apt_eve_msg: String? = "",
    val last_apt_eve_time: String? = "",
    val last_apt_morn_msg: String? = "",
    val last_apt_morn_time: String? = ""
) : Parcelable {
    /**
     * The read order here must match writeToParcel exactly. A null string written there comes back
     * as null, not as the empty-string default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(last_apt_eve_msg)
        writeString(last_apt_eve_time)
        writeString(last_apt_morn_msg)
        writeString(last_apt_morn_time)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LastAptTimeDetails> {

        override fun createFromParcel(parcel: Parcel) = LastAptTimeDetails(parcel)

        override fun newArray(size: Int) = arrayOfNulls<LastAptTimeDetails?>(size)
    }
}

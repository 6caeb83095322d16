/*
 * Carries a record to add as a Parcelable written by hand. writeToParcel puts the six strings in
 * declaration order, and the Parcel constructor, called from CREATOR.createFromParcel, reads them
 * back in that same order; a null field comes back as null.
 */
package com.soldarel.connect.model.medicalHistory

import android.os.Parcel
import android.os.Parcelable

/**
 * A record to add: file is its uploaded URL, date a UTC date, unique_id the uploader's id.
 */
data class Record(
    val file: String? = "",
    val name: String? = "",
    val record_type: String? = "",
    val file_type: String? = "",
    val date: String? = "",
    val unique_id: String? = ""
) : Parcelable {
    /**
     * Reads by position only, so the order here must match writeToParcel; a field added in one
     * place must be added at the same position in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file)
        parcel.writeString(name)
        parcel.writeString(record_type)
        parcel.writeString(file_type)
        parcel.writeString(date)
        parcel.writeString(unique_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a Record; newArray returns a
     * null-filled array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            return Record(parcel)
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }
}

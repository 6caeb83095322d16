/*
 * Wraps an optional list of Record values so it can travel through an Android Parcel.
 * writeToParcel and the parcel constructor, reached through CREATOR, must handle the same sequence
 * of values, and each element is handed to Record's own parcel code, which must read back exactly
 * what it wrote.
 */
package com.soldarel.connect.model.medicalHistory

import android.os.Parcel
import android.os.Parcelable

data class AddRecordRequest(
    val records: List<Record>? = listOf(),
) : Parcelable {
    // A leading 0/1 flag marks whether the list is present, followed by its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Record>(size).apply {
                repeat(size) { add(Record.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag. An empty list writes 1 then size 0 and reads back as
        // an empty list, not null.
        if (records == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(records.size)
        for (record in records) {
            record.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddRecordRequest> {
        override fun createFromParcel(parcel: Parcel): AddRecordRequest {
            return AddRecordRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddRecordRequest?> {
            return arrayOfNulls(size)
        }
    }
}

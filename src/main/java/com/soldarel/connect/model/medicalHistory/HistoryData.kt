/*
 * Holds one medical history entry as nullable strings plus a nullable uploaded_by_user flag, and
 * moves it through an Android Parcel. Fields are written in declaration order and must be read
 * back in exactly that order. GetMedicalHistoryRecords writes and reads these entries inline, so a
 * layout change here also shifts its lists.
 */
package com.soldarel.connect.model.medicalHistory

import android.os.Parcel
import android.os.Parcelable

data class HistoryData(
    val appointment_id: String? = "",
    val child_id: String? = "",
    val file: String? = "",
    val file_type: String? = "",
    val id: String? = "",
    val name: String? = "",
    val record_type: String? = "",
    val test_date: String? = "",
    val uploaded_by_user: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so the string fields need no
        // presence marker.
        parcel.writeString(appointment_id)
        parcel.writeString(child_id)
        parcel.writeString(file)
        parcel.writeString(file_type)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(record_type)
        parcel.writeString(test_date)
        // The nullable Boolean takes a presence int and then a value int: true writes 1,1, false
        // writes 1,0, and null writes a single 0, which the reader treats as the end of this
        // entry.
        if (uploaded_by_user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (uploaded_by_user) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryData> {
        override fun createFromParcel(parcel: Parcel): HistoryData {
            return HistoryData(
                appointment_id = parcel.readString(),
                child_id = parcel.readString(),
                file = parcel.readString(),
                file_type = parcel.readString(),
                id = parcel.readString(),
                name = parcel.readString(),
                record_type = parcel.readString(),
                test_date = parcel.readString(),
                uploaded_by_user = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HistoryData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Record summary that can be passed through an Android Parcel, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.soldarel.connect.model.abdm

import android.os.Parcel
import android.os.Parcelable

data class AbdmMyRecord(
    var id: Int? = null,
    var record_date: String? = null,
    var hip_name: String? = null,
) : Parcelable {
  // A leading 0/1 flag marks whether the id is present
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      // An id of 5 writes 1 and then 5, while a null id writes only 0, so the reader reads no
      // second int.
      id?.let {
        writeInt(1)
        writeInt(it)
      } ?: writeInt(0)
      writeString(record_date)
      writeString(hip_name)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AbdmMyRecord> {
        override fun createFromParcel(parcel: Parcel): AbdmMyRecord {
            return AbdmMyRecord(parcel)
        }

        override fun newArray(size: Int): Array<AbdmMyRecord?> {
            return arrayOfNulls(size)
        }
    }
}

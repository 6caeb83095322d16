package com.soldarel.connect.model.graph

import android.os.Parcel
import android.os.Parcelable

/**
 * A growth chart: unit of its values, and one band for children up to five years and one above.
 */
data class ChartData(
    val unit: String? = "",
    val less_than_five: LessThanFive? = null,
    val greater_than_five: LessThanFive? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        // Each band is a presence flag (0 = null, 1 = present) followed by its fields
        for (band in listOf(less_than_five, greater_than_five)) {
            if (band == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                band.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChartData> {
        override fun createFromParcel(parcel: Parcel): ChartData {
            return ChartData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else LessThanFive.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LessThanFive.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChartData?> {
            return arrayOfNulls(size)
        }
    }
}

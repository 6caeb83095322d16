/*
 * Holds a named, colored series of string values and moves it through a Parcel, writing and
 * reading fields in the same order: color, name, then the list.
 */
package com.soldarel.connect.model.graph

import android.os.Parcel
import android.os.Parcelable

class GraphValues(
    val color: String? = "",
    val name: String? = "",
    val values: List<String> = listOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(name)
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphValues> {
        override fun createFromParcel(parcel: Parcel): GraphValues {
            return GraphValues(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<GraphValues?> {
            return arrayOfNulls(size)
        }
    }
}

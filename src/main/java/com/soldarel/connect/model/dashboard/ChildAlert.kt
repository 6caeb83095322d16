package com.soldarel.connect.model.dashboard

import android.os.Parcel
import android.os.Parcelable

/**
 * An alert on a child's record. The app reads none of its fields, so nothing is carried through
 * a Parcel.
 */
class ChildAlert() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildAlert> {
        override fun createFromParcel(parcel: Parcel): ChildAlert {
            return ChildAlert()
        }

        override fun newArray(size: Int): Array<ChildAlert?> {
            return arrayOfNulls(size)
        }
    }
}

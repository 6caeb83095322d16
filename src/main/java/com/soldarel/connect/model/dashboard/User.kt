/*
 * Parcelable user holding only a nullable mobile number, written to and read from a parcel as one
 * string.
 */
package com.soldarel.connect.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class User(
    val mobile: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobile)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads back exactly the one string writeToParcel wrote, so any added field must be
            // written and read in the same order in both.
            return User(parcel.readString())
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds five nullable user fields and makes them Parcelable so the object can pass between Android
 * components, rebuilt through CREATOR and the private Parcel constructor.
 */
package com.soldarel.connect.model.abdm

import android.os.Parcel
import android.os.Parcelable

data class AbhaUser(
    val abhaAddress: String? = null,
    val fullName: String? = null,
    var abhaNumber: String? = null,
    val status: String? = null,
    var kycStatus: String? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<AbhaUser> {
        override fun createFromParcel(parcel: Parcel): AbhaUser {
            return AbhaUser(parcel)
        }

        override fun newArray(size: Int): Array<AbhaUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbhaUser> = Creator()
    }

    private constructor(parcel: Parcel) : this(
        abhaAddress = parcel.readString(),
        fullName = parcel.readString(),
        abhaNumber = parcel.readString(),
        status = parcel.readString(),
        kycStatus = parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Fields must be written in the same order the private constructor reads them, or values shift
     * into the wrong properties; null strings round-trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(abhaAddress)
        dest.writeString(fullName)
        dest.writeString(abhaNumber)
        dest.writeString(status)
        dest.writeString(kycStatus)
    }
}

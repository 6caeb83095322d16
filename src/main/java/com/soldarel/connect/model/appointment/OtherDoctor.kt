/*
 * Describes another doctor with optional name, image, Resource, availability and gender fields,
 * and writes it to a Parcel in a fixed field order that the Parcel constructor follows. Each
 * nullable Boolean and the nullable Resource is written after an int presence flag.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class OtherDoctor(
    val name: String? = "",
    val profile_image: String? = "",
    val resource: Resource? = Resource(),
    val resource_id: String? = "",
    val is_available_for_day: Boolean? = false,
    val gender: String? = "",
    val is_active: Boolean? = false
) : Parcelable {
    /**
     * Each nullable Boolean takes two ints, flag 1 and then the value, so false reads back as
     * false and a missing value reads back as null. The Resource data is read only when its flag
     * is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Resource.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(profile_image)

        if (resource == null) {
            writeInt(0)
        } else {
            writeInt(1)
            resource.writeToParcel(parcel, flags)
        }

        writeString(resource_id)

        if (is_available_for_day == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (is_available_for_day) 1 else 0)
        }

        writeString(gender)

        if (is_active == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (is_active) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OtherDoctor> {

        override fun createFromParcel(parcel: Parcel) = OtherDoctor(parcel)

        override fun newArray(size: Int) = arrayOfNulls<OtherDoctor?>(size)
    }
}

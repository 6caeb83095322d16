/*
 * Holds a parent or relative linked to a child, with clinic and contact details, as a Parcelable.
 * All nine fields are nullable strings, so each is written and read as a plain string with no
 * presence flags.
 */
package com.soldarel.connect.model.dashboard

import android.os.Parcel
import android.os.Parcelable

data class ChildParent(
    val child_id: String? = "",
    val parent_id: String? = "",
    var clinic_id: String? = "",
    var clinic_name: String? = "",
    val relation: String? = "",
    val name: String? = "",
    val mobile: String? = "",
    val email: String? = "",
    val profile_image: String? = ""
) : Parcelable {
    /**
     * Reads the nine strings in the same order writeToParcel writes them; any of them may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This order is the wire layout; it must stay in step with the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(child_id)
        parcel.writeString(parent_id)
        parcel.writeString(clinic_id)
        parcel.writeString(clinic_name)
        parcel.writeString(relation)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(profile_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildParent> {
        override fun createFromParcel(parcel: Parcel): ChildParent {
            return ChildParent(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills itself.
         */
        override fun newArray(size: Int): Array<ChildParent?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Defines a parcelable appointment resource whose nullable fields default to false, empty strings
 * or empty lists. The Parcel constructor reads fields back by position, so it must follow the
 * exact order that writeToParcel uses. Each nullable Boolean is sent as a presence int followed by
 * a 0/1 value. CREATOR rebuilds instances through that constructor.
 */
package com.soldarel.connect.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class Resource(
    val added_by_portal_doctor: Boolean? = false,
    val created_at: String? = "",
    val id: String? = "",
    val is_active: Boolean? = false,
    val keep_mobile_no_optional_in_appt: Boolean? = false,
    val preferred_languages: List<String>? = emptyList(),
    val qualifications: List<String>? = emptyList(),
    val specialization: String? = "",
    val uuid: String? = ""
) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Reading is positional, so reordering or dropping any write here shifts every later field the
     * constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (added_by_portal_doctor == null) {
            // A lone 0 means null, and the reader then skips the value int; for example, null
            // writes 0, true writes 1,1 and false writes 1,0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (added_by_portal_doctor) 1 else 0)
        }
        parcel.writeString(created_at)
        parcel.writeString(id)
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_active) 1 else 0)
        }
        if (keep_mobile_no_optional_in_appt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (keep_mobile_no_optional_in_appt) 1 else 0)
        }
        parcel.writeStringList(preferred_languages)
        parcel.writeStringList(qualifications)
        parcel.writeString(specialization)
        parcel.writeString(uuid)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Resource> {
        override fun createFromParcel(parcel: Parcel): Resource {
            return Resource(parcel)
        }

        /**
         * Gives Parcel a null-filled array to fill when unmarshalling Resource arrays.
         */
        override fun newArray(size: Int): Array<Resource?> {
            return arrayOfNulls(size)
        }
    }
}

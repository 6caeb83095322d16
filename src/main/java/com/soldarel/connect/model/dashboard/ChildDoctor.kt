/*
 * Holds a doctor record tied to a child and lets it travel between Android components as a
 * Parcelable. The parcel constructor rebuilds an instance by reading values in exactly the order
 * writeToParcel writes them, and CREATOR is what the framework calls to do that. Nullable Boolean
 * and AddressAttributes fields are written with an int presence flag in front, while strings and
 * the string list are written directly.
 */
package com.soldarel.connect.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.soldarel.connect.model.dashboardNotifications.AddressAttributes

data class ChildDoctor(
    val child_id: String? = "",
    var doctor_id: String? = "",
    var doctor_name: String? = "",
    var doctor_profile_img: String? = "",
    var specialization: String? = "",
    var doctor_gender: String? = "",
    var education_ary: MutableList<String>? = ArrayList(),
    var address_attributes: AddressAttributes? = AddressAttributes(),
    var clinic_id: String? = "",
    var clinic_name: String? = "",
    var notificationCount: String? = "",
    var is_doctor_online_feature:Boolean? = false,
    var is_doctor_online:Boolean? = false,
) : Parcelable {
    /**
     * Read order must mirror writeToParcel field by field; adding or reordering a field on one
     * side only shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        // nullable values are preceded by a presence flag (0 = null)
        if (parcel.readInt() == 0) null else AddressAttributes.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(child_id)
        parcel.writeString(doctor_id)
        parcel.writeString(doctor_name)
        parcel.writeString(doctor_profile_img)
        parcel.writeString(specialization)
        parcel.writeString(doctor_gender)
        // A null list is written with a marker that createStringArrayList turns back into null, so
        // no separate presence flag is needed here.
        parcel.writeStringList(education_ary)
        val addressAttributes = address_attributes
        if (addressAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested layout is owned by AddressAttributes, whose CREATOR must read exactly
            // what this call writes.
            addressAttributes.writeToParcel(parcel, flags)
        }
        parcel.writeString(clinic_id)
        parcel.writeString(clinic_name)
        parcel.writeString(notificationCount)
        // Example: true is written as 1 then 1, and the constructor reads 1 as present and 1 != 0
        // as true; null is a single 0, and the second int is not read.
        val onlineFeature = is_doctor_online_feature
        if (onlineFeature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (onlineFeature) 1 else 0)
        }
        val online = is_doctor_online
        if (online == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (online) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this CREATOR to rebuild ChildDoctor objects and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChildDoctor> {
        override fun createFromParcel(parcel: Parcel): ChildDoctor {
            return ChildDoctor(parcel)
        }

        override fun newArray(size: Int): Array<ChildDoctor?> {
            return arrayOfNulls(size)
        }
    }
}

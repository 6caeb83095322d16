/*
 * Holds one child's profile and carries it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two methods must be changed together. Each nested doctor or parent
 * list is written as a count followed by each element's own parcel data. The nullable Booleans and
 * the Int are each written as a presence flag followed by the value.
 */
package com.soldarel.connect.model.dashboard

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so Children() builds an empty profile; the strings default to ""
 * but stay nullable so a parcel can carry null.
 */
data class Children(
    val aadhaar_no: String? = "",
    val allergies: List<String> = listOf(),
    var child_doctors: List<ChildDoctor> = listOf(),
    var child_parent: List<ChildParent> = listOf(),
    var assigned_child_doctors: List<ChildDoctor> = listOf(),
    var dob: String? = "",
    var child_mobile: String? = "",
    val dob_not_known: String? = "",
    val edd: String? = "",
    var gender: String? = "",
    var id: String? = "",
    val is_active: Boolean? = false,
    val is_member: Boolean? = false,
    var abha_details: Boolean? = false,
    val lmp: String? = "",
    var name: String? = "",
    var profile_image: String? = "",
    val registered_on: String? = "",
    val send_promo_message: String? = "",
    var relevant_anthropometical_parameters: List<String> = listOf(),
    var assigned_chart_type: String? = "",
    var placeHolderImage: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(aadhaar_no)
            writeStringList(allergies)
            // The count must come first because createFromParcel reads the size and then calls
            // ChildDoctor.CREATOR that many times; two doctors are written as 2 followed by two
            // doctor records.
            writeInt(child_doctors.size)
            child_doctors.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(child_parent.size)
            child_parent.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(assigned_child_doctors.size)
            assigned_child_doctors.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(dob)
            writeString(child_mobile)
            writeString(dob_not_known)
            writeString(edd)
            writeString(gender)
            writeString(id)
            // A null value is written as a single 0, true as 1 then 1, and false as 1 then 0; the
            // reader takes a second int only when the first is nonzero.
            if (is_active == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (is_active) 1 else 0)
            }
            if (is_member == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (is_member) 1 else 0)
            }
            if (abha_details == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (abha_details == true) 1 else 0)
            }
            writeString(lmp)
            writeString(name)
            writeString(profile_image)
            writeString(registered_on)
            writeString(send_promo_message)
            writeStringList(relevant_anthropometical_parameters)
            writeString(assigned_chart_type)
            if (placeHolderImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(placeHolderImage ?: 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Children> {
        override fun createFromParcel(parcel: Parcel): Children {
            // The arguments are positional and follow the constructor's order, which also matches
            // the order writeToParcel uses.
            return Children(
                parcel.readString(),
                parcel.createStringArrayList()!!,
                ArrayList<ChildDoctor>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(ChildDoctor.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<ChildParent>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(ChildParent.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<ChildDoctor>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(ChildDoctor.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                when (parcel.readInt()) {
                    // A zero flag restores placeHolderImage as null; otherwise the next int is the
                    // stored value.
                    0 -> null
                    else -> parcel.readInt()
                },
            )
        }

        /**
         * Android uses this to allocate typed arrays when it unparcels arrays of Children; every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<Children?> {
            return arrayOfNulls(size)
        }
    }
}

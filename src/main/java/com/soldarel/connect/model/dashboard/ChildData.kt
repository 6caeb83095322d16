/*
 * ChildData holds a child's dashboard record and writes its own Parcelable form so it can be
 * passed between Android components. writeToParcel writes the fields in a fixed order, and
 * createFromParcel in the companion reads them back in exactly that order, so the two must always
 * change together. Nullable lists and Booleans start with an int flag, 0 for null and 1 for
 * present. Lists then carry their size and a presence flag before each element. Nested ChildAlert,
 * ChildDoctor and ChildParent values are written by their own writeToParcel and read back by their
 * creators.
 */
package com.soldarel.connect.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * createFromParcel passes every argument, so these defaults apply only to other callers; a null
 * read from a parcel stays null rather than becoming "" or false.
 */
data class ChildData(
    val aadhaar_no: String?="",
    val allergies: List<String>?= emptyList(),
    val child_alerts: List<ChildAlert?>?= emptyList(),
    val child_doctors: List<ChildDoctor?>?= emptyList(),
    val child_parent: List<ChildParent?>?= emptyList(),
    val dob: String?="",
    val dob_not_known: String?="",
    val edd: String?="",
    val gender: String?="",
    val id: String?="",
    val is_active: Boolean?=false,
    val is_member: Boolean?=false,
    val lmp: String?="",
    val name: String?="",
    val parents: List<Parent?>?= emptyList(),
    val profile_image: String?="",
    val registered_on: String?="",
    val send_promo_message: Boolean?=false
):Parcelable{
    /**
     * Adding, removing or reordering a write here without the matching read in createFromParcel
     * shifts every later field and corrupts the rest of the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(aadhaar_no)
        parcel.writeStringList(allergies)
        // For example, child_alerts = [alert, null] writes 1, then 2, then 1 followed by the
        // alert's own fields, then 0.
        if (child_alerts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child_alerts.size)
            child_alerts.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (child_doctors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child_doctors.size)
            child_doctors.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (child_parent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child_parent.size)
            child_parent.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(dob)
        parcel.writeString(dob_not_known)
        parcel.writeString(edd)
        parcel.writeString(gender)
        parcel.writeString(id)
        // Two ints keep null distinct from false: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_active) 1 else 0)
        }
        if (is_member == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_member) 1 else 0)
        }
        parcel.writeString(lmp)
        parcel.writeString(name)
        if (parents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parents.size)
            parents.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(profile_image)
        parcel.writeString(registered_on)
        if (send_promo_message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (send_promo_message) 1 else 0)
        }
    }

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable classes
     * need for unmarshalling.
     */
    companion object CREATOR: Parcelable.Creator<ChildData> {
        override fun createFromParcel(parcel: Parcel): ChildData {
            val aadhaar_no = parcel.readString()
            // createStringArrayList is the read side of writeStringList, and a list written as
            // null comes back as null.
            val allergies = parcel.createStringArrayList()
            // A 0 flag means no size or elements follow, so reading stops there for this field.
            val child_alerts = if (parcel.readInt()==0) { null } else {
                val list = ArrayList<ChildAlert?>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // The element flag is read before each slot, so a null entry takes one int and
                    // no element bytes.
                    list.add(if (parcel.readInt()==0) { null } else ChildAlert.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val child_doctors = if (parcel.readInt()==0) { null } else {
                val list = ArrayList<ChildDoctor?>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    list.add(if (parcel.readInt()==0) { null } else ChildDoctor.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val child_parent = if (parcel.readInt()==0) { null } else {
                val list = ArrayList<ChildParent?>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    list.add(if (parcel.readInt()==0) { null } else ChildParent.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val dob = parcel.readString()
            val dob_not_known = parcel.readString()
            val edd = parcel.readString()
            val gender = parcel.readString()
            val id = parcel.readString()
            // The first int is the presence flag. The second becomes true for any nonzero value,
            // matching the 1 or 0 written for true or false.
            val is_active = if (parcel.readInt()==0) { null } else parcel.readInt()!=0
            val is_member = if (parcel.readInt()==0) { null } else parcel.readInt()!=0
            val lmp = parcel.readString()
            val name = parcel.readString()
            val parents = if (parcel.readInt()==0) { null } else {
                val list = ArrayList<Parent?>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Parent elements are read through the kotlinx.parcelize parcelableCreator
                    // lookup rather than a CREATOR referenced directly.
                    list.add(if (parcel.readInt()==0) { null } else parcelableCreator<Parent>().createFromParcel(parcel))
                }
                list
            }
            val profile_image = parcel.readString()
            val registered_on = parcel.readString()
            val send_promo_message = if (parcel.readInt()==0) { null } else parcel.readInt()!=0
            // Arguments follow the constructor's declaration order, which here is the same as the
            // read order.
            return ChildData(aadhaar_no, allergies, child_alerts, child_doctors, child_parent, dob, dob_not_known, edd, gender, id, is_active, is_member, lmp, name, parents, profile_image, registered_on, send_promo_message)
        }

        /**
         * newArray returns an array of nulls with the requested size, which the Parcelable
         * contract uses for typed arrays.
         */
        override fun newArray(size: Int): Array<ChildData?> {
            return arrayOfNulls(size)
        }
    }
}

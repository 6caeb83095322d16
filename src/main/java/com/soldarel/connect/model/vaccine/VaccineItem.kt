/*
 * Holds either a list header (isHeader, headerName) or a vaccine record with its ages, dates,
 * status and brands, and makes it Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor form a pair. The constructor reads values strictly in
 * the order they were written, so adding, removing or reordering a field must change both, or
 * every later field is read from the wrong position. Strings rely on the Parcel's own null
 * handling.
 */
package com.soldarel.connect.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class VaccineItem(
    var isHeader: Boolean = false,
    var headerName: String? = "",
    var isFirstFutureVaccine: Boolean? = false,
    val additional_vaccination_id: String? = "",
    val brand_names: List<String>? = emptyList(),
    val brands: List<Brand?>? = emptyList(),
    val date_unknown: Boolean? = false,
    val doctor_id: String? = "",
    val end_age: String? = "",
    val given: Boolean? = false,
    val display_name: String? = "",
    val handout_url: String? = "",
    val id: Int? = 0,
    val index: Int? = 0,
    val instructions: String? = "",
    val is_one_off: Boolean? = false,
    val name: String? = "",
    val parent_vaccination_id: String? = "",
    val short_name: String? = "",
    val start_age: String? = "",
    val status: String? = "",
    val vaccination_date: String? = ""
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else {
            // Brands are read as a count followed by one flag per element. A set flag is followed
            // by that Brand's id and name, as Brand.writeToParcel wrote them.
            val count = parcel.readInt()
            List(count) { if (parcel.readInt() == 0) null else Brand.CREATOR.createFromParcel(parcel) }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isHeader cannot be null, so it takes a single int with no presence flag, matching the
        // constructor's first readInt.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeString(headerName)
        // Example: null writes just 0, false writes 1 then 0, and true writes 1 then 1, which the
        // constructor reads back as true.
        if (isFirstFutureVaccine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstFutureVaccine == true) 1 else 0)
        }
        parcel.writeString(additional_vaccination_id)
        // writeStringList handles a null list itself, so brand_names needs no presence flag, and
        // createStringArrayList reads it back.
        parcel.writeStringList(brand_names)
        // A null list writes only 0. An empty list writes 1 then a count of 0 and reads back as an
        // empty list, so null and empty stay distinct.
        if (brands == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brands.size)
            for (parcelable in brands) {
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcelable.writeToParcel(parcel, flags)
                }
            }
        }
        if (date_unknown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (date_unknown == true) 1 else 0)
        }
        parcel.writeString(doctor_id)
        parcel.writeString(end_age)
        if (given == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (given == true) 1 else 0)
        }
        parcel.writeString(display_name)
        parcel.writeString(handout_url)
        // id and index keep their full Int value after the flag, so 0 is stored as 1 then 0 and is
        // not confused with null.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        parcel.writeString(instructions)
        if (is_one_off == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_one_off == true) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(parent_vaccination_id)
        parcel.writeString(short_name)
        parcel.writeString(start_age)
        parcel.writeString(status)
        parcel.writeString(vaccination_date)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaccineItem> {
        override fun createFromParcel(parcel: Parcel): VaccineItem = VaccineItem(parcel)
        override fun newArray(size: Int): Array<VaccineItem?> = arrayOfNulls(size)
    }
}

/*
 * Describes one record with its related ids, upload and delete-button flags, name, test date and
 * types, and makes it Parcelable. writeToParcel writes six nullable Ints, then two nullable
 * Booleans, then four Strings, in declaration order. Creator reads the same sequence back by
 * position. So the constructor's field order, the writer and the reader must stay in step.
 */
package com.soldarel.connect.model.records

import android.os.Parcel
import android.os.Parcelable

data class Records(
    val id: Int? = null,
    val child_id: Int? = null,
    val appointment_id: Int? = null,
    val clinic_id: Int? = null,
    val uploaded_by_id:Int? = null,
    val image_section_id:Int? = null,
    val uploaded_by_user:Boolean? = null,
    val show_delete_button:Boolean? = null,
    val name: String? = null,
    val test_date: String? = null,
    val record_type: String? = null,
    val file_type: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag, 0 for absent and 1 for present,
        // followed by the value only when present, so child_id = 12 writes 1, 12.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        if (child_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(child_id)
        }

        if (appointment_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appointment_id)
        }

        if (clinic_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(clinic_id)
        }

        if (uploaded_by_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(uploaded_by_id)
        }

        if (image_section_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(image_section_id)
        }


        // A Boolean becomes up to two Ints: a presence flag, then 1 for true or 0 for false, so
        // uploaded_by_user = false writes 1, 0 and null writes just 0.
        if (uploaded_by_user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (uploaded_by_user) 1 else 0)
        }


        if (show_delete_button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (show_delete_button) 1 else 0)
        }

        // The strings are written without flags, because Parcel.writeString already records null.
        dest.writeString(name)
        dest.writeString(test_date)
        dest.writeString(record_type)
        dest.writeString(file_type)

    }

    class Creator : Parcelable.Creator<Records> {
        override fun createFromParcel(parcel: Parcel): Records {
            // The arguments are positional, so they bind in declaration order: the six Ints from
            // id to image_section_id, then uploaded_by_user and show_delete_button, then name,
            // test_date, record_type and file_type. If the constructor is reordered without
            // changing this list, values are silently swapped between fields of the same type.
            return Records(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero stored Int reads back as true, matching the 1/0 encoding in
                    // writeToParcel.
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Records?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The framework looks up the static CREATOR field, which here delegates every call to a single
     * Creator instance.
     */
    companion object CREATOR : Parcelable.Creator<Records> by Creator()
}

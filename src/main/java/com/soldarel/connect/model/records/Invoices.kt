/*
 * Holds one invoice's ids, date and payment mode, and converts it to and from an Android Parcel.
 * writeToParcel writes each nullable Int as a presence flag followed by its value, then writes the
 * two strings. Creator.createFromParcel reads them back in exactly that order. The CREATOR
 * companion delegates to a Creator instance so the framework can find it.
 */
package com.soldarel.connect.model.records

import android.os.Parcel
import android.os.Parcelable

data class Invoices(
    val id: Int? = null,
    val child_id: Int? = null,
    val appointment_id: Int? = null,
    val invoice_date: String? = null,
    val payment_mode: String? = null,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks null and has no value after it, while flag 1 is followed by the Int, so id
        // = 7 writes 1, 7 and id = null writes only 0.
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
        // The strings go last with no flag, because Parcel.writeString records null itself.
        dest.writeString(invoice_date)
        dest.writeString(payment_mode)

    }

    class Creator : Parcelable.Creator<Invoices> {
        override fun createFromParcel(parcel: Parcel): Invoices {
            return Invoices(
                id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                child_id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                appointment_id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                invoice_date = parcel.readString(),
                payment_mode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Invoices?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks for a static field named CREATOR, and naming the companion this way while
     * delegating to Creator supplies it.
     */
    companion object CREATOR : Parcelable.Creator<Invoices> by Creator()
}

/*
 * Holds one medicine order record and converts it to and from an Android Parcel. writeToParcel
 * writes fields in constructor order. Each nullable number, and the item list, is preceded by an
 * int flag: 0 for null, 1 for present. The nested Creator reads the fields back in exactly that
 * order. Strings need no flag because writeString and readString carry null themselves. Reader and
 * writer must change together, since moving one field shifts every later read.
 */
package com.soldarel.connect.model.medicine

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OrderHistory(
    var id: Int? = null,
    var child_id: Int? = null,
    var appointment_id: Int? = null,
    var invoice_date: String? = null,
    var payment_mode: String? = null,
    var file: String? = null,
    var comment: String? = null,
    var report_status: String? = null,
    var billing_status: String? = null,
    var source: String? = null,
    var amount_billed: Float? = null,
    var final_amount: Float? = null,
    var final_discount: Float? = null,
    var items: ArrayList<OrderMedicine>? = null,
    var pharmacy_contact_1: String? = null,
    var pharmacy_contact_2: String? = null,
    var delivery_address: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistory> = Creator()
    }

    class Creator : Parcelable.Creator<OrderHistory> {
        override fun createFromParcel(`in`: Parcel): OrderHistory {
            // Constructor arguments are evaluated left to right, so each flag read is followed
            // directly by its value read. A written 1 then 42 gives id 42, while a lone 0 gives
            // null and the next read goes to child_id.
            return OrderHistory(
                (if (`in`.readInt() == 0) null else `in`.readInt()),
                (if (`in`.readInt() == 0) null else `in`.readInt()),
                (if (`in`.readInt() == 0) null else `in`.readInt()),
                `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                (if (`in`.readInt() == 0) null else `in`.readFloat()),
                (if (`in`.readInt() == 0) null else `in`.readFloat()),
                (if (`in`.readInt() == 0) null else `in`.readFloat()),
                // presence flag, then size, then each item as written by writeToParcel
                (if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    val list = ArrayList<OrderMedicine>(size)
                    for (i in 0 until size) {
                        // Each item is rebuilt with the parcelize creator for OrderMedicine, whose
                        // format must match what obj.writeToParcel emits on the write side.
                        list.add(parcelableCreator<OrderMedicine>().createFromParcel(`in`))
                    }
                    list
                }),
                `in`.readString(), `in`.readString(), `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderHistory?> {
            return arrayOfNulls(
                size
            )
        }
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (child_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(child_id!!)
        }
        if (appointment_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appointment_id!!)
        }
        dest.writeString(invoice_date)
        dest.writeString(payment_mode)
        dest.writeString(file)
        dest.writeString(comment)
        dest.writeString(report_status)
        dest.writeString(billing_status)
        dest.writeString(source)
        if (amount_billed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(amount_billed!!)
        }
        if (final_amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(final_amount!!)
        }
        if (final_discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(final_discount!!)
        }
        // The count comes before the items so the reader knows how many to read. An empty list
        // writes flag 1 and size 0, and reads back as an empty list rather than null.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items!!.size)
            for (obj in items!!) {
                obj.writeToParcel(dest, flags)
            }
        }
        dest.writeString(pharmacy_contact_1)
        dest.writeString(pharmacy_contact_2)
        dest.writeString(delivery_address)
    }

}

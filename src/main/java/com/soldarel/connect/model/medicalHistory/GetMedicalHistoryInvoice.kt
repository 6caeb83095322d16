/*
 * Carries an optional list of Invoice values through an Android Parcel, using the same flag, size
 * and items layout on both the write and read sides, with each invoice handled by Invoice's own
 * parcel code.
 */
package com.soldarel.connect.model.medicalHistory

import android.os.Parcel
import android.os.Parcelable

data class GetMedicalHistoryInvoice(val data: ArrayList<Invoice>? = ArrayList()) : Parcelable {
    // A leading 0/1 flag marks whether the list is present, followed by its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Invoice>(size).apply {
                repeat(size) { add(Invoice.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null and empty differ in the parcel: null writes just 0, while an empty list writes 1
        // and 0 and is rebuilt as an empty ArrayList.
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        for (invoice in data) {
            invoice.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetMedicalHistoryInvoice> {
        override fun createFromParcel(parcel: Parcel): GetMedicalHistoryInvoice {
            return GetMedicalHistoryInvoice(parcel)
        }

        override fun newArray(size: Int): Array<GetMedicalHistoryInvoice?> {
            return arrayOfNulls(size)
        }
    }
}

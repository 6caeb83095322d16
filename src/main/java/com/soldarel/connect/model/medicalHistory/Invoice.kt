/*
 * Carries an invoice as a Parcelable written by hand. writeToParcel puts the four strings in
 * declaration order, and the Parcel constructor, called from CREATOR, reads them back in that same
 * order.
 */
package com.soldarel.connect.model.medicalHistory

import android.os.Parcel
import android.os.Parcelable

/**
 * An invoice of the child; file is the URL of its PDF or image.
 */
data class Invoice(
    val id: String? = "",
    val invoice_date: String? = "",
    val file: String? = "",
    val billing_status: String? = ""
) : Parcelable {
    /**
     * Reads by position only, so a field added here must be written at the same place in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(invoice_date)
        parcel.writeString(file)
        parcel.writeString(billing_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(parcel)
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}

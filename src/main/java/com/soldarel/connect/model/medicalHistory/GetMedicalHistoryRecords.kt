/*
 * Carries two lists of medical history entries, data and certificates, and flattens them into an
 * Android Parcel. writeToParcel and createFromParcel must agree on the layout: data first, then
 * certificates, each list followed by entries that HistoryData writes and reads itself. A null
 * list and an empty list stay distinct across the round trip.
 */
package com.soldarel.connect.model.medicalHistory

import android.os.Parcel
import android.os.Parcelable

data class GetMedicalHistoryRecords(
    val `data`: ArrayList<HistoryData>? = arrayListOf(),
    val certificates: ArrayList<HistoryData>? = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 marks null and no count follows, which is why the reader checks the marker
        // before reading a size.
        if (`data` == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(`data`.size)
            for (i in `data`.indices) {
                `data`[i].writeToParcel(parcel, flags)
            }
        }
        // Written second, so certificates must also be read second; reversing the order on either
        // side misaligns every later read.
        if (certificates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(certificates.size)
            for (i in certificates.indices) {
                certificates[i].writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetMedicalHistoryRecords> {
        override fun createFromParcel(parcel: Parcel): GetMedicalHistoryRecords {
            // Each list: presence flag, element count, then the elements without per-item flags
            return GetMedicalHistoryRecords(
                data = if (parcel.readInt() != 0) {
                    // An empty list is written as 1 then 0, so it comes back as an empty ArrayList
                    // rather than null.
                    val size = parcel.readInt()
                    ArrayList<HistoryData>(size).apply {
                        repeat(size) { add(HistoryData.createFromParcel(parcel)) }
                    }
                } else null,
                certificates = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<HistoryData>(size).apply {
                        repeat(size) { add(HistoryData.createFromParcel(parcel)) }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<GetMedicalHistoryRecords?> {
            return arrayOfNulls(size)
        }
    }
}

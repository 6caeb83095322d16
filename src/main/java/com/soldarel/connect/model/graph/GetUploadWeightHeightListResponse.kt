/*
 * Carries a list of anthropometry entries across an Android Parcel. writeToParcel writes the count
 * and then each entry in order, and CREATOR reads that count and rebuilds the same number of
 * entries, so both sides must keep this layout.
 */
package com.soldarel.connect.model.graph

import android.os.Parcel
import android.os.Parcelable

data class GetUploadWeightHeightListResponse(
    val anthropometries: List<Anthropometry> = listOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each entry without a null marker
        parcel.writeInt(anthropometries.size)
        for (anthropometry in anthropometries) {
            anthropometry.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetUploadWeightHeightListResponse> {
        override fun createFromParcel(parcel: Parcel): GetUploadWeightHeightListResponse {
            val size = parcel.readInt()
            val anthropometries = ArrayList<Anthropometry>(size)
            for (i in 0 until size) {
                // Each entry is read by Anthropometry's own creator, so its read order must match
                // Anthropometry.writeToParcel; a size of 0 skips the loop and gives an empty list.
                anthropometries.add(Anthropometry.CREATOR.createFromParcel(parcel))
            }
            return GetUploadWeightHeightListResponse(anthropometries)
        }

        override fun newArray(size: Int): Array<GetUploadWeightHeightListResponse?> {
            return arrayOfNulls(size)
        }
    }
}

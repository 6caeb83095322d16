/*
 * Wraps an optional ChartData and parcels it behind an int presence flag, so a null chart survives
 * the round trip.
 */
package com.soldarel.connect.model.graph

import android.os.Parcel
import android.os.Parcelable

data class GrowthChartResponse(
    val chart_data: ChartData? = ChartData()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a missing chart, 1 is followed by its data
        if (chart_data == null) {
            parcel.writeInt(0)
            // Returning here leaves nothing after the 0, matching the reader, which then reads no
            // chart.
            return
        }
        parcel.writeInt(1)
        chart_data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GrowthChartResponse> {
        override fun createFromParcel(parcel: Parcel): GrowthChartResponse {
            // Any flag other than 0 hands the following bytes to ChartData's creator, which must
            // read what ChartData.writeToParcel wrote.
            return GrowthChartResponse(
                if (parcel.readInt() == 0) null else ChartData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GrowthChartResponse?> {
            return arrayOfNulls(size)
        }
    }
}

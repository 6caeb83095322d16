/*
 * Holds the growth chart of one age band and writes it to a Parcel by hand. writeToParcel emits
 * the standard ages, then the ten percentile curves from 3rd to 97th, then the capture ages and
 * the child's own data, each curve as a presence flag followed by its values. createFromParcel
 * reads back in exactly that sequence, so reordering a step on either side shifts every later
 * read.
 */
package com.soldarel.connect.model.graph

import android.os.Parcel
import android.os.Parcelable

/**
 * The growth chart of one age band: the standard ages (x axis), a curve per percentile, and the
 * child's own values (data) at age_of_capture.
 */
data class LessThanFive(
    val standard_ages: List<String> = listOf(),
    val percentile_3rd: GraphValues? = null,
    val percentile_5th: GraphValues? = null,
    val percentile_10th: GraphValues? = null,
    val percentile_25th: GraphValues? = null,
    val percentile_50th: GraphValues? = null,
    val percentile_71st: GraphValues? = null,
    val percentile_75th: GraphValues? = null,
    val percentile_90th: GraphValues? = null,
    val percentile_95th: GraphValues? = null,
    val percentile_97th: GraphValues? = null,
    val age_of_capture: List<String>? = null,
    val data: GraphValues? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(standard_ages)
        // Each curve is a presence flag (0 = null, 1 = present) followed by its values
        for (values in listOf(
            percentile_3rd, percentile_5th, percentile_10th, percentile_25th, percentile_50th,
            percentile_71st, percentile_75th, percentile_90th, percentile_95th, percentile_97th
        )) {
            writeGraphValues(parcel, values, flags)
        }
        parcel.writeStringList(age_of_capture)
        writeGraphValues(parcel, data, flags)
    }

    /**
     * Writes 0 for a null curve, or 1 followed by the curve's own fields; readGraphValues uses
     * this flag to decide whether any values follow.
     */
    private fun writeGraphValues(parcel: Parcel, values: GraphValues?, flags: Int) {
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            values.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessThanFive> {
        /**
         * If the parcel yields a null list, standard_ages falls back to an empty list because its
         * property cannot be null, while age_of_capture is allowed to stay null.
         */
        override fun createFromParcel(parcel: Parcel): LessThanFive {
            // Read in the order writeToParcel writes
            return LessThanFive(
                parcel.createStringArrayList() ?: listOf(),
                readGraphValues(parcel),
                readGraphValues(parcel),
                readGraphValues(parcel),
                readGraphValues(parcel),
                readGraphValues(parcel),
                readGraphValues(parcel),
                readGraphValues(parcel),
                readGraphValues(parcel),
                readGraphValues(parcel),
                readGraphValues(parcel),
                parcel.createStringArrayList(),
                readGraphValues(parcel)
            )
        }

        /**
         * Mirrors writeGraphValues: a 0 flag means null and nothing more is consumed. For example,
         * a chart with only percentile_50th set reads the flags 0, 0, 0, 0, then 1 with its
         * values, then 0 for each of the other five curves.
         */
        private fun readGraphValues(parcel: Parcel): GraphValues? {
            return if (parcel.readInt() == 0) null else GraphValues.CREATOR.createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<LessThanFive?> {
            return arrayOfNulls(size)
        }
    }
}

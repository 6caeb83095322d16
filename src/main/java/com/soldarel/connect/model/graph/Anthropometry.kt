/*
 * Carries one set of vitals as a Parcelable written by hand. writeToParcel puts the twelve strings
 * into the Parcel in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. A null field is written and read
 * back as a null string, so empty and null values both survive the trip.
 */
package com.soldarel.connect.model.graph

import android.os.Parcel
import android.os.Parcelable

/**
 * One set of vitals captured on capture_date; recorded_by_role tells who entered it ("parent" or
 * clinic staff). Every value is text and empty when not measured.
 */
data class Anthropometry(
    val id: String? = "",
    val weight: String? = "",
    val height: String? = "",
    val head_circumference: String? = "",
    val temperature: String? = "",
    val heart_rate: String? = "",
    val respiratory_rate: String? = "",
    val blood_pressure: String? = "",
    val oxygen_saturation: String? = "",
    val capture_date: String? = "",
    val recorded_by_role: String? = "",
    val recorded_by: String? = ""
) : Parcelable {
    /**
     * Reads the twelve strings by position only, so their order must match writeToParcel exactly;
     * a new field has to be added at the same place in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(weight)
        parcel.writeString(height)
        parcel.writeString(head_circumference)
        parcel.writeString(temperature)
        parcel.writeString(heart_rate)
        parcel.writeString(respiratory_rate)
        parcel.writeString(blood_pressure)
        parcel.writeString(oxygen_saturation)
        parcel.writeString(capture_date)
        parcel.writeString(recorded_by_role)
        parcel.writeString(recorded_by)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static field Android looks up to rebuild an Anthropometry from a Parcel;
     * newArray returns an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<Anthropometry> {
        override fun createFromParcel(parcel: Parcel): Anthropometry {
            return Anthropometry(parcel)
        }

        override fun newArray(size: Int): Array<Anthropometry?> {
            return arrayOfNulls(size)
        }
    }
}

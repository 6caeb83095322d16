/*
 * Carries one address record as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and the private Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must change together. The strings are nullable, and the one Int field uses a
 * flag-then-value encoding so that null survives the round trip.
 */
package com.soldarel.connect.model.dashboardNotifications

import android.os.Parcel
import android.os.Parcelable

data class AddressAttributes(
	val address: String? = "",
	val address_line2: String? = "",
	val addressable_id: Int? = 0,
	val addressable_type: String? = "",
	val area: String? = "",
	val city: String? = "",
	val country: String? = "",
	val country_name: String? = "",
	val id: String? = "",
	val lat: String? = "",
	val lng: String? = "",
	val postal_code: String? = "",
	val state: String? = "",
	val state_name: String? = ""
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AddressAttributes> = object : Parcelable.Creator<AddressAttributes> {
			override fun createFromParcel(parcel: Parcel): AddressAttributes {
				return AddressAttributes(parcel)
			}

			override fun newArray(size: Int): Array<AddressAttributes?> {
				return arrayOfNulls(size)
			}
		}
	}

	private constructor(parcel: Parcel) : this(parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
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
		parcel.readString()) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(address)
		dest.writeString(address_line2)
		// presence flag 1 followed by the value, or a single 0 when absent
		dest.writeInt(addressable_id?.let {
			// This flag is written before the outer writeInt emits the value. For example, id 42
			// gives the ints 1 then 42, and null gives a single 0.
			dest.writeInt(1)
			it
		} ?: 0)
		dest.writeString(addressable_type)
		dest.writeString(area)
		dest.writeString(city)
		dest.writeString(country)
		dest.writeString(country_name)
		dest.writeString(id)
		dest.writeString(lat)
		dest.writeString(lng)
		dest.writeString(postal_code)
		dest.writeString(state)
		dest.writeString(state_name)
	}

	override fun describeContents(): Int {
		return 0
	}
}

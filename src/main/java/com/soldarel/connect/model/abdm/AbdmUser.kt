/*
 * AbdmUser holds a user profile as nullable strings and two string lists, and is made Parcelable
 * by hand so it can be passed between Android components. writeToParcel writes every property in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order as positional
 * constructor arguments, so the two sequences must change together. getGenderAge and getUserGender
 * turn the gender code into a localized label through App.appContext; getGenderAge also appends an
 * age.
 */
package com.soldarel.connect.model.abdm

import android.os.Parcel
import android.os.Parcelable
import com.soldarel.connect.R
import com.soldarel.connect.base.App
import com.soldarel.connect.util.AppDateTimeUtils

data class AbdmUser(
    var abhaAddress: String? = null,
    var name: String? = null,
    val fullName: String? = null,
    var profilePhoto: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var dayOfBirth: String? = null,
    var monthOfBirth: String? = null,
    var yearOfBirth: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    var abhaNumber: String? = null,
    var ABHANumber: String? = null,
    var address: String? = null,
    var stateName: String? = null,
    var districtName: String? = null,
    var pinCode: String? = null,
    var pincode: String? = null,
    var stateCode: String? = null,
    var districtCode: String? = null,
    val authMethods: List<String>? = null,
    val status: String? = null,
    val emailVerified: String? = null,
    val mobileVerified: String? = null,
    var kycStatus: String? = null,
    val abhaLinkedCount: String? = null,
    val preferredAbhaAddress: String? = null,
    val dob: String? = null,
    val photo: String? = null,
    val phrAddress: List<String>? = null,
    val abhaType: String? = null,
    val abhaStatus: String? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and string lists, with no file descriptors
     * or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all 35 properties, with the two lists in positions 24 and 33 via writeStringList. A
     * null string or list is written as a null marker and comes back as null, so absent fields
     * survive the round trip. A new property needs its write and its read inserted at the same
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abhaAddress)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeString(profilePhoto)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(dayOfBirth)
        parcel.writeString(monthOfBirth)
        parcel.writeString(yearOfBirth)
        parcel.writeString(dateOfBirth)
        parcel.writeString(gender)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(abhaNumber)
        parcel.writeString(ABHANumber)
        parcel.writeString(address)
        parcel.writeString(stateName)
        parcel.writeString(districtName)
        parcel.writeString(pinCode)
        parcel.writeString(pincode)
        parcel.writeString(stateCode)
        parcel.writeString(districtCode)
        parcel.writeStringList(authMethods)
        parcel.writeString(status)
        parcel.writeString(emailVerified)
        parcel.writeString(mobileVerified)
        parcel.writeString(kycStatus)
        parcel.writeString(abhaLinkedCount)
        parcel.writeString(preferredAbhaAddress)
        parcel.writeString(dob)
        parcel.writeString(photo)
        parcel.writeStringList(phrAddress)
        parcel.writeString(abhaType)
        parcel.writeString(abhaStatus)
    }

    /**
     * Builds "label | age", for example gender "F" gives the female string, then " | ", then the
     * age. Only exact "M" and "F" match, so null, lowercase or other codes get the undefined
     * label. The age comes from the separate day, month and year fields, not from dateOfBirth or
     * dob. If App.appContext is null, the label interpolates as the text "null".
     */
    fun getGenderAge(): String {
        val genderText = if (gender == "M") {
            App.appContext?.getString(R.string.male)
        } else if (gender == "F") {
            App.appContext?.getString(R.string.female)
        } else {
            App.appContext?.getString(R.string.undefined)
        }

        return "$genderText | ${
            AppDateTimeUtils.calculateAbhaAge(
                dayOfBirth,
                monthOfBirth,
                yearOfBirth
            )
        }"
    }

        /**
         * Uses the same code-to-label mapping as getGenderAge but without the age, and returns
         * null instead of text when App.appContext is null.
         */
        fun getUserGender(): String? {
            return if (gender == "M") {
                App.appContext?.getString(R.string.male)
            } else if (gender == "F") {
                App.appContext?.getString(R.string.female)
            } else {
                App.appContext?.getString(R.string.undefined)
            }
        }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<AbdmUser> {
        /**
         * Reads 23 strings, a list, 8 strings, a list and 2 strings, matching the write order one
         * for one. The arguments are positional, so one missing or extra read shifts every later
         * value into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel): AbdmUser {
            return AbdmUser(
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
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable.Creator
         * contract allows.
         */
        override fun newArray(size: Int): Array<AbdmUser?> {
            return arrayOfNulls(size)
        }
    }
}

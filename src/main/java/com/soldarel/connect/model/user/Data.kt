/*
 * Holds a user record whose nullable fields default to empty strings, false, zero or an empty
 * list, and lets Android pass it between components through a Parcel. writeToParcel writes every
 * field in declaration order, and Creator.createFromParcel reads them back positionally in that
 * same order and encoding. Any added, removed or reordered field must therefore change both sides
 * together. Nullable Boolean and Int fields are written as a presence int and then the value,
 * while strings and the language list use Parcel's own null encoding.
 */
package com.soldarel.connect.model.user

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val api_key: String? = "",
    val auth_token: String? = "",
    val device_id: String? = "",
    var dob: String? = "",
    var email: String? = "",
    var gender: String? = "",
    val id: String? = "",
    val mobile: String? = "",
    var name: String? = "",
    val notification_token: String? = "",
    val os_type: String? = "",
    val password_instruction_text: String? = "",
    val password_reset_required: Boolean? = false,
    val preferred_languages: List<String>? = emptyList(),
    val profile_complete: Boolean? = false,
    var profile_image: String? = "",
    val resource_id: String? = "",
    val resource_type: String? = "",
    val role_name: String? = "",
    val sign_in_count: Int? = 0,
    val terms_and_conditions: Boolean? = false,
    var consent_form_agree: Boolean? = false,
    val username: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }

    class Creator : Parcelable.Creator<Data> {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        override fun createFromParcel(parcel: Parcel) =
            Data(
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
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )

        /**
         * Used by the framework when unparcelling arrays of Data, so it only has to allocate the
         * requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }

    /**
     * Each nullable flag is written as 0 when null, or as 1 followed by the value, so true writes
     * 1,1 and false writes 1,0. A null writes only 0, so the reader must not consume a second int
     * for it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(api_key)
            writeString(auth_token)
            writeString(device_id)
            writeString(dob)
            writeString(email)
            writeString(gender)
            writeString(id)
            writeString(mobile)
            writeString(name)
            writeString(notification_token)
            writeString(os_type)
            writeString(password_instruction_text)
            // Copying into a local lets the null check smart-cast to Boolean, which a var property
            // such as consent_form_agree could not be.
            val passwordResetRequired = password_reset_required
            if (passwordResetRequired == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (passwordResetRequired) 1 else 0)
            }
            // A null list is written so that createStringArrayList returns null again, and an
            // empty list comes back empty.
            writeStringList(preferred_languages)
            val profileComplete = profile_complete
            if (profileComplete == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (profileComplete) 1 else 0)
            }
            writeString(profile_image)
            writeString(resource_id)
            writeString(resource_type)
            writeString(role_name)
            // Unlike the flags, the value here is the raw count, so 5 is written as 1 then 5 and
            // read back with readInt.
            val signInCount = sign_in_count
            if (signInCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(signInCount)
            }
            val termsAndConditions = terms_and_conditions
            if (termsAndConditions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (termsAndConditions) 1 else 0)
            }
            // This is the last flag written and is read back by the second-to-last constructor
            // argument.
            val consentFormAgree = consent_form_agree
            if (consentFormAgree == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (consentFormAgree) 1 else 0)
            }
            // The username must stay last on both sides, because it is the final read in
            // createFromParcel.
            writeString(username)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0
}

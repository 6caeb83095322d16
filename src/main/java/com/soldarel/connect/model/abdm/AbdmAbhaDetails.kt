/*
 * A profile record of nullable fields that can be sent through an Android Parcel, encoded and
 * decoded by hand. writeToParcel writes every field in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order before rebuilding the object with
 * named arguments. Nothing in the stream marks which field a value belongs to, so a field added,
 * removed or moved in one method must change in the other at the same position. Otherwise every
 * later value is read into the wrong field.
 */
package com.soldarel.connect.model.abdm

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null, so callers can supply any subset by name. The
 * generated equals, hashCode and copy cover all properties, including the contents of auth_methods
 * and tags.
 */
data class AbdmAbhaDetails(
    val id: Int? = null,
    val abha_number: String? = null,
    val preferred_abha_address: String? = null,
    val mobile: String? = null,
    val first_name: String? = null,
    val middle_name: String? = null,
    val last_name: String? = null,
    val name: String? = null,
    val year_of_birth: Int? = null,
    val day_of_birth: Int? = null,
    val month_of_birth: Int? = null,
    val gender: String? = null,
    val email: String? = null,
    val profile_photo: String? = null,
    val status: String? = null,
    val state_code: Int? = null,
    val district_code: Int? = null,
    val sub_district_code: Int? = null,
    val village_code: Int? = null,
    val town_code: Int? = null,
    val ward_code: Int? = null,
    val pincode: Int? = null,
    val address: String? = null,
    val kyc_photo: String? = null,
    val state_name: String? = null,
    val district_name: String? = null,
    val subdistrict_name: String? = null,
    val village_name: String? = null,
    val town_name: String? = null,
    val ward_name: String? = null,
    val auth_methods: List<String>? = null,
    val tags: Map<String, String>? = null,
    val kyc_verified: Boolean? = null,
    val verification_status: String? = null,
    val verification_type: String? = null,
    val email_verified: Boolean? = null,
    val abha_card: String? = null,
    val child_id: Int? = null,
    val clinic_id: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val is_pdf: Boolean? = null,
    val created_by_qr: Boolean? = null,
    val doctorz_verified: Boolean? = null,
    val created_by_qr_at: String? = null
) : Parcelable {

    // Returns 0 because no property holds a file descriptor or other special object that the
    // Parcelable contract would need flagged.
    override fun describeContents(): Int = 0

    // Nullable numbers, booleans and the tag map are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id takes one int slot (0), while a present id takes two. For example, id = 42
        // writes 1 then 42. The reader must consume the flag before deciding whether a value
        // follows.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Strings need no presence flag because Parcel.writeString accepts null and readString
        // returns it again.
        dest.writeString(abha_number)
        dest.writeString(preferred_abha_address)
        dest.writeString(mobile)
        dest.writeString(first_name)
        dest.writeString(middle_name)
        dest.writeString(last_name)
        dest.writeString(name)
        // Year, day and month are flagged separately, so a partial date such as a year alone
        // survives the round trip with the other two still null.
        if (year_of_birth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year_of_birth)
        }
        if (day_of_birth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(day_of_birth)
        }
        if (month_of_birth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(month_of_birth)
        }
        dest.writeString(gender)
        dest.writeString(email)
        dest.writeString(profile_photo)
        dest.writeString(status)
        // The seven location codes from state_code to pincode are written in this order, and
        // createFromParcel reads them into state, district, subDistrict, village, town, ward and
        // pin in the same sequence.
        if (state_code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(state_code)
        }
        if (district_code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(district_code)
        }
        if (sub_district_code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sub_district_code)
        }
        if (village_code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(village_code)
        }
        if (town_code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(town_code)
        }
        if (ward_code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ward_code)
        }
        if (pincode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pincode)
        }
        dest.writeString(address)
        dest.writeString(kyc_photo)
        dest.writeString(state_name)
        dest.writeString(district_name)
        dest.writeString(subdistrict_name)
        dest.writeString(village_name)
        dest.writeString(town_name)
        dest.writeString(ward_name)
        // Parcel.writeStringList records a null list differently from an empty one, and
        // createStringArrayList on the reading side gives back null or an empty list to match.
        dest.writeStringList(auth_methods)
        // The tag map is written as a flag, then its size, then each key and value in the map's
        // iteration order. For example, {"a": "x"} writes 1, 1, "a", "x", and an empty map writes
        // 1, 0.
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            for (e in tags.entries) {
                dest.writeString(e.key)
                dest.writeString(e.value)
            }
        }
        // Booleans use two ints when present. True writes 1, 1 and false writes 1, 0, while null
        // writes a single 0, so false and null stay distinct.
        if (kyc_verified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (kyc_verified) 1 else 0)
        }
        dest.writeString(verification_status)
        dest.writeString(verification_type)
        if (email_verified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (email_verified) 1 else 0)
        }
        dest.writeString(abha_card)
        // Both ids use the same flag-then-value layout as id, read back as childId and clinicId.
        if (child_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(child_id)
        }
        if (clinic_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(clinic_id)
        }
        dest.writeString(created_at)
        dest.writeString(updated_at)
        // The three trailing booleans are written as is_pdf, created_by_qr, then doctorz_verified.
        // The reader decodes them in that order into isPdf, createdByQr and doctorzVerified.
        if (is_pdf == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_pdf) 1 else 0)
        }
        if (created_by_qr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (created_by_qr) 1 else 0)
        }
        if (doctorz_verified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (doctorz_verified) 1 else 0)
        }
        // This is the last value written, and createFromParcel reads createdByQrAt last, so both
        // methods end at the same point in the stream.
        dest.writeString(created_by_qr_at)
    }

    // A companion object named CREATOR becomes the static CREATOR field that the Android
    // Parcelable mechanism looks up to rebuild instances of this class.
    companion object CREATOR : Parcelable.Creator<AbdmAbhaDetails> {
        override fun createFromParcel(parcel: Parcel): AbdmAbhaDetails {
            // Kotlin evaluates the condition first, so the flag int is always consumed. The value
            // int is read only when the flag is nonzero, which mirrors the one-or-two-slot layout
            // of writeToParcel.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val abhaNumber = parcel.readString()
            val preferred = parcel.readString()
            val mobile = parcel.readString()
            val firstName = parcel.readString()
            val middleName = parcel.readString()
            val lastName = parcel.readString()
            val name = parcel.readString()
            val year = if (parcel.readInt() == 0) null else parcel.readInt()
            val day = if (parcel.readInt() == 0) null else parcel.readInt()
            val month = if (parcel.readInt() == 0) null else parcel.readInt()
            val gender = parcel.readString()
            val email = parcel.readString()
            val profilePhoto = parcel.readString()
            val status = parcel.readString()
            val state = if (parcel.readInt() == 0) null else parcel.readInt()
            val district = if (parcel.readInt() == 0) null else parcel.readInt()
            val subDistrict = if (parcel.readInt() == 0) null else parcel.readInt()
            val village = if (parcel.readInt() == 0) null else parcel.readInt()
            val town = if (parcel.readInt() == 0) null else parcel.readInt()
            val ward = if (parcel.readInt() == 0) null else parcel.readInt()
            val pin = if (parcel.readInt() == 0) null else parcel.readInt()
            val address = parcel.readString()
            val kycPhoto = parcel.readString()
            val stateName = parcel.readString()
            val districtName = parcel.readString()
            val subDistrictName = parcel.readString()
            val villageName = parcel.readString()
            val townName = parcel.readString()
            val wardName = parcel.readString()
            // This is the counterpart of writeStringList. It returns a new ArrayList, or null when
            // a null list was written.
            val authMethods = parcel.createStringArrayList()
            // The tag map is rebuilt from the flag, size and pairs written by writeToParcel. A
            // LinkedHashMap keeps the pairs in the order they were written, and the size read from
            // the stream is passed as its initial capacity.
            val tags = when {
                parcel.readInt() == 0 -> null
                else -> {
                    val size = parcel.readInt()
                    // Keys and values are held as nullable here because readString's return type
                    // is nullable. The map is then cast to the declared non-null type, and that
                    // generic cast is not checked at runtime.
                    val m = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        val k = parcel.readString()
                        val v = parcel.readString()
                        m[k] = v
                    }
                    @Suppress("UNCHECKED_CAST")
                    m as Map<String, String>
                }
            }
            // After a 1 flag, any nonzero int decodes as true and only 0 decodes as false. This
            // matches the 1/0 values that writeToParcel emits.
            val kycVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val verificationStatus = parcel.readString()
            val verificationType = parcel.readString()
            val emailVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val abhaCard = parcel.readString()
            val childId = if (parcel.readInt() == 0) null else parcel.readInt()
            val clinicId = if (parcel.readInt() == 0) null else parcel.readInt()
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            val isPdf = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val createdByQr = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val doctorzVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val createdByQrAt = parcel.readString()

            // Named arguments decouple the constructor's parameter order from the read order. Only
            // the sequence of reads above has to follow writeToParcel.
            return AbdmAbhaDetails(
                id = id,
                abha_number = abhaNumber,
                preferred_abha_address = preferred,
                mobile = mobile,
                first_name = firstName,
                middle_name = middleName,
                last_name = lastName,
                name = name,
                year_of_birth = year,
                day_of_birth = day,
                month_of_birth = month,
                gender = gender,
                email = email,
                profile_photo = profilePhoto,
                status = status,
                state_code = state,
                district_code = district,
                sub_district_code = subDistrict,
                village_code = village,
                town_code = town,
                ward_code = ward,
                pincode = pin,
                address = address,
                kyc_photo = kycPhoto,
                state_name = stateName,
                district_name = districtName,
                subdistrict_name = subDistrictName,
                village_name = villageName,
                town_name = townName,
                ward_name = wardName,
                auth_methods = authMethods,
                tags = tags,
                kyc_verified = kycVerified,
                verification_status = verificationStatus,
                verification_type = verificationType,
                email_verified = emailVerified,
                abha_card = abhaCard,
                child_id = childId,
                clinic_id = clinicId,
                created_at = createdAt,
                updated_at = updatedAt,
                is_pdf = isPdf,
                created_by_qr = createdByQr,
                doctorz_verified = doctorzVerified,
                created_by_qr_at = createdByQrAt
            )
        }

        /**
         * Supplies the typed, null-filled array that the Parcelable contract requires when a whole
         * array of these objects is read from a Parcel.
         */
        override fun newArray(size: Int): Array<AbdmAbhaDetails?> = arrayOfNulls(size)
    }
}

/*
 * Holds one patient's profile as a parcelable data class whose every property is a nullable var
 * defaulting to null, so an instance can start empty and be filled field by field; Parcelize
 * generates the Parcelable code, and the optional parent and parents fields nest Parent objects.
 */
package com.soldarel.connect.model.patient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A simple data class to represent patient info
 * */
@Parcelize
data class Patient(
        var id: Int? = null,
        var gender: String? = null,
        var dob: String? = null,
        var profile_image: String? = null,
        var is_member: Boolean? = null,
        var aadhaar_no: String? = null,
        var registered_on: String? = null,
        var name: String? = null,
        var records_uploaded: String? = null,
        var is_active: Boolean? = null,
        var send_promo_message: Boolean? = null,
        var assigned_chart_type: String? = null,
        var edd: String? = null,
        var lmp: String? = null,
        var dob_not_known: Boolean? = null,
        var uid: String? = null,
        var preferred_language: String? = null,
        var pid: String? = null,
        var child_mobile: String? = null,
        var parent_name: String? = null,
        var email: String? = null,
        var mobile: String? = null,
        var firebase_id: String? = null,
        var primary_doctor: String? = null,
        var parent: Parent? = null,
        var parents: MutableList<Parent>? = null
) : Parcelable {

    /**
     * Replaces the data-class toString, which would print every field, so strings built from a
     * Patient show only the name and omit fields such as mobile, email and aadhaar_no; a patient
     * with no name prints "Patient(name=null)".
     */
    override fun toString(): String {
        return "Patient(name=$name)"
    }
}

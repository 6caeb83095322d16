/*
 * Holds the new mobile number as a Long, the old one as a String, and optional child and doctor
 * ids.
 */
package com.soldarel.connect.model.user

data class ChangeMobile (
    var new_mobile_no: Long? = null,
    var old_mobile_no: String? = null,
    var child_id: Int? = null,
    var doctor_id: Int? = null,
)

/*
 * Mutable record with snake_case fields for statuses, text, recorded date and note.
 */
package com.soldarel.connect.model.abdm

data class AbdmAllergy(
    var clinical_status: String? = null,
    var verification_status: String? = null,
    var text: String? = null,
    var recorded_date: String? = null,
    var note: String? = null
)

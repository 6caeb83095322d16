package com.soldarel.connect.model.searchAndAddDoctor

import com.soldarel.connect.model.dashboard.DoctorResource

/**
 * A doctor found by name; resource_id is the doctor id to assign. Inactive doctors are not
 * offered.
 */
data class SearchDoctorResponse(
    val name: String? = null,
    val gender: String? = null,
    val profile_image: String? = null,
    val is_active: Boolean? = null,
    val resource_id: String? = null,
    val resource: DoctorResource? = null
)

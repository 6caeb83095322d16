package com.soldarel.connect.model.clinic

/**
 * A clinic location of the app; only active ones can be picked.
 */
data class MultiClinicLocation(
    val location: String? = "",
    val name: String? = "",
    val active: Boolean = false
)

package com.soldarel.connect.model.dashboard

/**
 * The clinic this app is made for, with its pharmacy numbers.
 */
data class PersonalizedClinicApp(
    val id: String? = "",
    val pharmacy_contact_1: String? = "",
    val pharmacy_contact_2: String? = ""
)

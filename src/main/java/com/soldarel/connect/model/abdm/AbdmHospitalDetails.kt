/*
 * Holds a hospital's name, licence number, mobile and email, all optional.
 */
package com.soldarel.connect.model.abdm

data class AbdmHospitalDetails(
    var name: String? = null,
    var licence_number: String? = null,
    var mobile: String? = null,
    var email: String? = null
)

/*
 * Mutable patient holder; every field is a nullable String defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class AbdmPatientDetails(
    var name: String? = null,
    var gender: String? = null,
    var dob: String? = null,
    var mobile: String? = null,
)

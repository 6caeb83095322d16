/*
 * Holds one PatientShare as its patient field, which is null by default.
 */
package com.soldarel.connect.model.abdm

data class ProfileShare(
    var patient: PatientShare? = null
)

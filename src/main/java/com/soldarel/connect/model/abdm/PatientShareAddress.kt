/*
 * Holds the parts of a patient's postal address, each nullable and null by default.
 */
package com.soldarel.connect.model.abdm

data class PatientShareAddress(
    var line: String? = null,
    var district: String? = null,
    var state: String? = null,
    var pinCode: String? = null
)

/*
 * Wrapper carrying a single patient, which is null when none is set.
 */
package com.soldarel.connect.model.abdm

data class LinkedFacilityPatientResponse(
    var patient: LinkedFacilityPatient? = null
)

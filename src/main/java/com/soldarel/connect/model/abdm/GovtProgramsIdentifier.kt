package com.soldarel.connect.model.abdm

/**
 * The facility id (the HIP id) and name of a government programme.
 */
data class GovtProgramsIdentifier(
    var id: String? = null,
    var name: String? = null
)

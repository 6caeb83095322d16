/*
 * Describes a government program with id, identifier, facility types, a HIP flag and a free-form
 * attributes map.
 */
package com.soldarel.connect.model.abdm

data class GovtPrograms(
    var id: Int? = null,
    var identifier: GovtProgramsIdentifier? = null,
    var facilityType: List<String>? = null,
    var isHIP: Boolean? = null,
    var attributes: Map<String, Any>? = null
)

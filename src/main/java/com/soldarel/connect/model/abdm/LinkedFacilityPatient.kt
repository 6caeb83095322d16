/*
 * Patient record with an id and a nullable list of links.
 */
package com.soldarel.connect.model.abdm

data class LinkedFacilityPatient(
    var id: String? = null,
    var links: List<LinkedFacilityLink>? = null
)

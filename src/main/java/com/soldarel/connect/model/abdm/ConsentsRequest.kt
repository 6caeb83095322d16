/*
 * Carries one consent request with nested purpose, patient, HIU, requester and permission objects;
 * every field is nullable and defaults to null.
 */
package com.soldarel.connect.model.abdm

data class ConsentsRequest(
    var requestId: String? = null,
    var createdAt: String? = null,
    var lastUpdated: String? = null,
    var status: String? = null,
    var purpose: ConsentsPurpose? = null,
    var patient: ConsentsPatient? = null,
    var hiu: ConsentsHIU? = null,
    var requester: ConsentsRequester? = null,
    var hiTypes: List<String>? = null,
    var permission: ConsentsPermission? = null
)

/*
 * Holds one approved consent's details. Every field is nullable and defaults to null, so an
 * instance can be built empty and filled in part.
 */
package com.soldarel.connect.model.abdm

/**
 * keepArtefactsWithConsentId keeps an artefact only when its consentDetail has a non-null
 * consentId.
 */
data class ConsentApproved(
    var schemaVersion: String? = null,
    var consentId: String? = null,
    var createdAt: String? = null,
    var lastUpdated: String? = null,
    var patient: ConsentsPatient? = null,
    var careContexts: List<ConsentsCareContext>? = null,
    var purpose: ConsentsPurpose? = null,
    var hip: ConsentsHIP? = null,
    var hiu: ConsentsHIU? = null,
    var consentManager: ConsentsConsentManager? =null,
    var requester: ConsentsRequester? =null,
    var hiTypes: List<String>? = null,
    var permission: ConsentsPermission? = null
)

package com.soldarel.connect.model.abdm

/**
 * Entries whose consentDetail is null are dropped by keepArtefactsWithConsentId.
 */
data class ConsentsApprovedList(
    var status: String? = null,
    var consentDetail: ConsentApproved? = null
)

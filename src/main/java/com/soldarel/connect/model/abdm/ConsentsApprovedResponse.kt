package com.soldarel.connect.model.abdm

data class ConsentsApprovedResponse(
    var consentArtefacts: ArrayList<ConsentsApprovedList>? = null,
    var size: Int? = null,
    var limit: Int? = null
) {

    // Keeps only the artefacts whose consent detail carries a consent id
    fun keepArtefactsWithConsentId(response: ConsentsApprovedResponse?): ArrayList<ConsentsApprovedList> {
        // A null response, null list or null consentDetail all count as no id; order is kept.
        val modifiedArtefacts = response?.consentArtefacts?.filter { it.consentDetail?.consentId != null }
        // Always returns a fresh list, empty rather than null when nothing passes.
        return (modifiedArtefacts?.toCollection(ArrayList()) ?: ArrayList())
    }

}

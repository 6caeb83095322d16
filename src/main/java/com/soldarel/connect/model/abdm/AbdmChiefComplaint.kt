/*
 * Holds one complaint's status, text and recorded date, and splits a complaint list by whether
 * clinical_status equals exactly "Recurrence".
 */
package com.soldarel.connect.model.abdm

data class AbdmChiefComplaint(
    var clinical_status: String? = null,
    var text: String? = null,
    var recorded_date: String? = null
) {
    fun filterRecurrenceComplaints(complaints: List<AbdmChiefComplaint>?): List<AbdmChiefComplaint> {
        return complaints?.filter {
            it.clinical_status == "Recurrence"
        } ?: emptyList()
    }

    /**
     * A null status lands here as a chief complaint; both filters return an empty list for null
     * input.
     */
    fun filterChiefComplaints(complaints: List<AbdmChiefComplaint>?): List<AbdmChiefComplaint> {
        return complaints?.filter {
            it.clinical_status != "Recurrence"
        } ?: emptyList()
    }
}

/*
 * Mutable patient record grouping nullable care contexts with reference, display, type and count
 * fields.
 */
package com.soldarel.connect.model.abdm

data class AbdmPatientRecord(
    var referenceNumber: String? = null,
    var display: String? = null,
    var careContexts: List<LinkRecordCareContext>? = null,
    var hiType: String? = null,
    var count: Int? = null
) {
    /**
     * Reads only its argument, not this record; null lists count as empty, so [a,b] plus null
     * gives [a,b].
     */
    fun getAllCareContexts(patients: List<AbdmPatientRecord>?): List<LinkRecordCareContext> {
        return patients?.flatMap { it.careContexts ?: emptyList() } ?: emptyList()
    }
}

/*
 * Mutable aggregate of practitioner, organization, patient and document details plus lists of
 * chief complaints, allergies, service and medication requests and observations; every part is
 * nullable and defaults to null.
 */
package com.soldarel.connect.model.abdm

data class BundleObject(
    var practitioner: AbdmPractitioner? = null,
    var organization: AbdmHospitalDetails? = null,
    var patient: AbdmPatientDetails? = null,
    var chief_complaints: List<AbdmChiefComplaint>? = null,
    var allergies: List<AbdmAllergy>? = null,
    var service_request: List<AbdmServiceRequest>? = null,
    var medication_request: List<AbdmMedicationRequest>? = null,
    var observations: List<AbdmObservation>? = null,
    var document: AbdmDocument? = null
)

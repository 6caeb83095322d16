/*
 * Holds the list of clinic services, which is empty by default but can be null.
 */
package com.soldarel.connect.model.clinic

data class ClinicsServicesResponse(
    val clinic_services: List<ClinicsServices>? = ArrayList()
)

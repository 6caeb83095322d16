/*
 * Holds the list of clinic departments, which is empty by default but can be null.
 */
package com.soldarel.connect.model.clinic

data class ClinicsDepartmentResponse(
    val clinic_departments: List<ClinicsDepartment>? = ArrayList()
)

package com.soldarel.connect.adapters

import com.soldarel.connect.model.clinic.ClinicsDepartment

/**
 * Two callbacks: one for a tapped department, and one for a search's result count.
 */
interface DepartmentListener {
    fun openItem(data: ClinicsDepartment)
    fun searchResult(count: Int)
}

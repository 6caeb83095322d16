package com.soldarel.connect.adapters

import com.soldarel.connect.model.dashboard.ChildDoctor

/**
 * Two callbacks: one for a tapped doctor, and one for a search's result count.
 */
interface SearchDoctorListener {
    fun openItem(data: ChildDoctor)
    fun searchResult(resultCount: Int)
}

package com.soldarel.connect.adapters

import com.soldarel.connect.model.clinic.ClinicsServices

/**
 * Two callbacks: one for a tapped clinic service, and one for a search's result count.
 */
interface ServiceListener {
    fun openItem(data: ClinicsServices)
    fun searchResult(count: Int)
}

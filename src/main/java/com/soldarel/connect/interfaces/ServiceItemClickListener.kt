package com.soldarel.connect.interfaces

import com.soldarel.connect.model.clinic.ClinicsServices

/**
 * Told which clinic service the user tapped.
 */
interface ServiceItemClickListener {
    fun onItemClickListener(clinicsServices: ClinicsServices)
}

package com.soldarel.connect.adapters.lab

import com.soldarel.connect.model.lab.LabTrend

/**
 * Told which lab value row was tapped and what to do with it (e.g. "update_value").
 */
interface PatientLabTrendItemListener {
    fun updateLabTrend(labTrend: LabTrend, type: String)
}

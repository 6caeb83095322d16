package com.soldarel.connect.model.lab

/**
 * Changes a doctor's lab test settings.
 */
data class AddLabTrendRequest(
    var doctor_lab_trend_test: AddLabTrend? = null
)

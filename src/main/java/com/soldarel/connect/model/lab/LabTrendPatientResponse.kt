package com.soldarel.connect.model.lab

/**
 * The child's tests, the values recorded for them, and the doctors' settings of those tests.
 */
data class LabTrendPatientResponse(
    val child_lab_trends: ArrayList<LabTrend>? = ArrayList(),
    val child_tests: ArrayList<LabTrend>? = ArrayList(),
    val doctor_lab_trend_tests: ArrayList<LabTrend>? = ArrayList()
)

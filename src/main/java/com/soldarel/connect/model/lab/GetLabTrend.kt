package com.soldarel.connect.model.lab

/**
 * Asks for the lab tests of the child's doctors.
 */
data class GetLabTrend(
    var doctor_ids: ArrayList<String>? = ArrayList()
)

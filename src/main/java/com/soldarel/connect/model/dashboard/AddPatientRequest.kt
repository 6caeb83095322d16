package com.soldarel.connect.model.dashboard

/**
 * Body of the add and update patient calls.
 */
data class AddPatientRequest(
    val child: Child = Child()
)

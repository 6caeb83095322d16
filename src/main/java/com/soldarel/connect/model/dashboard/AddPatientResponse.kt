/*
 * Reply that holds the server's message, which is empty by default.
 */
package com.soldarel.connect.model.dashboard

data class AddPatientResponse(
    val message: String? = ""
)

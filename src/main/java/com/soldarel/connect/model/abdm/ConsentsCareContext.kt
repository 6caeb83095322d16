/*
 * Pairs a patient reference with a care context reference, both nullable strings.
 */
package com.soldarel.connect.model.abdm

data class ConsentsCareContext(
    var patientReference: String? = null,
    var careContextReference: String? = null,
)

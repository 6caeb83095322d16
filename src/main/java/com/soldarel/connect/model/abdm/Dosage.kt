/*
 * Holds a medication instruction and route as optional free text.
 */
package com.soldarel.connect.model.abdm

data class Dosage(
    var instruction: String? = null,
    var route: String? = null
)

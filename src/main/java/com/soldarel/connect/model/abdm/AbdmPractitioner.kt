/*
 * Mutable practitioner holder with nullable name and licence_number, both defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class AbdmPractitioner(
    var name: String? = null,
    var licence_number: String? = null,
)

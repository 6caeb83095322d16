/*
 * Holds one nullable id string that stays mutable after construction and defaults to null.
 */
package com.soldarel.connect.model.abdm

data class ConsentsPatient(
    var id: String? = null
)

/*
 * One observation, with its text, a numeric value and that value's unit.
 */
package com.soldarel.connect.model.abdm

data class AbdmObservation(
    var text: String? = null,
    var value: Double?=null,
    var unit: String?=null,
)

/*
 * Groups a string unit with nullable integer value and repeats, none of them validated.
 */
package com.soldarel.connect.model.abdm

data class ConsentsFrequency(
    var unit: String? = null,
    var value: Int? = null,
    var repeats: Int? = null
)

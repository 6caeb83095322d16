/*
 * Holds from and to as plain strings, with no parsing or ordering checks.
 */
package com.soldarel.connect.model.abdm

data class ConsentsDateRange(
    var from: String? = null,
    var to: String? = null
)

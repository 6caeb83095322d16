/*
 * Holds value, type and system strings, each mutable and starting null.
 */
package com.soldarel.connect.model.abdm

data class ConsentsIdentifier(
    var value: String? = null,
    var type: String? = null,
    var system: String? = null,
)

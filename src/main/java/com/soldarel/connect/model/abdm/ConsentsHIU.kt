/*
 * Wraps a single nullable id string, which data class equality compares.
 */
package com.soldarel.connect.model.abdm

data class ConsentsHIU(
    var id: String? = null,
)

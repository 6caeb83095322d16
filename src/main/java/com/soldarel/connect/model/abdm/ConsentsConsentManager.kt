/*
 * Holds one nullable id string, which stays null when built without arguments.
 */
package com.soldarel.connect.model.abdm

data class ConsentsConsentManager(
    var id: String? = null
)

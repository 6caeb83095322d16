/*
 * Carries nullable id, name and type strings, all defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class ConsentsHIP(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
)

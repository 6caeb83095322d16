/*
 * Pairs an error code with its message; both default to null.
 */
package com.soldarel.connect.model.abdm

data class AbdmErrorDetails(
    var code: String? = null,
    var message: String? = null
)

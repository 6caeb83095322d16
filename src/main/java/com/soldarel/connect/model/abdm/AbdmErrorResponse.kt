/*
 * Wraps a single nullable AbdmErrorDetails in its error field.
 */
package com.soldarel.connect.model.abdm

data class AbdmErrorResponse(
    var error: AbdmErrorDetails? = null
)

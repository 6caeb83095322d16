/*
 * Read-only pair of abhaAddress and txnId, both nullable and defaulting to null.
 */
package com.soldarel.connect.model.abdm

data class AbdmSwitchProfileRequest(
    val abhaAddress: String? = null,
    val txnId: String? = null
)

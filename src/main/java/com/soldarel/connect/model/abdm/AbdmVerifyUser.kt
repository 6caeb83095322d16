/*
 * Nullable pair of an abhaAddress and a transaction id, txnId.
 */
package com.soldarel.connect.model.abdm

data class AbdmVerifyUser(
    val abhaAddress: String?=null,
    val txnId: String?=null,
)

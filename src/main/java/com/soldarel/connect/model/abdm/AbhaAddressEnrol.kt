/*
 * Transaction id, chosen abhaAddress and a nullable integer preferred flag.
 */
package com.soldarel.connect.model.abdm

data class AbhaAddressEnrol(
    val txnId: String?=null,
    val abhaAddress: String?=null,
    val preferred: Int?=null
)

/*
 * Mutable pair of an ABHA address and ABHA number, both nullable.
 */
package com.soldarel.connect.model.abdm

data class AbhaDetails (var abha_address: String? = null,var abha_number: String? = null)

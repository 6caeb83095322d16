/*
 * Mutable request fields: scope list, login hint, login id, otpSystem.
 */
package com.soldarel.connect.model.abdm

data class AbhaAddress(
    var scope: List<String>?=null,
    var loginHint: String?=null,
    var loginId: String?=null,
    var otpSystem: String?=null,
)

/*
 * Holds a transaction id, a message, an auth result and UserAbhaAddress entries, all nullable,
 * with only authResult read-only.
 */
package com.soldarel.connect.model.abdm

data class UpdateMobileEmailOTPResponse(
    var txnId:String?=null,
    var message:String?=null,
    val authResult :String?=null,
    var users:ArrayList<UserAbhaAddress>?=null

)

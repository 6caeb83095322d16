/*
 * Holds one log entry as plain values, each defaulting to an empty string or zero.
 */
package com.soldarel.connect.model.doctor

data class SendbirdLog(
    val appBundleId: String = "",
    val logDetails: String = "",
    val metaDetails: String = "",
    val loggedAt: String = "",
    val mobileNumber: String = "",
    val platform: String = "",
    val userId: Int = 0
)

/*
 * Holds one log record, and toMap turns it into a map keyed by the property names, with userId
 * kept as an Int among string values.
 */
package com.soldarel.connect.sendbird.utils

data class LogEntry(
    val loggedAt: String,
    val platform: String,
    val appName: String,
    val appBundleId: String,
    val userId: Int,
    val mobileNumber: String,
    val logDetails: String
) {
    fun toMap(): Map<String, Any> = mapOf(
        "loggedAt" to this.loggedAt,
        "platform" to this.platform,
        "appName" to this.appName,
        "appBundleId" to this.appBundleId,
        "userId" to this.userId,
        "mobileNumber" to this.mobileNumber,
        "logDetails" to this.logDetails
    )
}

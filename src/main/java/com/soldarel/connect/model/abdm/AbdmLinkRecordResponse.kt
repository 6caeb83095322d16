/*
 * Carries an optional data payload plus nullable message and error strings; nothing stops data and
 * error from both being set.
 */
package com.soldarel.connect.model.abdm

data class AbdmLinkRecordResponse(
    var data: AbdmLinkRecord? = null,
    var message: String? = null,
    var error: String? = null
)

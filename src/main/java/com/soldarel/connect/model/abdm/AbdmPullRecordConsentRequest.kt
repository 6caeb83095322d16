/*
 * Wraps an AbdmPullRecord as consent, with a nullable phr_request flag.
 */
package com.soldarel.connect.model.abdm

data class AbdmPullRecordConsentRequest(
    var consent: AbdmPullRecord? = null,
    var phr_request: Boolean? = null
)

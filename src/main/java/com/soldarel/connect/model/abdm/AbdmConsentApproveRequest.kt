/*
 * Request body carrying an optional list of AbdmPullRecord consents.
 */
package com.soldarel.connect.model.abdm

data class AbdmConsentApproveRequest(
    var consents: ArrayList<AbdmPullRecord>? = null
)

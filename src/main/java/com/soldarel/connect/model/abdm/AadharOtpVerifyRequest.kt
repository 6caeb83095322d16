/*
 * Top-level body that nests the auth data and consent, each optional.
 */
package com.soldarel.connect.model.abdm

data class AadharOtpVerifyRequest(
    val authData: AadharOtpVerifyAuth? = null,
    val consent: AadharOtpVerifyConsent? = null
)

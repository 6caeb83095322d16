/*
 * Consent code and version, each defaulting to null when omitted.
 */
package com.soldarel.connect.model.abdm

data class AadharOtpVerifyConsent(
    val code: String? = null,
    val version: String? = null
)

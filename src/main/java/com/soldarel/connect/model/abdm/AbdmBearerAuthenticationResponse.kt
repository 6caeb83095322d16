package com.soldarel.connect.model.abdm

/**
 * The gateway session; accessToken is sent as the bearer token of ABDM calls.
 */
data class AbdmBearerAuthenticationResponse(
    var accessToken: String? = null
)

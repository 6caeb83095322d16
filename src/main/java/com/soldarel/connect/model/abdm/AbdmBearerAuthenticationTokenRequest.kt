/*
 * Client id and secret, both required; neither field has a default.
 */
package com.soldarel.connect.model.abdm

data class AbdmBearerAuthenticationTokenRequest(
    val clientId: String,
    val clientSecret: String
)

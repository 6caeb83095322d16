/*
 * Nullable holder for an access token, a refresh token and their expiry values.
 */
package com.soldarel.connect.model.abdm

data class AbdmToken(
    val token: String?=null,
    val expiresIn: Int?=null,
    val refreshToken: String?=null,
    val refreshExpiresIn: Int?=null,
)

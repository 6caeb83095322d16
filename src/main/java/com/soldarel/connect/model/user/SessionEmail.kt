package com.soldarel.connect.model.user

import com.google.gson.annotations.SerializedName

/**
 * Google sign-in session: login is the e-mail address, idToken the Google id token.
 */
data class SessionEmail(
    val login: String? = "",
    @SerializedName("device_id") val deviceId: String? = "",
    @SerializedName("notification_token") val deviceToken: String? = "",
    @SerializedName("id_token") val idToken: String? = ""
)

package com.soldarel.connect.model.user

import com.google.gson.annotations.SerializedName

/**
 * OTP sign-in session: the mobile number, the OTP typed, the device id and the push token.
 */
data class Session(
    val mobile: String? = "",
    val otp: String? = "",
    @SerializedName("device_id") val deviceId: String? = "",
    @SerializedName("notification_token") val token: String? = ""
)

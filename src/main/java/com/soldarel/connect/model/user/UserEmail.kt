package com.soldarel.connect.model.user

import com.google.gson.annotations.SerializedName

/**
 * The user sent by the Google sign-up; provider names the sign-in service and idToken is its
 * token.
 */
data class UserEmail(
    val name: String? = "",
    val mobile: String? = "",
    @SerializedName("language_code") val languageCode: String? = "",
    @SerializedName("profile_image") val imageUrl: String? = "",
    val email: String? = "",
    val gender: String? = "",
    val dob: String? = "",
    @SerializedName("country_code") val countryCode: String? = "",
    val provider: String? = "",
    @SerializedName("id_token") val idToken: String? = ""
)

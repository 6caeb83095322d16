package com.soldarel.connect.model.user

import com.google.gson.annotations.SerializedName

/**
 * The user sent by the mobile sign-up. country_code defaults to India (91).
 */
data class User(
    val name: String? = "",
    val mobile: String? = "",
    @SerializedName("language_code") val languageCode: String? = "",
    @SerializedName("profile_image") val imageUrl: String? = "",
    val email: String? = "",
    val gender: String? = "",
    val dob: String? = "",
    @SerializedName("country_code") val countryCode: Int = 91
)

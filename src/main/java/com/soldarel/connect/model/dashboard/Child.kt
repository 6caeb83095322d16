package com.soldarel.connect.model.dashboard

import com.google.gson.annotations.SerializedName

/**
 * A patient as sent when adding or updating one. relation is null for pets, which carry species
 * and breed instead.
 */
data class Child(
    @SerializedName("dob") val dateOfBirth: String? = "",
    val gender: String? = "",
    val name: String? = "",
    @SerializedName("profile_image") val profilePicture: String? = "",
    val relation: String? = "",
    val mobile: String? = "",
    @SerializedName("firebase_id") val firebaseToken: String? = null,
    val species: String? = null,
    val breed: String? = null
)

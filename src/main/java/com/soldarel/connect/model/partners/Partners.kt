/*
 * Holds one partner record as parsed from JSON by Gson, each property bound to its snake_case key
 * through @SerializedName. Renaming a Kotlin property is safe, but each annotation value must stay
 * equal to the server's key or that field stops being filled. Prices, coordinates and distance
 * travel as plain numbers.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-arg constructor and Gson creates instances
 * without calling this one. The arrayListOf() defaults then apply only to objects built in Kotlin,
 * and a key missing from the JSON leaves its field null despite the non-null type.
 */
data class Partners(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("contact_person_name") var contactPersonName: String,
    @SerializedName("primary_mobile_number") var primaryMobileNumber: String,
    @SerializedName("mobile_number") var mobileNumber: ArrayList<String> = arrayListOf(),
    @SerializedName("email") var email: ArrayList<String> = arrayListOf(),
    @SerializedName("address") var address: String,
    @SerializedName("pincode") var pincode: Int,
    @SerializedName("area") var area: String,
    @SerializedName("city") var city: String,
    @SerializedName("state") var state: String,
    @SerializedName("country") var country: String,
    @SerializedName("is_active") var isActive: Boolean,
    @SerializedName("is_internal") var isInternal: Boolean,
    @SerializedName("partner_type") var partnerType: String,
    @SerializedName("soldarel_cashback_txn_percentage") var soldarelPercentage: Float,
    @SerializedName("discount_percentage") var discountPercentage: Float,
    @SerializedName("cashback_percentage") var cashbackPercentage: Float,
    @SerializedName("google_map_link") var googleMapLink: String,
    @SerializedName("lat") var lat: Double,
    @SerializedName("lng") var lng: Double,
    @SerializedName("created_at") var createdAt: String,
    @SerializedName("updated_at") var updatedAt: String,
    @SerializedName("distance_in_km") var distance: Double,
)

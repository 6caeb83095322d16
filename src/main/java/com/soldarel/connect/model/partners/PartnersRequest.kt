/*
 * Request payload whose fields all default to null; Gson omits null fields unless configured
 * otherwise, so unset options never appear.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class PartnersRequest(
    @SerializedName("filters") var filters : PartnerFilter ?= null,
    @SerializedName("app_id") var appId: String ?= null,
    @SerializedName("fields") var fields: String ?= null,
    @SerializedName("refresh") var refresh: Int ?= null
)

/*
 * Gson model of the "partners" array, starting as an empty list.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class PartnersData(
    @SerializedName("partners") var partnersList: ArrayList<Partners> = arrayListOf()
)

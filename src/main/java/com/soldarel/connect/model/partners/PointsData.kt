/*
 * Gson wrapper holding the points reply's "data" object, null when absent.
 */
package com.soldarel.connect.model.partners

import com.google.gson.annotations.SerializedName

data class PointsData(
    @SerializedName("data") var data: Points? = null
)

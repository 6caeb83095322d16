/*
 * Holds the handouts that match a search, an empty list by default.
 */
package com.soldarel.connect.model.handouts

data class SearchHandoutsResponse(
    val result: List<HandoutData>? = ArrayList()
)

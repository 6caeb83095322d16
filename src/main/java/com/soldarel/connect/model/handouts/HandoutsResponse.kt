/*
 * Holds a list of handouts in result, an empty list by default.
 */
package com.soldarel.connect.model.handouts

data class HandoutsResponse(
    val result: List<HandoutData>? = ArrayList()
)

package com.soldarel.connect.model.handouts

/**
 * The child's handouts and, separately, those marked as favourite.
 */
data class HandoutListingResponse(
    val child_handouts: List<HandoutData>? = ArrayList(),
    val favourites: List<HandoutData>? = ArrayList()
)

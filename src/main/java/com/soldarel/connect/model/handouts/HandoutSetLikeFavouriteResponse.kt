package com.soldarel.connect.model.handouts

/**
 * handout holds the flags as they stand after the change.
 */
data class HandoutSetLikeFavouriteResponse(
    val message: String? = "",
    val handout: HandoutFlags? = null
)

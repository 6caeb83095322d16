package com.soldarel.connect.model.livehealth

/**
 * code is 200 when the booking was made.
 */
data class LiveHealthBookTestResponse(
    var code: Int? = null
)

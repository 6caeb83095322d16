package com.soldarel.connect.model.livehealth

/**
 * The lab's tests and profiles; code is 200 when the lab answered the request.
 */
data class LiveHealthTestResponse(
    var code: Int? = null,
    var testList: ArrayList<LiveHealthTest>? = null
)

/*
 * Wraps an optional list of OrderTest items as result, null by default.
 */
package com.soldarel.connect.model.test

import java.util.ArrayList

data class OrderTestResponse(
    var result: ArrayList<OrderTest>? = null,
)

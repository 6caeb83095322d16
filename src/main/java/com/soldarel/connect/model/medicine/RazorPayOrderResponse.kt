/*
 * Wraps the checkout order the server created, under the data key.
 */
package com.soldarel.connect.model.medicine

data class RazorPayOrderResponse(
    val data: RazorPayOrder? = null
)

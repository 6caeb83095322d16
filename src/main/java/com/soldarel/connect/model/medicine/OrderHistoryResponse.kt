/*
 * Wraps a nullable list of order-history records under a result field.
 */
package com.soldarel.connect.model.medicine

data class OrderHistoryResponse(var result: ArrayList<OrderHistory>? = null)

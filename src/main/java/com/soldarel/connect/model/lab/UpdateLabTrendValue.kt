/*
 * New value of one recorded test, and the id of whoever updated it.
 */
package com.soldarel.connect.model.lab

data class UpdateLabTrendValue(
    var value: String? = null,
    var updated_by_id: Int? = null
)

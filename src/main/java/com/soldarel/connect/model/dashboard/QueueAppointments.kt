/*
 * Holds one queue appointment's id, token number and next or ongoing flags, all nullable.
 */
package com.soldarel.connect.model.dashboard

data class QueueAppointments(
    val id: Long? = null,
    val is_next: Boolean? = null,
    val is_ongoing: Boolean? = null,
    val token_number: Int? = null

)

/*
 * Wraps the queue payload, and data stays null when absent, so callers must check it.
 */
package com.soldarel.connect.model.dashboard

data class PatientQueueResponse(
    val data: PatientQueue? = null
)

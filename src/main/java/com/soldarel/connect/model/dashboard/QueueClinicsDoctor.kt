package com.soldarel.connect.model.dashboard

/**
 * Pause window of a doctor's queue, as UTC timestamps; either may be null.
 */
data class QueueClinicsDoctor(
    val queue_pause_start_time: String? = null,
    val queue_pause_end_time: String? = null
)

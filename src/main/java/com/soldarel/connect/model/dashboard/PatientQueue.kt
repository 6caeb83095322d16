/*
 * Describes one patient queue: appointments, clinic doctor, schedule, specialization and paused or
 * started flags.
 */
package com.soldarel.connect.model.dashboard

/**
 * Every field defaults to null, so callers must null-check each value.
 */
data class PatientQueue(
    val appointments: ArrayList<QueueAppointments>? = null,
    val clinics_doctor: QueueClinicsDoctor? = null,
    val queue_paused: Boolean? = null,
    val queue_started: Boolean? = null,
    val schedule: String? = null,
    val specialization: String? = null
)

package com.soldarel.connect.model.partners

/**
 * What was paid for the appointment by cashback and points, and the bill amount received in
 * total.
 */
data class AppointmentCashback(
    var id: Int? = null,
    var child_id: Int? = null,
    var cashback: Float? = null,
    var points: Float? = null,
    var bill_amount_received: Float? = null
)

/*
 * Holds appointment details for a test order. Every field defaults to null, so an unset value
 * stays distinguishable from a set one.
 */
package com.soldarel.connect.model.test

data class OrderTestAppointment(
    var child_id: Int? =null,
    var doctor_id: Int? =null,
    var clinic_id: Int? =null,
    var buy_consultation: Boolean? =null,
    var is_without_time_slot: Boolean? =null,
    var purpose_of_visit: String? =null,
    var schedule:String? = null
)

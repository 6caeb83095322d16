package com.soldarel.connect.model.notifications

/**
 * A push telling that an appointment was billed.
 */
class InvoiceNotification {
    var count: String = ""
    var image: String = ""
    var notId: Long = 0L
    var title: String = ""
    var doctor_name: String = ""
    var doctor_id: Long = 0L
    var message: String = ""
    var child_id: Long = 0L
    var clinic_name: String = ""
    var appointment_time: String = ""
}

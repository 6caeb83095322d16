package com.soldarel.connect.model.notifications

/**
 * A push telling that a prescription was given for an appointment.
 */
class PrescriptionNotification {
    var file: String = ""
    var count: String = ""
    var image: String = ""
    var notId: Long = 0L
    var title: String = ""
    var appointment_id: Long = 0L
    var message: String = ""
    var child_id: Long = 0L
}

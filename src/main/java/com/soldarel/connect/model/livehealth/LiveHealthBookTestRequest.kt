package com.soldarel.connect.model.livehealth

/**
 * Registers the patient with the lab and books the tests of billDetails.
 */
data class LiveHealthBookTestRequest(
    var mobile: String? = null,
    var email: String? = null,
    var designation: String? = null,
    var fullName: String? = null,
    var age: Int? = null,
    var gender: String? = null,
    var area: String? = null,
    var city: String? = null,
    var patientType: String? = null,
    var dob: String? = null,
    var appointmentRequest: Int? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var billDetails: BillDetails? = null
)

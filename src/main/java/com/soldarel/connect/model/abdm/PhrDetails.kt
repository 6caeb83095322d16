package com.soldarel.connect.model.abdm

/**
 * The profile of a new ABHA address. email, mobile and password are sent encrypted.
 */
data class PhrDetails(
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null,
    var dayOfBirth: String? = null,
    var monthOfBirth: String? = null,
    var yearOfBirth: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    var address: String? = null,
    var stateName: String? = null,
    var stateCode: String? = null,
    var districtName: String? = null,
    var districtCode: String? = null,
    var pinCode: String? = null,
    var abhaAddress: String? = null,
    var password: String? = null
)

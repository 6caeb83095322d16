/*
 * Carries shared patient details; every field is nullable, mutable and defaults to null.
 */
package com.soldarel.connect.model.abdm

/**
 * The birth date is split into separate day, month and year strings.
 */
data class PatientShare(
    var abhaNumber: String? = null,
    var abhaAddress: String? = null,
    var name: String? = null,
    var gender: String? = null,
    var dayOfBirth: String? = null,
    var monthOfBirth: String? = null,
    var yearOfBirth: String? = null,
    var address: PatientShareAddress? = null,
    var phoneNumber: String? = null
)

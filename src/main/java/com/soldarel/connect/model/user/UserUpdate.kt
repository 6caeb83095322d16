package com.soldarel.connect.model.user

/**
 * Profile fields sent by the account screen; a field left null is not sent.
 */
data class UserUpdate(
    var name: String? = null,
    var email: String? = null,
    var gender: String? = null,
    var dob: String? = null,
    var profile_image: String? = null
)

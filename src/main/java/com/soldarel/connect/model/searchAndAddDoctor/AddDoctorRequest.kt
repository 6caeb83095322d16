package com.soldarel.connect.model.searchAndAddDoctor

import com.google.gson.annotations.SerializedName

/**
 * Assigns the doctor to the child.
 */
data class AddDoctorRequest(
    @SerializedName("doctor_id") val doctorId: String = ""
)

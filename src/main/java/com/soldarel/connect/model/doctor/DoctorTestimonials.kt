package com.soldarel.connect.model.doctor

/**
 * A patient's testimonial: who wrote it and what it says.
 */
data class DoctorTestimonials(
    val name: String? = "",
    val description: String? = ""
)

/*
 * Holds a doctor's patient testimonials in result, an empty list by default.
 */
package com.soldarel.connect.model.doctor

data class DoctorTestimonialsResponse(
    val result: ArrayList<DoctorTestimonials>? = ArrayList()
)

package com.soldarel.connect.model.doctor

/**
 * The doctor's profile: links, biography and clinic pictures. An empty link is not shown.
 */
data class DoctorDetails(
    val website_url: String? = null,
    val twitter: String? = null,
    val facebook: String? = null,
    val instagram: String? = null,
    val linkedin: String? = null,
    val youtube_channel: String? = null,
    val bio_data: String? = null,
    val pictures: ArrayList<DoctorPictures>? = null
)

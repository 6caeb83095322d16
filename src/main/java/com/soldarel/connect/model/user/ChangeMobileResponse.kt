package com.soldarel.connect.model.user

/**
 * data lists the patients of the old and of the new number.
 */
data class ChangeMobileResponse(
    val message: String? = "",
    val data: ChangeMobileDataResponse? = null
)

package com.soldarel.connect.model.user

import java.util.HashMap

/**
 * available_languages maps each language name to its code.
 */
data class AvailableLanguagesResponse(
    val available_languages: HashMap<String, String>? = HashMap()
)

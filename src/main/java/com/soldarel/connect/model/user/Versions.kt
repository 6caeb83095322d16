package com.soldarel.connect.model.user

/**
 * The latest app version the server reports; read through getVersion().
 */
class Versions(
    private val version: String? = null
) {
    fun getVersion(): String? {
        return version
    }
}

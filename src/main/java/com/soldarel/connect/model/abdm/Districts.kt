/*
 * Pairs a district code with its display name.
 */
package com.soldarel.connect.model.abdm

data class Districts(
    val code: String? = null,
    val name: String? = null
) {
    /**
     * Renders only the name, so a null name becomes the text "null".
     */
    override fun toString(): String {
        return name.toString()
    }
}

/*
 * Uppercases the first character of a nullable string; null gives an empty string.
 */
package com.soldarel.connect.util.extension

fun String?.capFirstLetter(): String =
    this?.replaceFirstChar { it.uppercaseChar() } ?: ""

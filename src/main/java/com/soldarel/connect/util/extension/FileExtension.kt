/*
 * Builds "timestamp-random-name", where name has every character outside letters, digits, dot,
 * hyphen and underscore replaced by "_". For example, "my file.pdf" becomes "my_file.pdf".
 */
package com.soldarel.connect.util.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.generateUniqueFilename(): String {
    val sanitizedFileName = this.replace(Regex("[^a-zA-Z0-9.\\-_]"), "_")
    val timestamp = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())
    // The pool is six copies of the 36 characters, so a character can repeat.
    val randomChars =
        (1..6).map { ('a'..'z') + ('0'..'9') }.flatten().shuffled().take(6).joinToString("")
    return "$timestamp-$randomChars-$sanitizedFileName"
}

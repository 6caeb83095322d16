package com.soldarel.connect.util.extension

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Validates an Indian mobile number.
 *
 * Valid mobile numbers:
 * - Start with digits 6, 7, 8, or 9
 * - Are exactly 10 digits long
 * - Only contain numeric characters
 *
 * @return `null` if the number is valid, otherwise an error message string.
 */
fun String.validateMobileNumber(): String? {
    // Example: "9876543210" passes. "5876543210" and "+919876543210" fail, because no prefix or
    // spaces are allowed.
    val mobileRegex = "^[6-9]\\d{9}\$"
    val pattern = Pattern.compile(mobileRegex)
    val matcher = pattern.matcher(this)
    return if (matcher.matches()) null else "Please enter correct mobile number."
}

/**
 * Validates an email address.
 *
 * Valid email addresses:
 * - Match Android's [Patterns.EMAIL_ADDRESS] pattern
 * - Contain a valid local part, '@' symbol, and domain part
 *
 * @return `null` if the email is valid, otherwise an error message string.
 */
fun String.validateEmail(): String? {
    val matcher = Patterns.EMAIL_ADDRESS.matcher(this)
    return if (matcher.matches()) null else "Please enter correct email address."
}

/**
 * Validates an Indian Aadhaar number.
 *
 * Valid Aadhaar numbers:
 * - Are exactly 12 digits long
 * - Start with a digit between 2 and 9
 * - Contain only numeric characters
 *
 * @return `null` if the Aadhaar number is valid, otherwise an error message string.
 */
fun String.validateAadhaarNumber(): String? {
    val aadhaarRegex = "^[2-9]{1}[0-9]{11}$"
    val pattern = Pattern.compile(aadhaarRegex)
    val matcher = pattern.matcher(this)
    // Example: "234567890123" passes. "123456789012" fails on its first digit.
    return if (matcher.matches()) null else "Please enter correct Aadhaar Number. It must be 12 digits and cannot start with 0 or 1."
}

/**
 * Validates an Indian ABHA (Ayushman Bharat Health Account) number.
 *
 * Valid ABHA numbers:
 * - Follow the pattern `xx-xxxx-xxxx-xxxx` (14 digits in total)
 * - Are divided into four parts separated by hyphens
 *
 * @return `null` if the ABHA number is valid, otherwise an error message string.
 */
fun String.validateABHANumber(): String? {
    // Hyphens are required, so "12-3456-7890-1234" passes but the same 14 digits without hyphens
    // fail.
    val regex = "^(\\d{2}-\\d{4}-\\d{4}-\\d{4})$".toRegex()
    val pattern = Pattern.compile(regex.pattern)
    val matcher = pattern.matcher(this)
    return if (matcher.matches()) null else "Please enter correct ABHA number."
}

/**
 * Validates an Indian ABHA address.
 *
 * Valid ABHA addresses:
 * - Must look like `id@abdm` or `id@sbx`
 * - Can contain lowercase letters, numbers, dots, underscores, or hyphens in the `id` part
 *
 * @return `null` if the ABHA address is valid, otherwise an error message string.
 */
fun String.validateABHAAddress(): String? {
    // There is no case folding, so "User@abdm" fails and callers must lowercase first.
    val abhaAddressRegex = "^[a-z0-9._-]+@(abdm|sbx)$"
    val pattern = Pattern.compile(abhaAddressRegex)
    val matcher = pattern.matcher(this)
    return if (matcher.matches()) null else "Please enter a valid ABHA address."
}

/**
 * Validates a password string according to common security rules.
 *
 * Rules:
 * - At least 8 characters long
 * - Contains at least one uppercase letter (A-Z)
 * - Contains at least one lowercase letter (a-z)
 * - Contains at least one digit (0-9)
 * - Contains at least one special character (e.g., !, @, #, $, etc.)
 * - Does not contain any spaces
 * - Does not have more than 2 consecutive identical characters (e.g., aaa)
 * - Does not contain more than 2 consecutive sequential letters or digits (e.g., abc, 123)
 *
 * @return `null` if the password is valid, or a string describing the validation error.
 */
fun String.validatePassword(): String? {
    // Checks run in order, and only the first failing rule's message is returned.
    if (this.length < 8) return "Password must be at least 8 characters long."
    if (!Pattern.compile(".*[A-Z]+.*").matcher(this)
            .matches()
    ) return "Password must contain at least one uppercase letter (A-Z)."
    if (!Pattern.compile(".*[a-z]+.*").matcher(this)
            .matches()
    ) return "Password must contain at least one lowercase letter (a-z)."
    if (!Pattern.compile(".*[0-9]+.*").matcher(this).matches()) return "Password must contain at least one digit (0-9)."
    // Only the listed symbols count, so a password whose only symbols are "~" or "`" fails here.
    if (!Pattern.compile(".*[!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]+.*").matcher(this)
            .matches()
    )
        return "Password must contain at least one symbol (e.g., !, @, #, $, etc.)."
    // \s also matches tabs and newlines.
    if (Pattern.compile(".*\\s+.*").matcher(this)
            .matches()
    ) return "Password must not contain spaces."

    // Check for more than two consecutive identical characters
    for (i in 0..length - 3) {
        // The length is at least 8 here, so the range is never empty. Example: "aab" is allowed,
        // "aaa" is rejected.
        if (this[i] == this[i + 1] && this[i] == this[i + 2]) {
            return "Password must not contain more than two consecutive identical characters."
        }
    }

    // Check for more than two consecutive sequential letters or digits
    val keyboardLayout = "abcdefghijklmnopqrstuvwxyz0123456789"
    // Lowercasing makes "ABC" fail just like "abc".
    val lowercasePassword = this.lowercase()
    for (i in 0..lowercasePassword.length - 3) {
        val substring = lowercasePassword.substring(i, i + 3)
        // Only ascending runs match, so "cba" passes. Because letters and digits are joined, "yz0"
        // and "z01" are rejected too.
        if (keyboardLayout.contains(substring)) {
            return "Password must not contain more than two consecutive keyboard keys."
        }
    }

    // null means every rule passed.
    return null
}

/*
 * Stateless helpers in one singleton object, for showing toasts on the app context, reporting to
 * Crashlytics, checking and formatting user input, and encoding or sharing bitmaps. The
 * Crashlytics helpers add a breadcrumb message first. They then set custom keys and only after
 * that record the throwable. Custom keys come from the stored user and an optional child. logEvent
 * sends each step to Crashlytics, Logcat and LogManager. The toast and reporting helpers read
 * App.appContext, and no method keeps state between calls.
 */
package com.soldarel.connect.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.App
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.sendbird.utils.LogManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt
import retrofit2.Response

object AppCommonUtils {
    fun showToast(message: String?) {
        // Posting to the main looper lets callers on any thread show a toast; a null message
        // becomes an empty string.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(App.appContext, message.orEmpty(), Toast.LENGTH_SHORT).show()
        }
    }

    fun showToastLong(message: String?) {
        // Unlike showToast this does not post to the main looper, so callers must already be on
        // the main thread.
        Toast.makeText(App.appContext, message, Toast.LENGTH_LONG).show()
    }

    fun showLimitErrorRetrofit(response: Response<*>) {

        // A null or empty server error message falls back to the api_limit_error string.
        val errorMessage = ErrorUtils.parseError(response).error

        showToastLong(
            if (errorMessage.isNullOrEmpty()) App.appContext?.getString(R.string.api_limit_error)
            else errorMessage
        )
    }

    /**
     * The order matters: the breadcrumb and custom keys are set before recordException, so they go
     * with this report. Keys are set only when a user id is stored. The child keys are added only
     * when the child has a non-empty id, and a null child field is stored as the text "null".
     */
    fun logNonFatalException(
        nonFatalException: Exception?, message: String?, selectedChild: Children? = null
    ) {
        logFirebaseMessage(message)
        val userData = SharedPreferenceManager.getUserInfo(App.appContext)
        if (!TextUtils.isEmpty(userData.id) && userData.id?.isNotEmpty() == true) {
            val customKeyMap = mutableMapOf<String, String>().apply {
                put("Id", userData.id.toString())
                if (selectedChild != null && !TextUtils.isEmpty(selectedChild.id)) {
                    put("Child ID", selectedChild.id.toString())
                    put("Child Mobile", selectedChild.child_mobile.toString())
                    put("Child Name", selectedChild.name.toString())
                }
            }
            customKeyMap.forEach {
                setFirebaseCustomKey(it.key, it.value)
            }
        }

        nonFatalException?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }


    /**
     * Takes the same steps as the Exception overload, but accepts any Throwable.
     */
    fun logNonFatalException(
        nonFatalException: Throwable?, message: String?, selectedChild: Children? = null
    ) {
        logFirebaseMessage(message)
        val userData = SharedPreferenceManager.getUserInfo(App.appContext)
        if (!TextUtils.isEmpty(userData.id) && userData.id?.isNotEmpty() == true) {
            val customKeyMap = mutableMapOf<String, String>().apply {
                put("Id", userData.id.toString())
                if (selectedChild != null && !TextUtils.isEmpty(selectedChild.id)) {
                    put("Child ID", selectedChild.id.toString())
                    put("Child Mobile", selectedChild.child_mobile.toString())
                    put("Child Name", selectedChild.name.toString())
                }
            }
            customKeyMap.forEach {
                setFirebaseCustomKey(it.key, it.value)
            }
        }

        nonFatalException?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    private fun setFirebaseCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    private fun logFirebaseMessage(message: String?) {
        // A null message is logged as the literal text "null".
        FirebaseCrashlytics.getInstance().log(message.toString())
    }

    // creating common fun for logging request data ans response data with fallback data
    fun logEvent(step: String, data: Map<String, Any?> = emptyMap(), throwable: Throwable? = null) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        crashlytics.log("CallStep: $step")

        // Custom keys stay set on Crashlytics, so a key from an earlier step shows on later
        // reports until it is overwritten; a null value is stored as "null".
        data.forEach { (key, value) ->
            crashlytics.setCustomKey(key, value?.toString() ?: "null")
        }

        // Every call records a non-fatal: a failure wraps the throwable as the cause, and a
        // success records a plain exception so each step shows as its own event.
        throwable?.let {
            crashlytics.recordException(Exception("CallStep Failure: $step", it))
        }

        if (throwable == null) {
            // Log success step as event
            crashlytics.recordException(Exception("CallStep: $step"))
        }

        Log.w("****Calls****", step)

        // An empty step still reaches Crashlytics and Logcat, but nothing is saved to LogManager.
        if (step.isEmpty()) return

        // Convert data to JSON (if not null or empty)
        val jsonData = if (data.isNotEmpty()) {
            // For example, step "dial" with data mapOf("id" to 5) gives the log message dial
            // {"id":5}.
            Gson().toJson(data)
        } else ""

        // Combine step and JSON data for logging
        val logMessage = if (!jsonData.isNullOrEmpty()) {
            "$step $jsonData"
        } else {
            step
        }

        LogManager.saveLog(logMessage) // Save to your log system
    }

    fun getStringToFloat(value: String?): Float {
        // Null, empty and the text "null" give 0f; any other text that is not a number makes
        // toFloat throw NumberFormatException.
        return if (!TextUtils.isEmpty(value) && value != "null" && value != null) {
            value.toFloat()
        } else {
            0f
        }
    }

    fun openWhatsAppChat(context: Context, phone: String) {
        // The phone value goes into the link unchanged.
        val url = "https://wa.me/$phone"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        // resolveActivity returns null when no installed app can handle the link, and then only a
        // toast is shown.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // WhatsApp not installed
            AppCommonUtils.showToast(context.getString(R.string.whatsapp_not_installed))
        }
    }

    fun roundAndRemoveDecimal(value: Float?): String {
        // roundToInt rounds ties upward, so 2.5 gives "3" and -2.5 gives "-2"; NaN throws
        // IllegalArgumentException.
        if (value == null) return "0"
        return value.roundToInt().toString()
    }

    fun formatMobileNumber(mobileNumber: String): String {
        var mobileNumber = mobileNumber
        // Numbers of six characters or fewer come back unchanged; "9876543210" becomes "987
        // ******3210".
        if (mobileNumber.length > 6) {
            mobileNumber = (mobileNumber.substring(0, 3)
                .toString() + " ******" + mobileNumber.takeLast(4))
        }
        return mobileNumber
    }

    /**
     * Check if the given email is valid.
     *
     * @param email The email to validate.
     * @return true if the email is valid, false otherwise.
     */
    fun isValidEmail(email: String?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


    /**
     * Rules are checked in order and only the first failure's message is returned; null means
     * every rule passed. For example, "Abcdef1!" passes the first six checks but fails the
     * keyboard-key rule, because it holds "abc".
     */
    fun validatePassword(password: String): String? {
        if (password.length < 8) {
            return "Password must be at least 8 characters long."
        }
        if (!password.any { it.isUpperCase() }) {
            return "Password must contain at least one uppercase letter (A-Z)."
        }
        if (!password.any { it.isLowerCase() }) {
            return "Password must contain at least one lowercase letter (a-z)."
        }
        if (!password.any { it.isDigit() }) {
            return "Password must contain at least one digit (0-9)."
        }

        // Any character outside ASCII letters and digits counts, including a space, so a
        // space-only "special" character passes here and is caught by the next check.
        if (!Pattern.compile("[^a-zA-Z0-9]").matcher(password).find()) {
            return "Password must contain at least one special character."
        }
        if (password.contains(" ")) {
            return "Password must not contain spaces."
        }
        if (hasConsecutiveCharacters(password)) {
            return "Password must not contain more than 2 consecutive identical characters."
        }
        if (hasConsecutiveKeyboardKeys(password)) {
            return "Password must not contain more than 2 consecutive keyboard keys."
        }

        return null
    }

    private fun hasConsecutiveCharacters(password: String): Boolean {
        // A password shorter than three characters gives an empty range and returns false; "xaaay"
        // returns true.
        for (i in 0 until password.length - 2) {
            if (password[i] == password[i + 1] && password[i] == password[i + 2]) {
                return true
            }
        }
        return false
    }

    private fun hasConsecutiveKeyboardKeys(password: String): Boolean {
        // Only ascending runs in this alphabet-then-digits string are caught. "cba" passes, while
        // "xyz", "890" and "z01" fail because the string joins z to 0.
        val keyboardSequence = "abcdefghijklmnopqrstuvwxyz0123456789"
        for (i in 0 until password.length - 2) {
            val subSequence = password.substring(i, i + 3).lowercase(Locale.ROOT)
            if (keyboardSequence.contains(subSequence)) {
                return true
            }
        }
        return false
    }

    fun splitFullName(fullName: String?): Triple<String?, String?, String?> {
        if (fullName.isNullOrBlank()) return Triple(null, null, null)

        // Splitting on runs of whitespace after trimming keeps repeated spaces from making empty
        // parts.
        val nameParts = fullName.trim().split("\\s+".toRegex())

        val firstName = nameParts.getOrNull(0)
        // "Mary Ann Lee Smith" gives ("Mary", "Ann Lee", "Smith"); a single word gives (word,
        // null, null).
        val middleName =
            if (nameParts.size > 2) nameParts.subList(1, nameParts.size - 1).joinToString(" ")
            else null
        val lastName =
            if (nameParts.size > 1) nameParts.getOrNull(nameParts.size - 1)
            else null
        return Triple(firstName, middleName, lastName)
    }

    fun changeStatusBarColor(activity: Activity, color: Int) {
        activity.window.apply {
            statusBarColor = color
            val decorView: View = decorView
            // Assigning the flag replaces all earlier systemUiVisibility flags, leaving only
            // LAYOUT_STABLE.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    fun setUnderlineText(textView: TextView, text: String) {
        val spannableString = SpannableString(text)
        spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
        textView.text = spannableString
    }

    fun encodeImageToBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        // JPEG drops any alpha channel; NO_WRAP keeps the Base64 text on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    fun shareBitmapWithText(context: Context, bitmap: Bitmap?, text: String) {
        try {
            // A null bitmap makes the method return without sharing anything.
            val bitmapCopy = bitmap?.copy(Bitmap.Config.ARGB_8888, true) ?: return

            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmapCopy.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

            // The fixed file name means each share overwrites the previous image in the cache.
            val file = File(context.cacheDir, "shared_image_with_text.png")
            FileOutputStream(file).use { output ->
                output.write(byteArrayOutputStream.toByteArray())
            }

            // FileProvider throws IllegalArgumentException unless this authority and the cache
            // path are set up for it, and the catch below absorbs that.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, text)
                // This flag lets the receiving app read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            context.startActivity(Intent.createChooser(shareIntent, "Share Image"))

        } catch (e: Exception) {
            // Any failure is only printed, and the user gets no feedback.
            e.printStackTrace()
        }
    }

}

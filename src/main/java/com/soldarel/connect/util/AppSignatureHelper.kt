package com.soldarel.connect.util

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Computes the 11-character app hash that the SMS Retriever API wants at the end of an OTP
 * message: SHA-256 of "<package name> <signing certificate>", first 9 bytes, Base64 without
 * padding. The server puts it in the SMS so that the message is handed to this app.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    /** One hash per signing certificate of the installed app. */
    val appSignatures: ArrayList<String>
        get() {
            val appCodes = ArrayList<String>()
            try {
                @Suppress("DEPRECATION")
                val signatures = packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                signatures?.forEach { signature ->
                    hash(packageName, signature.toCharsString())?.let { appCodes.add(it) }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appCodes
        }

    private fun hash(packageName: String, signature: String): String? {
        return try {
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            messageDigest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
            val hashSignature = messageDigest.digest().copyOfRange(0, NUM_HASHED_BYTES)
            Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
                .substring(0, NUM_BASE64_CHAR)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11
    }
}

/*
 * Encrypts strings with RSA-OAEP under one of two embedded PEM public keys and returns Base64
 * text, and also trims solid white margins from bitmaps. Each public encrypt call parses its PEM
 * again through createPublicKeyFromPEM and passes the key to encryptWithRSAOAEP. Both helpers
 * catch every exception and return null, which the public callers turn into an empty string. The
 * cropping code shares no state with the encryption code.
 */
package com.soldarel.connect.util.abdm

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object ABDMHelper {
    private const val publicKeyPEM =
        "-----BEGIN PUBLIC KEY-----" +
                "\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA7Zq7YKcjmccSBnR9CDHd" +
                "6IX96V7D/a2XSMs+yCgejSe956mqjA/0Q9h+Xnx7ZZdwe2Tf2Jq/mWXa+gYdnta5" +
                "8otreXg/5oGnNV3Edlixz1Oc8tJg5bG4sIUCGZcbEQGSbm1iC+Fp1kS+YLVG4Su8" +
                "KoRxcCvRJI2QkfqAruX3JoFjggOkv0TgWCo9z6NV6PPmPN3UsXyH3OPDi3Ewnvd6" +
                "4ngCUKPSBiIDwhLj2yYSShcxH8aWbrz00SJodBJzqgjvCfZuljBXXIN4Ngi/nzqE" +
                "J7woKQ1kNgWoHFZy7YL74PihW//4OlniSRoITX+7ChILIv2ezSmAdIjpNJ9Dg9XK" +
                "cQIDAQAB" +
                "\n-----END PUBLIC KEY-----"

    /**
     * Unlike publicKeyPEM there are no newlines around the markers; parsing still works because
     * the markers are removed as exact text, not by line.
     */
    private const val publicKeyAadhar =
        "-----BEGIN PUBLIC KEY-----" +
                "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAstWB95C5pHLXiYW59qyO" +
                "4Xb+59KYVm9Hywbo77qETZVAyc6VIsxU+UWhd/k/YtjZibCznB+HaXWX9TVTFs9N" +
                "wgv7LRGq5uLczpZQDrU7dnGkl/urRA8p0Jv/f8T0MZdFWQgks91uFffeBmJOb58u" +
                "68ZRxSYGMPe4hb9XXKDVsgoSJaRNYviH7RgAI2QhTCwLEiMqIaUX3p1SAc178ZlN" +
                "8qHXSSGXvhDR1GKM+y2DIyJqlzfik7lD14mDY/I4lcbftib8cv7llkybtjX1AayfZp" +
                "4XpmIXKWv8nRM488/jOAF81Bi13paKgpjQUUuwq9tb5Qd/DChytYgBTBTJFe7irDFC" +
                "mTIcqPr8+IMB7tXA3YXPp3z605Z6cGoYxezUm2Nz2o6oUmarDUntDhq/PnkNergmSe" +
                "SvS8gD9DHBuJkJWZweG3xOPXiKQAUBr92mdFhJGm6fitO5jsBxgpmulxpG0oKDy9lA" +
                "OLWSqK92JMcbMNHn4wRikdI9HSiXrrI7fLhJYTbyU3I4v5ESdEsayHXuiwO/1C8y56" +
                "egzKSw44GAtEpbAkTNEEfK5H5R0QnVBIXOvfeF4tzGvmkfOO6nNXU3o/WAdOyV3xSQ" +
                "9dqLY5MEL4sJCGY1iJBIAQ452s8v0ynJG5Yq+8hNhsCVnklCzAlsIzQpnSVDUVEzv1" +
                "7grVAw078CAwEAAQ==" +
                "-----END PUBLIC KEY-----"

    /**
     * Returns the Base64 ciphertext of input under publicKeyPEM, or an empty string if key parsing
     * or encryption fails, so a failure looks the same as an empty result.
     */
    fun getEncryptedValue(input: String?): String {
        val publicKey = createPublicKeyFromPEM(publicKeyPEM)
        return if (publicKey != null) {
            val encrypted = encryptWithRSAOAEP(input, publicKey)
            encrypted ?: ""
        } else {
            ""
        }
    }

    /**
     * Same flow as getEncryptedValue but with publicKeyAadhar; the key is rebuilt on every call.
     */
    fun getEncryptedAadhaarValue(input: String?): String {
        val publicKey = createPublicKeyFromPEM(publicKeyAadhar)
        return if (publicKey != null) {
            val encrypted = encryptWithRSAOAEP(input, publicKey)
            encrypted ?: ""
        } else {
            ""
        }
    }

    private fun createPublicKeyFromPEM(pem: String): PublicKey? {
        return try {
            // Leaves only the Base64 body, which decodes to the DER bytes that X509EncodedKeySpec
            // expects.
            val keyText = pem
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replace("\n", "")
            val keyBytes = Base64.decode(keyText, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            keyFactory.generatePublic(keySpec)
        } catch (e: Exception) {
            println("Failed to create public key: ${e.message}")
            null
        }
    }

    private fun encryptWithRSAOAEP(input: String?, publicKey: PublicKey): String? {
        return try {
            // OAEP padding is randomized, so the same input gives different ciphertext on each
            // call; the plaintext must fit in one RSA block, and a longer input makes doFinal
            // throw into the catch below.
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encryptedBytes = cipher.doFinal(input?.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            println("Encryption error: ${e.message}")
            null
        }
    }

    /**
     * Auto crop white padding from Bitmap (trim white around)
     *
     * @param bitmap original Bitmap
     * @return cropped Bitmap
     */
    fun cropWhitePadding(bitmap: Bitmap?): Bitmap? {
        // Trims only pixels exactly equal to Color.WHITE; near-white or transparent pixels stop
        // the trim. Example: a 10x10 bitmap whose only non-white pixel is at (3,4) ends with
        // top=bottom=4 and left=right=3, giving a 1x1 bitmap.
        if (bitmap == null) return null

        val width = bitmap.width
        val height = bitmap.height
        var top = 0
        var bottom = height - 1
        var left = 0
        var right = width - 1

        // Helper functions
        fun isRowWhite(y: Int): Boolean {
            for (x in 0 until width) {
                val pixel = bitmap.getPixel(x, y)
                if (pixel != Color.WHITE) return false
            }
            return true
        }

        fun isColumnWhite(x: Int): Boolean {
            for (y in 0 until height) {
                val pixel = bitmap.getPixel(x, y)
                if (pixel != Color.WHITE) return false
            }
            return true
        }

        // Crop top
        while (top < bottom && isRowWhite(top)) {
            top++
        }
        // Crop bottom
        while (bottom > top && isRowWhite(bottom)) {
            bottom--
        }
        // Crop left
        while (left < right && isColumnWhite(left)) {
            left++
        }
        // Crop right
        while (right > left && isColumnWhite(right)) {
            right--
        }

        // If cropped area is invalid, fallback to original
        if (left > right || top > bottom) {
            return bitmap
        }

        return Bitmap.createBitmap(
            bitmap,
            left,
            top,
            right - left + 1,
            bottom - top + 1
        )
    }
}

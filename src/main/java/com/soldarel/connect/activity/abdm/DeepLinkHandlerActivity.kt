/*
 * Checks an incoming deep link and forwards it. The last path segment of the URI must be one of
 * two accepted codes, and the stored login flag then picks MainActivity or LoginActivity, each
 * receiving the code as the "HIPCODE" extra. Every branch ends by finishing this activity, so it
 * never stays on the back stack.
 */
package com.soldarel.connect.activity.abdm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.activity.authentication.LoginActivity
import com.soldarel.connect.util.SharedPreferenceManager

class DeepLinkHandlerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data: Uri? = intent?.data
        if (data != null) {
            // A URI with no path gives a null segment, which the isNullOrEmpty check turns into
            // the invalid-code branch.
            val hipCode = data.lastPathSegment
            val validHipCodes = setOf("SBX_001492", "SoldarelTestingHIP")

            // The match is exact and case-sensitive, so "sbx_001492" is rejected.
            if (!hipCode.isNullOrEmpty() && validHipCodes.contains(hipCode)) {
                // HIPCODE is valid, proceed with login check
                val isLoggedIn = SharedPreferenceManager.getUserLoginFlag(this)
                if (isLoggedIn) {
                    openMainScreen(hipCode)
                } else {
                    openLoginScreen(hipCode)
                }
            } else {
                // Show error: Invalid HIPCODE
                Toast.makeText(this, "Invalid HIPCODE: Access Denied", Toast.LENGTH_LONG).show()
                finish()
            }
        } else {
            // Show error: Invalid deep link
            Toast.makeText(this, "Invalid Deep Link", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun openMainScreen(hipCode: String?) {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("HIPCODE", hipCode)
        }
        startActivity(intent)
        finish()
    }

    private fun openLoginScreen(hipCode: String?) {
        val intent = Intent(this, LoginActivity::class.java).apply {
            putExtra("HIPCODE", hipCode)
        }
        startActivity(intent)
        finish()
    }
}

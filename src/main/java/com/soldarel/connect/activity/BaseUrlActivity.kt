/*
 * Lets the user choose the server base URL before going further into the app. The field is
 * prefilled with the saved URL, or with a built-in default when none is saved. Next stores the
 * field text and opens MainActivity for a logged-in user or LoginActivity otherwise, then
 * finishes.
 */
package com.soldarel.connect.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.soldarel.connect.activity.authentication.LoginActivity
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityBaseUrlBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager

class BaseUrlActivity : BaseActivity() {

    private lateinit var binding: ActivityBaseUrlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseUrlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appVersionTextView.text = AppAndroidUtils.getAppVersion(this, true)

        // An empty saved value counts as no saved value, so the default is shown.
        if (TextUtils.isEmpty(SharedPreferenceManager.getBaseUrl())) {
            binding.urlprefix.setText("https://api.healthapp.example")
        } else {
            binding.urlprefix.setText(SharedPreferenceManager.getBaseUrl())
        }

        binding.nextButton.setOnClickListener {
            // The text is stored exactly as typed. No format or emptiness check is made here.
            SharedPreferenceManager.saveBaseUrl(binding.urlprefix.text.toString())
            openNextActivity()
        }
    }

    private fun openNextActivity() {
        if (SharedPreferenceManager.getUserLoginFlag(this)) {
            openMultiClinicActivity()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish()
        AppAndroidUtils.startFwdAnimation(this)
    }

    private fun openMultiClinicActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // These flags clear the existing task, so MainActivity becomes the root of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        startFwdAnimation(this)
    }

}

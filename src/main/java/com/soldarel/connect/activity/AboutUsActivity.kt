/*
 * Shows the app's about screen: a toolbar, a version label, and rows that either open the terms or
 * privacy page in CustomViewActivity or pass the tap to AppAndroidUtils for sharing, feedback and
 * rating. onCreate must set up the binding before setUpDataWithView runs, because every view it
 * touches comes from that binding.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAboutUsBinding
import com.soldarel.connect.util.AppAndroidUtils

class AboutUsActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, AboutUsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpDataWithView()

    }

    private fun setUpDataWithView() {
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.hint_about_us))

        // The version number is a fixed literal placed after the localized label, so it does not
        // follow the build's own version and has to be edited here by hand.
        binding.textViewAppVersion.text = "${getString(R.string.hint_version)} 2.63"

        // Each legal page is opened with a string resource holding the address, plus a second
        // string used as the page title, followed by the forward transition.
        binding.textViewTermsAndConditions.setOnClickListener {
            startActivity(
                CustomViewActivity.getIntent(
                    this,
                    getString(R.string.hint_app_terms_url),
                    getString(R.string.hint_terms_amp_conditions)
                )
            )
            AppAndroidUtils.startFwdAnimation(this)
        }

        binding.textViewPrivacyPolicy.setOnClickListener {
            startActivity(
                CustomViewActivity.getIntent(
                    this,
                    getString(R.string.hint_app_privacy),
                    getString(R.string.hint_privacy_policy)
                )
            )
            AppAndroidUtils.startFwdAnimation(this)
        }

        binding.textViewShareApp.setOnClickListener { AppAndroidUtils.shareApp(this) }

        binding.textViewFeedback.setOnClickListener { AppAndroidUtils.sendFeedback(this) }

        binding.textViewRateUs.setOnClickListener { AppAndroidUtils.rateApp(this) }

    }

    /**
     * The back transition is started after super.onBackPressed() has begun finishing the screen,
     * so it pairs with the forward animation played when the page opened.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

}

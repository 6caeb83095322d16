/*
 * Shows a payment page in a WebView, loading the URL passed through getIntent and showing the
 * loader while each page loads. shouldOverrideUrlLoading checks every navigated URL. Once one
 * contains the payment-completed marker, it schedules the dashboard to open three seconds later
 * through dashboardHandler. onDestroy removes everything pending on that handler, so the delayed
 * launch cannot fire after the activity is destroyed. Back steps through the WebView history
 * before leaving, and the cancel button asks for confirmation before finishing.
 */
package com.soldarel.connect.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPayNowBinding
import com.soldarel.connect.util.AppAndroidUtils

class PayNowActivity : BaseActivity() {
    private lateinit var binding: ActivityPayNowBinding

    private var mWebURL: String = ""

    /**
     * Holds the last URL seen by shouldOverrideUrlLoading and is read only right after being set.
     */
    private var redirectURL = ""

    /**
     * Bound to the main looper, so the delayed dashboard launch runs on the UI thread.
     */
    private val dashboardHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TITLE = "ARG_TITLE"

        fun getIntent(activity: Context?, url: String, title: String): Intent =
            Intent(activity, PayNowActivity::class.java).apply {
                putExtra(ARG_URL, url)
                putExtra(ARG_TITLE, title)
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayNowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        startFwdAnimation(this)

        mWebURL = intent?.extras?.getString(ARG_URL, "") ?: ""
        intent?.extras?.getString(ARG_TITLE, "")

        binding.webView.settings.apply {
            setSupportMultipleWindows(true)
            builtInZoomControls = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            domStorageEnabled = true
            displayZoomControls = false
            javaScriptEnabled = true
        }
        // onPageStarted shows the loader, and both onPageCommitVisible and onPageFinished dismiss
        // it, so the loader goes away once content is visible.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoader()
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                dismissLoader()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoader()
            }

            // Returning false lets the WebView load every URL itself, including the completion
            // page. The check only adds the delayed dashboard launch, and each matching navigation
            // posts another one.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ): Boolean {
                redirectURL = url
                if (redirectURL.contains("tele-consultation-payment-completed"))
                    openHomeActivity()
                return false
            }
        }
        binding.webView.loadUrl(mWebURL)

        binding.textViewCancel.setOnClickListener {
            AppAndroidUtils.openAlertDialog(this,
                "Transaction Alert!",
                "Do you really want to cancel this transaction",
                object : AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                        finish()
                        startBackAnimation(this@PayNowActivity)
                    }

                    override fun onNegativeButtonClick() {
                    }
                })
        }
    }

    private fun openHomeActivity() {
        // The 3000 ms delay keeps the completion page on screen before switching. The isFinishing
        // check skips the launch if the user has already left through cancel or back.
        dashboardHandler.postDelayed({
            if (!isFinishing) openDashboardActivity()
        }, 3000)
    }

    override fun onBackPressed() {
        // While history exists, back moves the page back and shows the cancel button instead of
        // leaving the screen.
        if (binding.webView.canGoBack()) {
            binding.textViewCancel.visibility = View.VISIBLE
            binding.webView.goBack()
        } else {
            super.onBackPressed()
            startBackAnimation(this)
        }
    }

    override fun onDestroy() {
        dashboardHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

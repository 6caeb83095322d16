/*
 * Shows a web page in a WebView under a toolbar title, using the URL passed through the intent
 * that getIntent builds. initView reads the extras, configures the WebView and installs a client
 * that hands tel: links to the dialer and hides the loader once a page finishes. It then loads the
 * URL, sending it through an external document viewer when the type contains "pdf". Back presses
 * step back through the WebView history before the activity closes.
 */
package com.soldarel.connect.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityCustomViewBinding

class CustomViewActivity : BaseActivity() {

    private lateinit var binding: ActivityCustomViewBinding

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val HANDOUT_TYPE = "HANDOUT_TYPE"

        /**
         * Builds the launch intent. loadUrl may be null, and type defaults to an empty string,
         * which makes initView load the URL directly rather than through the viewer.
         */
        fun getIntent(context: Context?, loadUrl: String?, title: String, type: String = ""): Intent =
            Intent(context, CustomViewActivity::class.java).also {
                it.putExtra(ARG_URL, loadUrl)
                it.putExtra(ARG_TITLE, title)
                it.putExtra(HANDOUT_TYPE, type)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        startFwdAnimation(this)

        // A missing intent or missing extras fall back to empty strings, so none of the code below
        // has to handle null.
        val url = this.intent?.extras?.getString(ARG_URL, "") ?: ""
        val mTitle = this.intent?.extras?.getString(ARG_TITLE, "") ?: ""
        val typeId = this.intent?.extras?.getString(HANDOUT_TYPE, "") ?: ""

        val settings = binding.webView.settings
        val toolbarview = binding.toolbarLayout
        setUpActivityToolBar(toolbarview, mTitle)

        settings.setSupportMultipleWindows(true)
        settings.builtInZoomControls = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = false
        settings.domStorageEnabled = true
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from navigating itself. For example, "tel:123"
            // opens the dialer prefilled with that number, while any other URL, including null,
            // returns false and loads in place.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (url != null && url.startsWith("tel:")) {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse(url)
                    startActivity(callIntent)
                    true
                } else {
                    false
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Pairs with the showLoader call made before each loadUrl below, so the loader
                // disappears when the page is done.
                dismissLoader()
            }
        }
        // The check ignores case, so "PDF" or "application/pdf" both take this branch. The return
        // keeps the plain load below from replacing the viewer request.
        if (typeId.contains("pdf", true)) {
            showLoader()
            binding.webView.loadUrl("https://docs.google.com/viewer?url=$url")
            return
        }
        showLoader()
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // While history exists, each back press only moves one page back. The activity closes with
        // the back animation only once no earlier page remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack() // goBack() will go to last loaded page
            return
        }
        super.onBackPressed()
        startBackAnimation(this)
    }
}

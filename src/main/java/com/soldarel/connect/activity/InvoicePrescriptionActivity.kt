/*
 * Shows a document given by URL, either as a PDF or as a zoomable image, and lets the user save it
 * to the device. onCreate reads the URL and title from the launching intent, and setUpDataWithView
 * picks the viewer from the URL text. PDFs are fetched by downloadFileAndShowPdf on a background
 * coroutine, written to the cache directory, then loaded into the PDF view on the main thread.
 * Images go through Glide, whose callbacks show or hide the download bar. Tapping download passes
 * through a storage permission check, with the runtime-permission result routed through
 * EasyPermissions back to onPermissionsGranted.
 */
package com.soldarel.connect.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityInvoicePrescriptionBinding
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.file.DownloadFile
import com.soldarel.connect.util.file.FileOpen
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class InvoicePrescriptionActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    internal lateinit var binding: ActivityInvoicePrescriptionBinding
    /**
     * Empty when the intent lacks the "MODEL" extra, in which case no viewer is set up and the
     * download button only shows a toast.
     */
    private var fileUrl: String = ""
    private var userData: Data = Data()
    private var title: String = ""
    /**
     * Set from the HTTP response body and closed by use once it has been copied to disk.
     */
    private var fileInputStream: InputStream? = null
    /**
     * Cache file holding the downloaded PDF, written on the IO thread and read on the main thread
     * after withContext switches over.
     */
    internal var filePath: File? = null
    /**
     * Kept so onDestroy can cancel the download, because the CoroutineScope it runs in is not
     * bound to the activity lifecycle.
     */
    private var pdfJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoicePrescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)
        // A missing extra falls back to an empty string rather than null, so later checks only
        // need isNotEmpty or isNotBlank.
        fileUrl = intent.extras?.getString("MODEL") ?: ""
        title = intent.extras?.getString("MODEL_LIST") ?: ""
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        setUpActivityToolBar(binding.toolbarLayout, title)

        if (fileUrl.isNotEmpty()) {
            if (fileUrl.contains(".pdf")) {
                // ✅ PDF Download & Display
                showLoader()
                binding.touchImageViewRecord.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.pdfView.visibility = View.VISIBLE

                downloadFileAndShowPdf()
            } else {
                // ✅ Image Load (Glide)
                binding.touchImageViewRecord.visibility = View.VISIBLE
                binding.pdfView.visibility = View.GONE
                Glide.with(this).load(fileUrl).fitCenter()
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean): Boolean {
                            binding.apply {
                                progressBar.visibility = View.GONE
                                view.visibility = View.GONE
                                llBottom.visibility = View.GONE
                                textViewDownload.visibility = View.GONE
                            }
                            // Returning false lets Glide carry on and apply its own failure
                            // handling to the target; here the callback only hides the bottom bar.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean): Boolean {
                            binding.apply {
                                progressBar.visibility = View.GONE
                                view.visibility = View.VISIBLE
                                llBottom.visibility = View.VISIBLE
                                textViewDownload.visibility = View.VISIBLE
                            }
                            // Returning false lets Glide still place the drawable into
                            // touchImageViewRecord after the bars are made visible.
                            return false
                        }
                    }).into(binding.touchImageViewRecord)
            }
        }

        binding.textViewDownload.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // Without a network the permission step is skipped entirely and only the dialog is
            // shown.
            if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                checkStoragePermissionAndDownload()
            } else {
                showNoInternetDialog()
            }
        }

        // Download is hidden for this particular account
        if (userData.mobile == "5550123456") {
            binding.textViewDownload.visibility = View.GONE
        } else {
            binding.textViewDownload.visibility = View.VISIBLE
        }
    }

    private fun downloadFileAndShowPdf() {
        // The HTTP call blocks, so it runs on Dispatchers.IO and touches views only inside
        // withContext(Dispatchers.Main).
        pdfJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(fileUrl.toString()).build()
                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    // Only a successful response body is read; an unsuccessful one is closed and
                    // the error placeholder is shown.
                    fileInputStream = response.body?.byteStream()
                    fileInputStream?.use {
                        filePath = downloadAndSaveFile(it)
                    }

                    withContext(Dispatchers.Main) {
                        // filePath is set only after the copy loop has finished, so the PDF view
                        // always receives a fully written file.
                        binding.pdfView.fromFile(filePath)?.load()
                        binding.touchImageViewRecord.visibility = View.GONE
                        binding.pdfView.visibility = View.VISIBLE
                        dismissLoader()
                    }
                } else {
                    response.close()
                    withContext(Dispatchers.Main) { showPdfError() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { showPdfError() }
            }
        }
    }

    private fun downloadAndSaveFile(inputStream: InputStream): File {
        // The current time in milliseconds is used as the name, so each PDF opened adds a new file
        // to the cache directory.
        val fileName = "${System.currentTimeMillis()}.pdf"
        val pdfFile = File(applicationContext.cacheDir, fileName)

        pdfFile.outputStream().use { outputStream ->
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, which ends the loop; a 2500-byte body is written
            // in chunks of 1024, 1024 and 452.
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
        }

        return pdfFile
    }
    /**
     * Used for both HTTP and exception failures; it swaps the PDF view for the placeholder image.
     */
    internal fun showPdfError() {
        dismissLoader()
        binding.apply {
            touchImageViewRecord.setBackgroundResource(R.drawable.icon_placeholder_record)
            touchImageViewRecord.visibility = View.VISIBLE
            pdfView.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
    }



    private fun checkStoragePermissionAndDownload() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // When permission is missing, the request result comes back through
        // onRequestPermissionsResult, and EasyPermissions then calls onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            downloadFileFromServer()
        } else {
            EasyPermissions.requestPermissions(this,
                getString(R.string.msg_runtime_permission),
                AppConstants.REQUEST_CODE_PERMISSION,
                *perms)
        }
    }

    private fun downloadFileFromServer() {
        // A blank URL is caught here, so download requests with no document only show a toast.
        if (fileUrl.isNotBlank()) {
            try {
                val downloadFile = DownloadFile(this,
                    object : DownloadFile.IpdfDownloadListener {
                        override fun onPdfDownloadSuccess(file: File) {
                            // Once DownloadFile reports success, the saved file is handed to
                            // FileOpen to be shown in another app.
                            FileOpen.openFile(this@InvoicePrescriptionActivity, file)
                        }
                    })
                downloadFile.execute(fileUrl)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else showToast(getString(R.string.no_data_available))
    }

    /**
     * requestCode is not checked, so any grant reported through EasyPermissions starts the
     * download.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        downloadFileFromServer()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the raw result so EasyPermissions can dispatch it to the granted or denied
        // callbacks of this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,
            permissions,
            grantResults,
            this)
    }

    /**
     * A denial leaves the screen unchanged and gives the user no message.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onDestroy() {
        // Cancels a PDF download that is still running, so it does not go on to touch views of a
        // destroyed activity.
        pdfJob?.cancel()
        super.onDestroy()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the transition plays as the activity finishes.
        startBackAnimation(this)
    }

    companion object {
        /**
         * fileUrl is stored under "MODEL" and title under "MODEL_LIST", the keys onCreate reads.
         */
        fun getIntent(activity: Activity?, fileUrl: String, title: String): Intent {
            return Intent(activity, InvoicePrescriptionActivity::class.java).apply {
                putExtra("MODEL", fileUrl)
                putExtra("MODEL_LIST", title)
            }
        }
    }
}

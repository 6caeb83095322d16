/*
 * Shows a lab report PDF, taken either from a URL in the launch intent or from a QR code read by
 * the camera, and lets the user share it or save it as a medical record for a chosen patient. When
 * the extra "from" is "web", the PDF is fetched at once. When it is "qr_scan", a barcode detector
 * reads camera frames until it sees a single code whose host matches reportHost; the camera then
 * stops and the same fetch runs. The fetch resolves one redirect by hand, downloads into the cache
 * directory and keeps the file in pdfFile, which both sharing and saving read. Saving runs in this
 * order: patient picker, onActivityResult, AWS upload, onSuccess with the uploaded URL, then the
 * add-records API call.
 */
package com.soldarel.connect.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.soldarel.connect.R
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityTuliQrScanBinding
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicalHistory.AddRecordRequest
import com.soldarel.connect.model.medicalHistory.Record
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.sharePdfFile
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own AWS upload listener: uploadFile passes this, and upload progress, success and
 * errors return through the overrides near the end.
 */
class TuliQRScanActivity : BaseActivity(), AWSFileUtils.OnAwsImageUploadListener {
    private lateinit var binding: ActivityTuliQrScanBinding

    /**
     * Launch mode from the intent; initView acts only on "web" and "qr_scan".
     */
    private var from: String? = null
    /**
     * Last name produced by getFileNameFromUrl, without its extension; every call to that method
     * overwrites it, including the call inside saveRecords.
     */
    private var fileName: String? = null

    private var barcodeDetector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    /**
     * URL to fetch: starts as the intent's "value" extra and is replaced by the raw text of an
     * accepted QR code before loadAndDisplayPdf reads it.
     */
    private var initialUrl: String? = null
    /**
     * Assigned only after a download returns; sharing and uploading read it, and onActivityResult
     * skips the upload while it is null.
     */
    private var pdfFile: File? = null
    private var disposableAddRecords: Disposable? = null
    /**
     * Patient returned by the picker; its id goes with the record, or an empty string when it is
     * null.
     */
    private var selectedPatient: Children? = null

    /**
     * A QR code's host must equal this or be a subdomain of it for isReportHostUrl to accept it.
     */
    private val reportHost = "labreports.example"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTuliQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.report))
        initView()
        initListener()
    }

    private fun initListener() {
        binding.btnSave.setOnClickListener {
            saveReportInRecords()
        }

        binding.btnShare.setOnClickListener {
            shareReport()
        }
    }

    private fun saveReportInRecords() {
        // Opens the patient picker with request code 1943; the choice comes back through
        // onActivityResult, which starts the upload.
        startActivityForResult(
            SelectPatientListActivity.getIntent(
                this, BaseFragment.childrenList,
                "save_report_in_record"
            ), 1943
        )
        AppAndroidUtils.startFwdAnimation(this)
    }

    private fun initView() {
        from = intent?.extras?.getString("from")
        initialUrl = intent?.extras?.getString("value")
        if (from == "web") {
            loadAndDisplayPdf()
        } else if (from == "qr_scan") {
            loadCameraPreview()
        }
    }

    private fun loadCameraPreview() {
        binding.llLoader.visibility = View.GONE
        binding.pdfView.visibility = View.GONE
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        cameraSource = CameraSource.Builder(this, barcodeDetector!!)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()

        // The camera can draw only into a surface that exists, so start is tied to the surface
        // callbacks and stop to the surface's destruction.
        binding.cameraSurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    cameraSource?.start(holder)
                } catch (ie: IOException) {
                    ie.printStackTrace()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                try {
                    cameraSource?.start(holder)
                } catch (ie: IOException) {
                    ie.printStackTrace()
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource?.stop()
            }
        })

        barcodeDetector?.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
                showToast("Scanner has been closed")
            }

            // Runs for each processed frame; frames with zero or several codes are ignored, so
            // only a lone code is acted on.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                if (barcodes.size() == 1) {
                    val rawValue = barcodes.valueAt(0).rawValue

                    // Views and fields are changed on the main thread, so the handling is posted
                    // there.
                    this@TuliQRScanActivity.runOnUiThread(Runnable {
                        // Ignore detections that arrive after a code was accepted
                        if (binding.cameraSurfaceView.visibility != View.VISIBLE) return@Runnable
                        // Stored in the field because loadAndDisplayPdf takes no argument and
                        // reads initialUrl. That method also hides the surface, so the guard above
                        // drops any later frames.
                        initialUrl = rawValue
                        // Only accept codes that point at the report host
                        if (isReportHostUrl(initialUrl)) {
                            // Stop the camera
                            cameraSource?.stop()
                            // Load the PDF into the PDF viewer
                            loadAndDisplayPdf()
                        } else {
                            // A code with another host only shows a toast; scanning keeps running
                            // so the user can aim at a different code.
                            invalidQRCode()
                        }

                    })


                }
            }
        })

    }

    /**
     * Accepts a host that equals reportHost or ends with "." plus reportHost, ignoring case:
     * "a.labreports.example" passes, but "xlabreports.example" fails because the dot is required.
     * Null or unparsable text throws MalformedURLException and returns false, and an empty host
     * matches neither test.
     */
    private fun isReportHostUrl(value: String?): Boolean {
        val host = try {
            URL(value).host
        } catch (e: MalformedURLException) {
            null
        } ?: return false
        return host.equals(reportHost, ignoreCase = true) ||
                host.endsWith(".$reportHost", ignoreCase = true)
    }

    /**
     * Hides the camera and shows the loader before any network work. The coroutine runs on
     * lifecycleScope's main dispatcher, and the two helpers switch to IO themselves, so the PDF
     * view is set up on the main thread.
     */
    private fun loadAndDisplayPdf() {
        binding.cameraSurfaceView.visibility = View.GONE
        binding.llLoader.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                // Get the redirected URL for the PDF
                val pdfUrl = getRedirectedPdfUrl(initialUrl)
                // Download the PDF file into the cache directory
                pdfFile = downloadPdfFile(pdfUrl)

                // Display the PDF file in PDFView
                binding.pdfView.fromFile(pdfFile)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .load()
                binding.pdfView.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(getString(R.string.failed_to_load_report_please_try_again_later))
            } finally {
                // Runs on success and failure alike, so the save and share buttons appear even
                // when no file loaded.
                runOnUiThread {
                    binding.llLoader.visibility = View.GONE
                    binding.llBottom.visibility = View.VISIBLE
                }
            }
        }
    }

    private suspend fun getRedirectedPdfUrl(initialUrl: String?): String = withContext(Dispatchers.IO) {
        // The lab-report host saved on this device, in place of the one the code reads, if set.
        val reportsUrl = getSharedPreferences("USER_LOGIN", MODE_PRIVATE).getString("lab_reports_url", "").orEmpty()
        val url = if (reportsUrl.isEmpty()) URL(initialUrl) else URL(reportsUrl + URL(initialUrl).file)
        val connection = url.openConnection() as HttpURLConnection
        // The redirect target is read from Location here rather than fetched, because
        // downloadPdfFile fetches it.
        connection.instanceFollowRedirects = false
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        connection.requestMethod = "GET"
        connection.connect()

        val redirectedUrl = connection.getHeaderField("Location") ?: url.toString()
        connection.disconnect()

        redirectedUrl
    }

    /**
     * Streams the response body into the cache directory, overwriting any file with the same name,
     * and closes the connection even if reading throws. An error status makes inputStream throw,
     * and that exception reaches the catch in loadAndDisplayPdf.
     */
    private suspend fun downloadPdfFile(pdfUrl: String): File = withContext(Dispatchers.IO) {
        val fileName = getFileNameFromUrl(pdfUrl)
        // Taking File(...).name keeps only the last path part, so the file lands directly in
        // cacheDir; the name has no extension.
        val file = File(cacheDir, File(fileName).name)

        val url = URL(pdfUrl)
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.requestMethod = "GET"
            connection.connect()

            // Write the downloaded file to the cache directory
            val inputStream = connection.inputStream

            inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
        } finally {
            connection.disconnect()
        }
        file
    }

    private fun getFileNameFromUrl(url: String): String {
        val uri = Uri.parse(url)
        fileName = (uri.lastPathSegment ?: "unknown_file").substringBeforeLast(".")
        return fileName!!
    }

    private fun invalidQRCode() {
        runOnUiThread {
            showToast("Invalid QR Code, please try again later")
        }
    }

    private fun shareReport() {
        try {
            sharePdfFile(pdfFile)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // The request code is not compared, so any OK result is taken as a patient choice; a
            // missing extra falls back to an empty Children.
            selectedPatient = data?.getParcelableExtra<Children>("MODEL") ?: Children()
            pdfFile?.let { uploadFile(it) }
        }
    }

    /**
     * AWSFileUtils reports back through this activity: the progress show and hide calls, onSuccess
     * with the stored URL, or onError.
     */
    private fun uploadFile(pdfFile: File) {
        AWSFileUtils(
            this, pdfFile.absolutePath,
            this
        ).beginUpload()
    }

    /**
     * Builds a one-item record list for the uploaded file. The display name runs fileName back
     * through getFileNameFromUrl, so "report" stays "report", and the date is today's date
     * converted to UTC.
     */
    private fun saveRecords(fileUrl: String) {
        val recordList: MutableList<Record> = ArrayList()
        val currentUserId = SharedPreferenceManager.getUniqueId(this)

        recordList.add(
            Record(
                fileUrl, getFileNameFromUrl(fileName.toString()),
                "Record",
                "PDF",
                AppAndroidUtils.getUTCDateFromyyyyMMdd(AppDateTimeUtils.getCurrentDateTimeDDMMYYYY()),
                currentUserId
            )
        )

            callAddRecordApi(
                currentUserId,
                selectedPatient?.id, recordList
            )
        }



    private fun callAddRecordApi(
        currentUserId: String?,
        selectedPatientId: String?,
        recordList: MutableList<Record>
    ) {
        // Returns before the loader is shown, so no loader is left on screen when there is no
        // connection.
        if (!NetworkUtilities.isInternet(this)) {
            showToast(getString(R.string.hint_networkError))
            return
        }

        val addRecordRequest: AddRecordRequest = AddRecordRequest(recordList)

        showLoader()
        // The request runs on an IO thread and its result is handled on the main thread; the
        // disposable is kept so onDestroy can cancel it.
        disposableAddRecords = RetrofitApiClient.createService(
            ApiInterface::class.java
        ).callAddRecords(currentUserId ?: "", selectedPatientId ?: "", addRecordRequest).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(
            Schedulers.io()
        ).subscribe({ value ->
            if (value.isSuccessful) {
                AppAndroidUtils.showNeturalAlertDialog(this, getString( R.string.report_uploaded_successfully))
            } else if (value.code() == 401) {
                // A 401 response goes to the base class's authorization handling instead of the
                // error parser.
                handleAuthorizationFailed()
            } else {
                val errorBody = ErrorUtils.parseError(value)
                showToast(errorBody.message)
            }
            // Each response branch, and the error callback below, dismisses the loader shown
            // before the call.
            dismissLoader()
        }, { error ->
            dismissLoader()
            showServerError()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the camera and the detector, and cancels any add-records call still pending.
        cameraSource?.release()
        barcodeDetector?.release()
        disposableAddRecords?.dispose()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    override fun showProgressDialog() {
        showLoader()
    }

    override fun hideProgressDialog() {
        dismissLoader()
    }

    /**
     * Last step of the save chain: the uploaded file's URL becomes the record's file URL.
     */
    override fun onSuccess(imgUrl: String) {
        saveRecords(imgUrl)
    }

    override fun onError(errorMsg: String) {
        showToast(errorMsg)
    }
    companion object {
        /**
         * The from value picks the mode that initView reads; in "qr_scan" mode a scanned code
         * replaces url before any fetch.
         */
        fun getIntent(activity: Context, from: String?, url: String?): Intent {
            val intent: Intent = Intent(activity, TuliQRScanActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("value", url)
            return intent
        }
    }
}

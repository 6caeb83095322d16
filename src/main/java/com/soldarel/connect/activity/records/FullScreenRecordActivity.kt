/*
 * Shows one health record or one invoice full screen and lets the user share, print, open, or
 * delete it. On create, the intent extras decide whether an invoice or a record is shown; its file
 * URL is fetched from the API, the file is downloaded into the app cache, and the viewer for its
 * type (PDF view, image view or video view) is shown. The cached copy in filePath is what share,
 * print-as-PDF and open-with use, so those actions report "not found" until the download has
 * finished. Deleting a record calls the API and returns a result to the calling screen so it can
 * reload.
 */
package com.soldarel.connect.activity.records

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.MediaController
import androidx.core.content.FileProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityFullScreenRecordBinding
import com.soldarel.connect.model.records.Invoices
import com.soldarel.connect.model.records.Records
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.PdfPrintDocumentAdapter
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.loadTouchImageViewWithUrl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class FullScreenRecordActivity : BaseActivity() {
    /**
     * Bound in onCreate before any other method touches a view, so every later access assumes it
     * is initialised.
     */
    lateinit var binding: ActivityFullScreenRecordBinding
    /**
     * Cached copy of the downloaded file, written by downloadAndSaveFile on the IO thread; stays
     * null until a download succeeds.
     */
    var filePath: File? = null
    private var invoice: Invoices? = null
    private var medicalHistory: Records? = null
    private var fileUrl: String? = null
    /**
     * Extension used for the cache file name, the share MIME type and the print path: "pdf", "mp4"
     * or "jpg", chosen in initBundle.
     */
    private var fileType: String? = ""
    private var disposableRecord: Disposable? = null
    private var disposableDelete: Disposable? = null
    private var disposableInvoice: Disposable? = null
    /**
     * Read from intent extras with getInt, so a missing extra becomes 0.
     */
    private var parentId: Int? = 0
    private var childId: Int? = 0
    private var userData: Data = Data()
    private var fileInputStream: InputStream? = null

    companion object {
        /**
         * Puts only one model in the intent: a non-null record wins over an invoice, and
         * initBundle fills the missing one with an empty object.
         */
        fun getIntent(activity: Activity?, medicalHistory: Records?, invoice: Invoices?, parentId: Int?, childId: Int?): Intent {
            val intent = Intent(activity, FullScreenRecordActivity::class.java)
            if (medicalHistory != null) {
                intent.putExtra("MODEL", medicalHistory)
            } else if (invoice != null) {
                intent.putExtra("invoice_record", invoice)
            }
            intent.putExtra("parent_id", parentId)
            intent.putExtra("child_id", childId)
            return intent
        }
    }

    /**
     * Order matters: userData must be loaded before initBundle, because initBundle ends by calling
     * initData, which reads userData.mobile.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)
        initBundle()

        initListener()
    }

    private fun initData() {
        // An empty record_type means no record was passed (initBundle supplied an empty Records),
        // so the screen is treated as an invoice and gets no delete button.
        if (!medicalHistory?.record_type.isNullOrEmpty()) {
            if (!medicalHistory?.name.isNullOrEmpty()) {
                binding.tvRecordType.text = medicalHistory?.name
            } else {
                binding.tvRecordType.text = medicalHistory?.record_type
            }
            binding.ivDelete.visibility =
                if (medicalHistory?.show_delete_button == true) View.VISIBLE else View.GONE
        } else {
            binding.tvRecordType.text = "invoice_record"
            binding.ivDelete.visibility = View.GONE
        }

        // Videos cannot be printed, so the print icon is hidden for "mp4".
        if (fileType == "mp4") {
            binding.ivPrint.visibility = View.GONE
        }
        setSelectedRecordDate()

        // The bottom action bar is hidden for one specific account
        if (userData.mobile == "5550100123") {
            binding.llBottom.visibility = View.GONE
        } else {
            binding.llBottom.visibility = View.VISIBLE
        }
    }

    private fun setSelectedRecordDate() {
        // Both dates are checked in turn, so if both models carried a date the invoice date would
        // be the one shown.
        if (!medicalHistory?.test_date.isNullOrEmpty()) {
            val date = AppAndroidUtils.getDateFromUTC(medicalHistory?.test_date)
            binding.textViewDate.text = date
        }
        if (!invoice?.invoice_date.isNullOrEmpty()) {
            val date = AppAndroidUtils.getDateFromUTC(invoice?.invoice_date)
            binding.textViewDate.text = date
        }
    }

    /**
     * One listener for all toolbar views; it dispatches on the clicked view's id.
     */
    private val mClickListener = View.OnClickListener { view: View ->
        when (view.id) {
            R.id.llBack -> onBackPressed()
            R.id.ivShare -> shareFile()
            R.id.ivPrint -> openPrintView()
            R.id.ivDownload -> downloadRecordFromS3()
            R.id.ivDelete -> showAlertDialog()
        }
    }

    private fun initListener() {
        binding.llBack.setOnClickListener(mClickListener)
        binding.ivShare.setOnClickListener(mClickListener)
        binding.ivDownload.setOnClickListener(mClickListener)
        binding.ivDelete.setOnClickListener(mClickListener)
        binding.ivPrint.setOnClickListener(mClickListener)
    }

    /**
     * Fetches the file URL for the current record; on success the URL is stored and showRecord
     * picks a viewer from the record's file_type.
     */
    private fun getRecordFileUrl() {
        val apiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
        val observable = apiInterface.getRecordFileUrl(
            parentId, childId, medicalHistory?.id
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        disposableRecord = observable.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                fileUrl = response.body()?.url
                showRecord()
            } else if (response.code() == 401) {
                binding.progressBar.visibility = View.GONE
                handleAuthorizationFailed()
            } else {
                binding.progressBar.visibility = View.GONE
                showAPIErrorDialog(ErrorUtils.parseError(response).message)
            }
        }) { _: Throwable? ->
            dismissLoader()
            showServerError()
        }
    }

    /**
     * Invoices are always shown as PDFs, so a successful response downloads and renders the file
     * directly.
     */
    private fun getInvoiceFileUrl() {
        val apiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
        val observable = apiInterface.getInvoiceFileUrl(
            parentId, childId, invoice?.id
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        disposableInvoice = observable.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                fileUrl = response.body()?.url
                downloadFileAndShowPdf(true, false)
            } else if (response.code() == 401) {
                binding.progressBar.visibility = View.GONE
                handleAuthorizationFailed()
            } else {
                binding.progressBar.visibility = View.GONE
                showAPIErrorDialog(ErrorUtils.parseError(response).message)
            }
        }) { _: Throwable? ->
            dismissLoader()
            showServerError()
        }
    }

    private fun showRecord() {
        // Any file_type other than these three starts no download, so filePath stays null and
        // share, print and open-with have nothing to act on.
        when (medicalHistory?.file_type) {
            "PDF" -> downloadFileAndShowPdf(true, false)
            "Image" -> {
                // Images are shown straight from the URL, but the file is still downloaded in
                // parallel so share and open-with have a local copy.
                downloadFileAndShowPdf(false, false)
                showImageFromUrl()
            }
            "Video" -> downloadFileAndShowPdf(false, true)
        }
    }

    /**
     * Plays the downloaded copy at filePath; it is called only after downloadFileAndShowPdf has
     * saved the file.
     */
    fun showVideoFromUrl() {
        binding.videoView.setVideoPath(filePath?.absolutePath)
            binding.videoView.setOnPreparedListener {
                binding.videoView.start()
            }

            val mediaController = MediaController(this)
            mediaController.setAnchorView(binding.videoView)
            binding.videoView.setMediaController(mediaController)

            binding.videoView.requestFocus()

            // Shows a toast on playback failure; returning false leaves the error unhandled by
            // this listener.
            binding.videoView.setOnErrorListener { _, _, _ ->
                showToast("Error playing video")
                false
            }

            showVideoUI()
    }

    private fun showImageFromUrl() {
        // The image is loaded from the remote URL with the progress bar passed in for the loading
        // state.
        binding.ivRecord.loadTouchImageViewWithUrl(fileUrl, binding.progressBar)
        showImageUI()
    }

    private fun shareFile() {
        // Maps the extension to a MIME type, for example "jpg" to "image/jpeg"; any other value
        // shares nothing.
        when (fileType) {
            "pdf" -> shareFileWithOther(this, "application/pdf")
            "mp4" -> shareFileWithOther(this, "video/mp4")
            "jpg" -> shareFileWithOther(this, "image/jpeg")
        }
    }

    private fun downloadAndSaveFile(inputStream: InputStream): File {
        // Uses the record name plus extension, e.g. "scan" and "pdf" give "scan.pdf"; otherwise
        // the current time in milliseconds names the file, as invoices have no record name.
        val fileName: String = if (!medicalHistory?.name.isNullOrEmpty()) {
            medicalHistory?.name + "." + fileType
        } else {
            System.currentTimeMillis().toString() + "." + fileType
        }
        val baseDir = applicationContext.cacheDir
        val file = File(baseDir, fileName)
        // Rejects names that resolve outside the cache directory, such as one containing "../";
        // the IOException is caught by downloadFileAndShowPdf, which then shows the error state.
        if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            throw IOException("Invalid file name")
        }

        // An existing cache file with the same name is overwritten.
        val outputStream = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        // read returns -1 at end of stream, which ends the loop; each chunk holds at most 1024
        // bytes.
        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
            outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.close()
        return file
    }

    /**
     * Downloads fileUrl on an IO coroutine and saves it to the cache; the flags choose what to
     * show afterwards, and with both false (images) the file is only saved.
     */
    private fun downloadFileAndShowPdf(showPdf: Boolean, showVideo: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(fileUrl.toString()).build()
                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    // If the body is null no file is written and filePath keeps its earlier value.
                    fileInputStream = response.body?.byteStream()
                    fileInputStream?.let {
                        filePath = downloadAndSaveFile(it)
                    }

                    if (showPdf) {
                        // View calls must run on the main thread, hence the switch after the
                        // blocking download.
                        withContext(Dispatchers.Main) {
                            binding.pdfView.fromFile(filePath)?.load()
                            showPdfUI()
                        }
                    }

                    if (showVideo) {
                        withContext(Dispatchers.Main) {
                            showVideoFromUrl()
                        }
                    }
                } else {
                    // Any non-2xx status or thrown exception ends in the same error state.
                    withContext(Dispatchers.Main) {
                        showPdfError()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showPdfError()
                }
            }
        }
    }

    private fun getPrintDocumentAdapter(): PdfPrintDocumentAdapter {
        return PdfPrintDocumentAdapter(filePath?.absolutePath.toString())
    }

    private fun openPrintView() {
        // PDFs print from the cached file; any other type that reaches here (images, as the print
        // icon is hidden for videos) is printed by rendering fileUrl in a WebView.
        if (fileType == "pdf") {
            val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printJob = printManager.print(getString(R.string.app_name) + " Document",
                getPrintDocumentAdapter(),
                PrintAttributes.Builder().build())
            // The print job's state is checked immediately after print() returns.
            if (printJob.isCompleted) {
                showToast("Print is already pending")
            } else if (printJob.isFailed) {
                showToast("Failed to print document")
            }
        } else {
            printImageFile()
        }
    }

    /**
     * Builds a print adapter from the loaded WebView and prints with portrait paper of unspecified
     * size; a RuntimeException is only logged.
     */
    private fun createPrintJob(webView: WebView) {
        try {
            val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printAdapter =
                webView.createPrintDocumentAdapter(getString(R.string.app_name) + " Document")
            val printAttributes = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.UNKNOWN_PORTRAIT).build()
            val printJob = printManager.print("Prescription", printAdapter, printAttributes)
            if (printJob.isCompleted) {
                showToast("Print is already pending")
            } else if (printJob.isFailed) {
                showToast("Failed to print document")
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun printImageFile() {
        // The URL is HTML-escaped before being placed in the src attribute, so quotes or
        // ampersands in the URL cannot break the markup.
        val imageHtml = ("<!DOCTYPE html>\n"
                + "<html>\n"
                + "  <body>\n"
                + " <img src = \"" + TextUtils.htmlEncode(fileUrl.toString()) + "\" /> "
                + " </body>"
                + "\n"
                + "</html>")
        // The WebView is created off-screen and never added to the layout; it exists only to
        // render the page for printing.
        val webView = WebView(this)
        WebView.enableSlowWholeDocumentDraw()
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.loadDataWithBaseURL("file:///android_asset/",
            imageHtml,
            "text/html; charset=UTF-8",
            null,
            "about:blank")
        // Printing waits for onPageFinished so the page has loaded before the print adapter is
        // created.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                createPrintJob(webView)
            }
        }
    }

    private fun downloadRecordFromS3() {
        // Before the file has downloaded, or after its download failed, there is nothing to copy.
        if (filePath == null || !filePath!!.exists()) {
            showToast(getString(R.string.not_found))
            return
        }
        // Rebuilt from cacheDir and the file's name, which points to the same file
        // downloadAndSaveFile wrote, since both use the app's cache directory.
        val privateFile = File(cacheDir, filePath?.name.toString())
        // Destination file where the private file will be copied
        val publicFile = File(cacheDir, System.currentTimeMillis().toString() + "_" + filePath?.name)

        // use closes both streams even if the copy throws.
        FileInputStream(privateFile).use { input ->
            FileOutputStream(publicFile).use { output -> input.copyTo(output) }
        }
        openFile(this, publicFile.path)
    }

    //Open the copied file with an external app
    private fun openFile(context: Context, filePath: String) {
        val file = File(filePath)
        val uri =
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        // The MIME type comes from the extension, e.g. "pdf" gives "application/pdf"; an unknown
        // extension yields null.
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, "Open file with"))
    }

    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle("Delete entry")
        builder.setMessage(R.string.record_delete_entry)
        // Not cancelable, so the dialog closes only through Yes or No.
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { dialog: DialogInterface, _: Int ->
            deleteSelectedRecord()
            dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Deletes the current record for the stored user id (or an empty string if none) and the child
     * id.
     */
    private fun deleteSelectedRecord() {
        showLoader()
        val apiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
        val observable =
            apiInterface.callDeleteRecords(SharedPreferenceManager.getUserId(this) ?: "",
                childId.toString(),
                medicalHistory?.id.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        disposableDelete = observable.subscribe({ commonResponse ->
            if (commonResponse.isSuccessful) {
                showToast(commonResponse.body()?.message)
                // The 800 ms delay lets the success toast appear before the screen closes with a
                // reload result.
                Handler(Looper.getMainLooper()).postDelayed({ backToLastScreen() }, 800)
            } else if (commonResponse.code() == 401) {
                // Unlike the fetch calls, a 401 here only shows a permission message and does not
                // go to the base class's authorization handling.
                showAPIErrorDialog("You don't have permission to delete this record.")
            } else {
                val apiError = ErrorUtils.parseError(commonResponse)
                showAPIErrorDialog(apiError.message)
            }
            dismissLoader()
        }) { throwable: Throwable? ->
            dismissLoader()
            showServerError()
        }
    }

    /**
     * Hides every content view and the options bar, leaving the screen with only its header and
     * bottom bar.
     */
    fun showPdfError() {
        binding.ivRecord.setBackgroundResource(R.drawable.icon_placeholder_record)
        binding.llOptions.visibility = View.GONE
        binding.tvNotFound.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.pdfView.visibility = View.GONE
        binding.videoView.visibility = View.GONE
        binding.ivRecord.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

    }

    /**
     * Each show*UI method makes exactly one content view visible and hides the rest together with
     * the progress bar.
     */
    private fun showVideoUI() {
        binding.llOptions.visibility = View.VISIBLE
        binding.ivRecord.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.pdfView.visibility = View.GONE
        binding.videoView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE


    }

    fun showPdfUI() {
        binding.llOptions.visibility = View.VISIBLE
        binding.ivRecord.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.pdfView.visibility = View.VISIBLE
        binding.videoView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

    }

    private fun showImageUI() {
        binding.llOptions.visibility = View.VISIBLE
        binding.ivRecord.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
        binding.pdfView.visibility = View.GONE
        binding.videoView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

    }

    private fun initBundle() {
        // A missing extra is replaced by an empty model, so later code can rely on both being
        // non-null.
        medicalHistory = intent?.getParcelableExtra("MODEL") ?: Records()
        invoice = intent?.getParcelableExtra("invoice_record") ?: Invoices()
        parentId = intent?.extras?.getInt("parent_id")
        childId = intent?.extras?.getInt("child_id")
        // An invoice with a positive id takes precedence; otherwise the record's file_type picks
        // the extension, with anything other than "PDF" or "Video" (including null) treated as
        // "jpg".
        if ((invoice?.id ?: 0) > 0) {
            fileType = "pdf"
            getInvoiceFileUrl()
        } else {
            fileType = when (medicalHistory?.file_type) {
                "PDF" -> {
                    "pdf"
                }
                "Video" -> {
                    "mp4"
                }
                else -> {
                    "jpg"
                }
            }
            getRecordFileUrl()
        }
        // initData runs after fileType is set because it hides the print icon for "mp4".
        initData()
    }

    private fun shareFileWithOther(context: Context, mimeType: String) {
        // Sharing needs the downloaded copy; before the download finishes or after it fails the
        // user only gets a toast.
        if (filePath != null && filePath!!.exists()) {
            CoroutineScope(Dispatchers.IO).launch {
                val uri = FileProvider.getUriForFile(
                    context, "${context.packageName}.fileprovider", filePath!!
                )
                val shareIntent =
                    Intent(Intent.ACTION_SEND)
                        .setType(mimeType)
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // The URI is built on the IO dispatcher, but the activity is started back on the
                // main thread.
                launch(Dispatchers.Main) {
                    startActivity(shareIntent)
                }
            }
        } else {
            showToast(getString(R.string.record_not_found_to_share))
        }
    }

    /**
     * Returns result code RESULT_TO_LOAD with tab_type 1 and the deleted record so the calling
     * screen can refresh that tab.
     */
    private fun backToLastScreen() {
        val returnIntent = Intent()
        returnIntent.putExtra("tab_type", 1)
        returnIntent.putExtra("MODEL", medicalHistory)
        setResult(AppConstants.RESULT_TO_LOAD, returnIntent)
        AppAndroidUtils.startBottomToTopAnimation(this)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppAndroidUtils.startBottomToTopAnimation(this)
        finish()
    }

    /**
     * Disposing here drops any fetch or delete response that arrives after the screen stops.
     */
    override fun onStop() {
        super.onStop()
        if (disposableRecord != null) disposableRecord!!.dispose()
        if (disposableInvoice != null) disposableInvoice!!.dispose()
        if (disposableDelete != null) disposableDelete!!.dispose()
    }
}

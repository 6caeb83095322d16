/*
 * Lets the user pick an image, video or PDF, uploads each pick through AWSFileUtils and, on save,
 * posts the uploaded URLs as Records with one chosen date. A pick arrives either in
 * onActivityResult (image, video, legacy document request codes) or in launcherPdf (PDF). It is
 * turned into a local file path and put into localImagesList, and uploadFile starts the upload of
 * the last queued path. The upload reports back through onSuccess, which tags the URL with a type,
 * appends it to imagesList (the same list the adapter shows) and starts the next queued path. The
 * save button turns imagesList into Record objects and sends them in callAddRecordApi, which
 * returns RESULT_OK to the caller and finishes on success.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.soldarel.connect.R
import com.soldarel.connect.adapters.MultipleRecordsListAdapter
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAddRecordsBinding
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.medicalHistory.AddRecordRequest
import com.soldarel.connect.model.medicalHistory.Record
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar

/**
 * Acts as the listener for its own uploads (success, error, progress) and receives EasyPermissions
 * results.
 */
class AddRecordsActivity : BaseActivity(), AWSFileUtils.OnAwsImageUploadListener,
    EasyPermissions.PermissionCallbacks {
    /**
     * Kept so onDestroy can dispose a save request that is still running.
     */
    private var disposableAddRecords: Disposable? = null
    private lateinit var binding: ActivityAddRecordsBinding
    private lateinit var recordsListAdapter: MultipleRecordsListAdapter
    /**
     * Date sent with every record, stored as year-month-day with a dash between the parts;
     * setSelectedDate writes it and the save button converts it with
     * AppAndroidUtils.getUTCDateFromyyyyMMdd.
     */
    private var recordDate = ""
    /**
     * URLs of finished uploads, in the order their uploads completed; the adapter holds this same
     * instance, so adding to it and calling notifyDataSetChanged updates the list on screen.
     */
    private var imagesList = ArrayList<String>()
    /**
     * Local paths still waiting for upload; each pick replaces it with a one-element list, and
     * that element is removed as soon as its upload starts.
     */
    private var localImagesList = ArrayList<String>()
    /**
     * Set by the most recent pick and recorded against each URL as its upload finishes.
     */
    private var selectedRecordType = ""
    /**
     * Record type per uploaded URL, filled in onSuccess; the save button falls back to
     * selectedRecordType for a URL with no entry.
     */
    private val recordTypes = HashMap<String, String>()
    /**
     * Child id from the "child_id" extra, or empty when the extra is missing or null.
     */
    private var childId = ""

    companion object {
        /**
         * Builds the launch Intent; a null childId is stored as is and becomes an empty string in
         * onCreate.
         */
        fun getIntent(activity: Activity, childId: String?): Intent {
            val intent = Intent(activity, AddRecordsActivity::class.java)
            intent.putExtra("child_id", childId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.add_records))
        intent.extras?.apply {
            childId = getString("child_id") ?: ""
        }
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        recordsListAdapter = MultipleRecordsListAdapter(imagesList, this)
        binding.recyclerViewRecords.adapter = recordsListAdapter
        binding.buttonUploadFile.setOnClickListener {
            // The limit of 5 counts only URLs whose upload has finished, not uploads still
            // running.
            if (imagesList.size >= 5) {
                showToast("You can't select more than 5 images.")
                return@setOnClickListener
            }
            showRecordTypeDialog()
        }

        // Captured and changed by the date picker callback, so the dialog reopens on the last date
        // chosen instead of today.
        var year: Int
        var month: Int
        var day: Int

        Calendar.getInstance().apply {
            year = get(Calendar.YEAR)
            month = get(Calendar.MONTH)
            day = get(Calendar.DAY_OF_MONTH)
            // The date field starts filled with today's date, so the user can save without opening
            // the picker.
            setSelectedDate(day, month, year)
        }

        binding.editTextDate.setOnClickListener {
            DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, selectedYear, monthOfYear, dayOfMonth ->
                day = dayOfMonth
                month = monthOfYear
                year = selectedYear
                setSelectedDate(day, month, year)
            }, year, month, day).apply {
                // Caps the picker at the current moment, so no future date can be chosen.
                datePicker.maxDate = Calendar.getInstance().timeInMillis
                show()
            }
        }
        binding.buttonSave.setOnClickListener {
            if (TextUtils.isEmpty(binding.editTextDate.text)) {
                showToast("Please select the date.")
            } else if (imagesList.isEmpty()) {
                showToast("Please select at least 1 record image.")
            } else {
                val recordList = ArrayList<Record>()
                val uniqueId = SharedPreferenceManager.getUniqueId(this)
                // One Record per uploaded URL. All of them share the same date and unique id; each
                // keeps the type of its own pick.
                imagesList.forEach {
                    recordList.add(
                        Record(
                            it,
                            "",
                            "Record",
                            recordTypes[it] ?: selectedRecordType,
                            AppAndroidUtils.getUTCDateFromyyyyMMdd(recordDate),
                            uniqueId,
                        )
                    )
                }
                // Falls back to an empty user id when none is stored.
                callAddRecordApi(
                    SharedPreferenceManager.getUserId(this) ?: "",
                    childId,
                    recordList
                )
            }
        }
    }


    private fun showRecordTypeDialog() {

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(
            resources.getString(R.string.txt_capture_image_selection)
        )
        val files = arrayOf<CharSequence>(
            "Image", "Video", "Document"
        )
        // The index follows the files array: 0 picks an image, 1 a video and 2 a PDF. The PDF
        // result comes back through launcherPdf rather than onActivityResult.
        alertDialog.setItems(files) { dialog, which ->
            when (which) {
                0 -> {
                    selectImage()
                }

                1 -> {
                    selectVideo()
                }

                2 -> {
                    selectPDFFile()
                }
            }
            dialog.dismiss()
        }
        alertDialog.show()

    }

    private fun selectVideo() {
        val mimetypes = arrayOf("video/wav", "video/mp4")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        startActivityForResult(intent, AppConstants.REQUEST_CODE_VIDEO)
    }

    /**
     * The picker is limited to JPEG and PNG, and the result is handled in onActivityResult under
     * REQUEST_CODE_IMAGE.
     */
    private fun selectImage() {
        val mimetypes = arrayOf("image/jpeg", "image/jpg", "image/png")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        startActivityForResult(intent, AppConstants.REQUEST_CODE_IMAGE)
    }

    /**
     * Sends the pick through a chooser under REQUEST_CODE_DOCUMENT, which onActivityResult checks
     * by MIME type before copying the file.
     */
    private fun selectPDFFileOld() {

        val mimetypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = mimetypes[0]
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), AppConstants.REQUEST_CODE_DOCUMENT)
    }

    private fun selectPDFFile() {
        // Use ACTION_OPEN_DOCUMENT for file selection
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        // Launch intent
        launcherPdf.launch(intent)
    }

    // Register activity result for PDF selection
    private val launcherPdf: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            data?.data?.let { uri ->
                // Handle the selected PDF file here
                handlePdfDocument(uri)
            } ?: run {
                AppCommonUtils.showToast("Selected PDF is not in the correct format. Please try again.")
            }
        }

    /**
     * Follows the same queue-then-upload steps as onActivityResult, except that the file comes
     * from uriToFile instead of getRealPathFromURI.
     */
    private fun handlePdfDocument(uri: Uri) {
        val pdfFile = uriToFile(uri)
        localImagesList = arrayListOf(pdfFile?.path.toString())
        uploadFile(File(localImagesList[localImagesList.size - 1]))
        localImagesList.removeAt(localImagesList.size - 1)
        selectedRecordType = "PDF"
    }

    // Content URIs are copied into the cache directory; file URIs are used directly
    private fun uriToFile(uri: Uri): File? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val inputStream: InputStream = contentResolver.openInputStream(uri) ?: return null
                // The millisecond timestamp in the name keeps each copy in its own file; the input
                // and output streams are both closed by use.
                File(cacheDir, "upload_${System.currentTimeMillis()}" + ".pdf").also {
                    inputStream.use { input -> FileOutputStream(it).use { output -> input.copyTo(output) } }
                }
            }

            // Any scheme other than content or file gives null.
            ContentResolver.SCHEME_FILE -> File(uri.path!!)
            else -> null
        }
    }

    /**
     * Shows the date with slashes and stores it with dashes. Calendar months start at 0, so 1 is
     * added: day 5, month index 0 and year Y are shown as checkDigit(5)/checkDigit(1)/Y.
     */
    private fun setSelectedDate(dayOfMonth: Int, monthOfYear: Int, selectedYear: Int) {
        binding.editTextDate.setText(
            "" + AppAndroidUtils.checkDigit(dayOfMonth) + "/" + AppAndroidUtils.checkDigit(
                monthOfYear + 1
            ) + "/" + selectedYear
        )
        recordDate = "${selectedYear}-${AppAndroidUtils.checkDigit(monthOfYear + 1)}-${
            AppAndroidUtils.checkDigit(
                dayOfMonth
            )
        }"
    }


    private fun callAddRecordApi(
        userId: String,
        childId: String,
        records: List<Record>
    ) {
        // Without a connection only the toast is shown and no request is sent.
        if (!NetworkUtilities.isInternet(this)) {
            showToast(getString(R.string.hint_networkError))
        } else {
            val addRecordRequest = AddRecordRequest(
                records
            )
            showLoader()
            disposableAddRecords =
                RetrofitApiClient.createService(ApiInterface::class.java)
                    .callAddRecords(userId, childId, addRecordRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response: Response<CommonResponse<Any>> ->
                        dismissLoader()
                        if (response.isSuccessful) {
                            showToast(response.body()?.message)
                            val returnIntent = Intent()
                            // Tells the calling screen which tab to show after the record is
                            // added.
                            returnIntent.putExtra("tab_type", 1)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        } else if (response.code() == 401) {
                            // A 401 goes to the base activity's handleAuthorizationFailed instead
                            // of the parsed error message.
                            handleAuthorizationFailed()
                        } else {
                            val error = ErrorUtils.parseError(response)
                            showToast(error.message)
                        }
                    }, {
                        // Reached when the call throws instead of returning a response, for
                        // example when the network fails.
                        dismissLoader()
                        showServerError()
                    })

        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Opens the image picker for any granted request code.
        selectImage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch needs RESULT_OK, so a cancelled picker changes nothing.
        if (requestCode == AppConstants.REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            val filePath =
                getRealPathFromURI(data?.data)
            if (!filePath.isNullOrEmpty()) {
                localImagesList = arrayListOf(filePath)
                if (localImagesList.isNotEmpty()) {
                    uploadFile(File(localImagesList[localImagesList.size - 1]))
                    localImagesList.removeAt(localImagesList.size - 1)
                }
                selectedRecordType = "Image"
            } else {
                AppAndroidUtils.showLongToastMessage(getString(R.string.cannot_open_this_file))
            }

        }
        if (requestCode == AppConstants.REQUEST_CODE_DOCUMENT && resultCode == RESULT_OK) {
            val uri = data?.data
            // With RESULT_OK, the returned Intent must carry a URI at this point.
            val mime = contentResolver.getType(uri!!)

            // Only types that contain "application" go on: application/pdf is accepted, image/png
            // gives the cannot-open toast.
            if (mime != null && mime.contains("application")) {
                val filePath =
                    getRealPathFromURI(uri)
                if (!filePath.isNullOrEmpty()) {
                    localImagesList = arrayListOf(filePath)
                    if (localImagesList.isNotEmpty()) {
                        uploadFile(File(localImagesList[localImagesList.size - 1]))
                        localImagesList.removeAt(localImagesList.size - 1)
                    }
                    selectedRecordType = "PDF"
                } else {
                    AppAndroidUtils.showLongToastMessage(getString(R.string.cannot_open_this_file))
                }
            } else {
                AppAndroidUtils.showLongToastMessage(getString(R.string.cannot_open_this_file))
            }
        }

        if (requestCode == AppConstants.REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {

            val filePath =
                getRealPathFromURI(data?.data)
            if (!filePath.isNullOrEmpty()) {
                localImagesList = arrayListOf(filePath)
                if (localImagesList.isNotEmpty()) {
                    uploadFile(File(localImagesList[localImagesList.size - 1]))
                    localImagesList.removeAt(localImagesList.size - 1)
                }
                selectedRecordType = "Video"
            } else {
                AppAndroidUtils.showLongToastMessage(getString(R.string.cannot_open_this_file))
            }

        }


    }

    // Copies the picked content into the Downloads folder (or into the cache directory when a file of that name exists there) and returns its path
    private fun getRealPathFromURI(contentUri: Uri?): String? {
        // Written inside the cursor block and returned after it, so the outer catch can also
        // return whatever had been set.
        var path: String? = null
        return try {
            val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
            // A missing URI or a failed query returns null before any file is touched.
            if (contentUri == null) return null
            val metaCursor = contentResolver.query(
                contentUri, projection,
                null, null, null
            ) ?: return null
            metaCursor.use {
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndexOrThrow(
                        OpenableColumns.DISPLAY_NAME
                    )
                    val name = it.getString(nameIndex)

                    // Both paths are compared in canonical form, so a display name with separators
                    // or ".." that resolves outside Downloads is rejected. For example, "../x"
                    // resolves to the parent of Downloads, and the path stays null.
                    val downloadsDir = File(
                        Environment.getExternalStorageDirectory().toString()
                                + "/" + Environment.DIRECTORY_DOWNLOADS
                    )
                    val file = File(
                        Environment.getExternalStorageDirectory().toString()
                                + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + name
                    )

                    if (file.canonicalFile.parentFile != downloadsDir.canonicalFile) {
                        path = null
                    } else if (file.exists()) {
                        path = copyToCache(contentUri, name)
                    } else {
                        val inputStream = contentResolver.openInputStream(contentUri)
                        val out = FileOutputStream(file)
                        // If the copy fails, the partly written file is deleted and the exception
                        // is rethrown to the outer catch, which returns the null path. Both
                        // streams are closed in every case.
                        path = try {
                            if (inputStream != null) {
                                copyFileStream(inputStream, out)
                                file.absolutePath
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            file.delete()
                            throw e
                        } finally {
                            inputStream?.close()
                            out.close()
                        }
                    }
                } else {
                    path = null
                }
            }
            path
        } catch (e: Exception) {
            // Any failure, including a missing DISPLAY_NAME column, is printed and the path set so
            // far is returned.
            e.printStackTrace()
            path
        }

    }

    private fun copyToCache(contentUri: Uri, name: String): String? {
        // The timestamp prefix keeps a name the user picked twice from reusing the same cache
        // file.
        val target = File(cacheDir, "upload_${System.currentTimeMillis()}_$name")
        // If the stream cannot be opened, null is returned and nothing is created.
        val inputStream = contentResolver.openInputStream(contentUri) ?: return null
        return try {
            inputStream.use { input -> FileOutputStream(target).use { out -> copyFileStream(input, out) } }
            target.absolutePath
        } catch (e: Exception) {
            target.delete()
            throw e
        }
    }

    private fun copyFileStream(inputStream: InputStream, out: OutputStream) {
        // Copies in 1024-byte chunks until read returns 0 or -1 at end of stream; the caller opens
        // and closes both streams.
        val buf = ByteArray(1024)
        var len: Int
        while (inputStream.read(buf).also { len = it } > 0) {
            out.write(buf, 0, len)
        }
    }

    private fun uploadFile(file: File) {
        // A new uploader is made for each file, with this activity as both context and listener,
        // so results arrive in onSuccess or onError.
        AWSFileUtils(this, file.absolutePath, this)
            .beginUpload()
    }

    override fun onSuccess(imgUrl: String) {
        // Tags the URL with the type current when the upload finishes, before the URL is added, so
        // the save button finds the entry.
        recordTypes[imgUrl] = selectedRecordType
        imagesList.add(imgUrl)
        recordsListAdapter.notifyDataSetChanged()
        // Starts the next queued path, so several queued files upload one after another rather
        // than all at once.
        if (localImagesList.isNotEmpty()) {
            uploadFile(File(localImagesList[localImagesList.size - 1]))
            localImagesList.removeAt(localImagesList.size - 1)
        }
    }

    override fun onError(errorMsg: String) {
        // On failure only the message is shown; no URL is added and the queue does not move on.
        showToast(errorMsg)
    }

    override fun showProgressDialog() {
        // The uploader's progress callbacks use the same loader as the save request.
        showLoader()
    }

    override fun hideProgressDialog() {
        dismissLoader()
    }

    override fun onDestroy() {
        // Disposing stops the save callback from touching views or finishing after the activity is
        // gone.
        disposableAddRecords?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-down animation after the default back handling finishes the activity.
        overridePendingTransition(R.anim.slide_down, R.anim.slide_down_info)
    }
}

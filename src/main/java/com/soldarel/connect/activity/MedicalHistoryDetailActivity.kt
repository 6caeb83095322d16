/*
 * Shows a swipeable detail view of the medical history records passed in the launch intent, with
 * one fragment per record, starting at the chosen position. setUpDataWithView reads the extras,
 * builds the pager and wires every click handler. The page-change listener then keeps
 * selectedPosition, the counter, the type, the date and the delete icon in step with the visible
 * page, and later actions read the record at that position. Delete goes through a confirm dialog
 * to an RxJava call that finishes with RESULT_OK on success. Download opens the current record's
 * file, and the Order Medicine flow adds a pulsing WhatsApp button.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DoctorPagerAdapter
import com.soldarel.connect.base.App
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMedicalHistoryDetailBinding
import com.soldarel.connect.fragments.MedicalHistoryDetailFragment
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.file.DownloadFile
import com.soldarel.connect.util.file.FileOpen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions

class MedicalHistoryDetailActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Flow tag from the intent. Only the value "ORDER_MEDICINE" changes behaviour here, by showing
     * the WhatsApp button; it is also passed to each page fragment.
     */
    private lateinit var from: String
    private lateinit var pagerAdapter: DoctorPagerAdapter
    private lateinit var binding: ActivityMedicalHistoryDetailBinding

    /**
     * Held so the in-flight delete request can be disposed in onDestroy, which stops its callbacks
     * from touching a destroyed activity.
     */
    private var disposableDeleteRecords: Disposable? = null

    lateinit var recordsList: ArrayList<HistoryData>
    /**
     * Index of the visible page, updated by onPageSelected. The delete, WhatsApp and cache-file
     * naming code all read the record at this index.
     */
    var selectedPosition: Int = 0
    var childId = ""
    private var userData: Data? = null


    companion object {
        private const val ARG_RECORDS = "ARG_RECORDS"
        private const val ARG_IS_RECORDS = "ARG_IS_RECORDS"
        private const val ARG_SELECTED_POSITION = "ARG_SELECTED_POSITION"

        /**
         * Get activity intent instance
         */
        fun getIntent(
            activity: Activity,
            from: String,
            childId: String,
            selectedPosition: Int,
            list: ArrayList<HistoryData>,
            isFromRecord: Boolean
        ): Intent {
            // The keys "from" and "child_id" are plain literals rather than constants, so
            // setUpDataWithView must read them with exactly the same strings.
            val intent = Intent(activity, MedicalHistoryDetailActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("child_id", childId)
            intent.putExtra(ARG_SELECTED_POSITION, selectedPosition)
            intent.putExtra(ARG_IS_RECORDS, isFromRecord)
            intent.putParcelableArrayListExtra(ARG_RECORDS, list)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedicalHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get user data from shared preferences
        userData = SharedPreferenceManager.getUserInfo(App.appContext)

        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // If the extra is missing, the nullable string becomes the text "null" through toString(),
        // so no flow matches it.
        from = intent?.getStringExtra("from").toString()
        val extras = getIntent().extras
        val fragments: ArrayList<MedicalHistoryDetailFragment> = ArrayList()
        childId = extras?.getString("child_id") ?: ""
        selectedPosition = intent?.getIntExtra(ARG_SELECTED_POSITION, 0) ?: 0
        val isRecords = intent?.getBooleanExtra(ARG_IS_RECORDS, false) ?: false
        // A missing list falls back to an empty list, and the indexing on the next line then
        // fails.
        recordsList = intent?.getParcelableArrayListExtra(ARG_RECORDS) ?: ArrayList()

        // The first ownership check reads the first record, not the selected one. An empty list
        // throws here.
        binding.textViewRecordType.text = recordsList[selectedPosition].record_type ?: ""

        // Set delete icon visibility based on record ownership
        if (isRecords && recordsList[0].uploaded_by_user == true) {
            binding.imageViewDeleteRecord.visibility = View.VISIBLE
        } else {
            binding.imageViewDeleteRecord.visibility = View.GONE
        }

        // Show WhatsApp icon only for Order Medicine flow with fade animation
        if (from == "ORDER_MEDICINE") {
            binding.imageViewWhatsApp.visibility = View.VISIBLE
            startFadeInAnimation() // Start with fade in animation
        } else {
            binding.imageViewWhatsApp.visibility = View.GONE
        }

        // Each fragment receives its own record under "MODEL" plus the flow tag, so the fragment
        // order matches recordsList and page positions line up with list indexes.
        for (model in recordsList) {
            val fragment = MedicalHistoryDetailFragment()
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putParcelable("MODEL", model)
            fragment.arguments = bundle
            fragments.add(fragment)
        }


        // Clears any existing pager children before the new adapter is attached.
        binding.viewPagerMedicalHistory.removeAllViews()
        binding.viewPagerMedicalHistory.invalidate()


        val fragmentManager = supportFragmentManager
        // The adapter gets a copy of the fragment list, so later changes to fragments do not reach
        // the adapter.
        pagerAdapter = DoctorPagerAdapter(fragmentManager, ArrayList(fragments))
        binding.viewPagerMedicalHistory.adapter = pagerAdapter
        binding.viewPagerMedicalHistory.currentItem = selectedPosition
        // Shows a 1-based position. For example, selectedPosition 2 with 5 records gives "3 / 5".
        binding.textViewCount.text = "${selectedPosition + 1} / ${fragments.size}"

        // When the date is empty, the field keeps its layout default here, whereas onPageSelected
        // explicitly clears it to "".
        if (!recordsList[selectedPosition].test_date.isNullOrEmpty()) {
            binding.textViewDate.text =
                AppAndroidUtils.getDateFromUTC(recordsList[selectedPosition].test_date)
        }

        binding.viewPagerMedicalHistory.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs on every page change and updates the shared selectedPosition, so the delete and
            // WhatsApp handlers act on the record now on screen rather than the one at launch.
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                binding.textViewCount.text = "${position + 1} / ${fragments.size}"
                binding.textViewRecordType.text = recordsList[position].record_type ?: ""
                updateDeleteIconVisibility(isRecords, position)
                val testDate = recordsList[position].test_date
                binding.textViewDate.text =
                    if (!testDate.isNullOrEmpty()) AppAndroidUtils.getDateFromUTC(testDate) else ""
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Delete visibility is decided again here from the type and ownership of the record
        // selected at launch. Certificates and prescriptions never show delete.
        // Paging re-runs this check.
        val selectedRecordType = recordsList[selectedPosition].record_type
        // This result overrides the visibility set a few lines above. For example, opening at a
        // "Prescription" record hides delete even when uploaded_by_user is true.
        when {
            selectedRecordType.equals("Medical-certificate", ignoreCase = true) ||
                    selectedRecordType.equals(
                        "Leave-certificate",
                        ignoreCase = true
                    ) ||
                    selectedRecordType.equals(
                        "Prescription",
                        ignoreCase = true
                    ) -> {
                binding.imageViewDeleteRecord.visibility = View.GONE
            }

            else -> {
                binding.imageViewDeleteRecord.visibility =
                    if (isRecords && recordsList[selectedPosition].uploaded_by_user == true) View.VISIBLE else View.GONE
            }
        }
        // Delete asks for confirmation first. The record id is read at click time from
        // selectedPosition, and a missing user or record id is sent as "".
        binding.imageViewDeleteRecord.setOnClickListener {
            AppAndroidUtils.openAlertDialog(
                this@MedicalHistoryDetailActivity,
                getString(R.string.popup_delete_record_title),
                getString(R.string.popup_delete_record_msg),
                object : AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                        // The network check shows no message of its own, so the no-internet dialog
                        // is shown explicitly in the else branch.
                        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                            callDeleteRecordApi(
                                SharedPreferenceManager.getUserId(this@MedicalHistoryDetailActivity) ?: "",
                                childId,
                                recordsList[selectedPosition].id ?: ""
                            )
                        } else {
                            showNoInternetDialog()
                        }
                    }
                })
        }

        // WhatsApp icon click handler
        binding.imageViewWhatsApp.setOnClickListener {
            // The file URL comes from toString(), so a null file becomes the text "null" inside
            // the message.
            if (AppAndroidUtils.isNetWorkAvailable()) {
                sendMessageToWhatsAppContact(recordsList[selectedPosition].file.toString())
            }
        }

        binding.llBack.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            onBackPressed()
        }
        // The bottom bar is hidden only when the stored user's mobile equals this exact value. A
        // null userData never matches, so the bar stays visible.
        if (userData?.mobile == "9000000000") {
            binding.llBottom.visibility = View.GONE
        } else {
            binding.llBottom.visibility = View.VISIBLE
        }
    }

    /**
     * The fade-out and fade-in methods each start the other when they end. Once begun in the Order
     * Medicine flow, the icon keeps pulsing for as long as the view animates.
     */
    private fun startFadeOutAnimation() {
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // After fade out completes, start fade in
                startFadeInAnimation()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.imageViewWhatsApp.startAnimation(fadeOut)
    }

    private fun startFadeInAnimation() {
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // After fade in completes, start fade out again
                startFadeOutAnimation()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.imageViewWhatsApp.startAnimation(fadeIn)
    }

    /**
     * Applies the same rule as the launch-time block. Delete appears only for records opened from
     * the records list that the user uploaded and whose type is not one of the three
     * case-insensitive names. A null record_type matches none of the names, so it is not blocked
     * by type.
     */
    private fun updateDeleteIconVisibility(isRecords: Boolean, position: Int) {
        val record = recordsList[position]
        val type = record.record_type
        val noDelete = type.equals("Medical-certificate", ignoreCase = true) ||
                type.equals("Leave-certificate", ignoreCase = true) ||
                type.equals("Prescription", ignoreCase = true)
        binding.imageViewDeleteRecord.visibility =
            if (isRecords && record.uploaded_by_user == true && !noDelete) View.VISIBLE else View.GONE
    }

    private fun downloadFileAndShare(fileUrl: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val file = URL(fileUrl).openStream().use { downloadAndSaveFile(it) }
                withContext(Dispatchers.Main) {
                    FileOpen.openFile(this@MedicalHistoryDetailActivity, file)
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    showFileDownloadError()
                }
            }
        }
    }


    @Throws(IOException::class)
    fun downloadAndSaveFile(inputStream: InputStream): File {
        // The cache file is named after the record at selectedPosition. For example, a name of
        // "scan" gives "scan.jpg", and an empty or null name falls back to the current millisecond
        // timestamp.
        val fileName = recordsList[selectedPosition].name

        var cacheFileName = if (!TextUtils.isEmpty(fileName)) {
            "$fileName.jpg"
        } else {
            "${System.currentTimeMillis()}.jpg"
        }

        val cacheDir = applicationContext.cacheDir
        val shareFile = File(cacheDir, cacheFileName)
        // FileOutputStream truncates an existing file, so a later download with the same record
        // name replaces the earlier cached copy.
        val outputStream = FileOutputStream(shareFile)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        try {
            // Copies in 1 KB chunks until read returns -1 at end of stream. The input stream is
            // not closed here; the caller owns it.
            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
        } finally {
            // Closing in finally releases the file even if a read or write throws, and the
            // IOException still propagates to the caller.
            outputStream.close()
        }
        return shareFile
    }

    fun showFileDownloadError() {
        showToast(getString(R.string.record_not_found_to_share))
    }

    private fun sendMessageToWhatsAppContact(fileUrl: String) {
        // The user's name is interpolated from nullable data, so a missing profile produces the
        // text "null" in the message.
        val messageToSend = "Hope you’re having a good day! \n" +
                "\n" +
                "I’m ${userData?.name} reaching out to share a prescription that needs to be filled." +
                "You can find all the necessary details via this link: $fileUrl \n" +
                "\n" +
                "Should you require any further information or clarification, please do not hesitate to contact me at this number. \n" +
                "\n" +
                "Thank you for your assistance." + "\n"
        // The number is built by putting 91 in front of the stored pharmacy number.
        val contact =
            "91${SharedPreferenceManager.fetchPharmacyNo1(this)}"

        // Uri.encode escapes the spaces, newlines and punctuation so the whole message survives as
        // a single query parameter.
        val url =
            "https://wa.me/$contact?text=" + Uri.encode(messageToSend)
        val i = Intent(Intent.ACTION_VIEW)
        i.setData(Uri.parse(url))
        // resolveActivity returns null when no app can handle the view intent, and in that case a
        // toast is shown instead of starting an activity.
        if (i.resolveActivity(packageManager) != null) {
            startActivity(i)
        } else {
            showToast(getString(R.string.whatsapp_not_installed))
        }
    }

    // ------------------ CALL API ------------------
    fun callDeleteRecordApi(parentId: String, childId: String, recordId: String) {
        showLoader()
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // toast, the dialogs and finish are all called on the UI thread.
        disposableDeleteRecords =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callDeleteRecords(parentId, childId, recordId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isSuccessful) {
                        val response = it.body()
                        showToast(response?.message)
                        // RESULT_OK tells the launching screen that a record was removed before
                        // this activity closes.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        // A 401 gets a fixed permission message, and every other HTTP error shows
                        // the message parsed from the error body.
                        if (it.code() == 401) {
                            showAPIErrorDialog("You don't have permission to delete this record.")
                        } else {
                            showAPIErrorDialog(ErrorUtils.parseError(it).message)
                        }
                    }
                    // The loader is dismissed after either HTTP branch. Network or parse failures
                    // go to the error lambda, which dismisses it too.
                    dismissLoader()
                }, {
                    dismissLoader()
                    showServerError()
                })
    }


    override fun onDestroy() {
        disposableDeleteRecords?.dispose()
        super.onDestroy()
    }

    /**
     * Handles dashboard button click
     * @param view View that was clicked
     */
    @Suppress("UNUSED_PARAMETER")
    fun onDashboardButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Handles download button click
     */
    fun onDownloadButtonClick(view: View) {
        checkStoragePermissionAndDownload()
    }

    /**
     * Starts the download of the current record
     */
    fun checkStoragePermissionAndDownload() {
        downloadFileFromServer()
    }

    /**
     * Downloads file from server and opens it
     */
    private fun downloadFileFromServer() {
        // Reads the pager's current item directly. A null or blank file URL does nothing.
        val fileUrl: String = recordsList[binding.viewPagerMedicalHistory.currentItem].file ?: ""
        if (!fileUrl.isBlank()) {
            try {
                DownloadFile(this, object : DownloadFile.IpdfDownloadListener {
                    // Opens the downloaded file once DownloadFile reports success through its
                    // listener.
                    override fun onPdfDownloadSuccess(file: File) {
                        FileOpen.openFile(this@MedicalHistoryDetailActivity, file)
                    }
                }).execute(fileUrl)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When EasyPermissions reports a grant, the download is retried for the page now on screen.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        downloadFileFromServer()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }
}

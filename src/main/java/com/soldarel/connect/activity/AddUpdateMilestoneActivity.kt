/*
 * Lets a parent record or edit when a child reached a milestone, with the achieved date chosen in
 * a DatePickerDialog or typed as an age in years and months from the child's date of birth. The
 * picker and both age watchers finish by calling updateDate, which writes the date label and
 * milestoneDate. MilestoneYearTextWatcher reads and writes this activity's binding, maxYearValue
 * and maxMonthValue, and the months field is watched inline with the same logic. A picked image is
 * copied into Downloads and uploaded through AWSFileUtils, whose onSuccess stores the URL. Saving
 * sends an add or an edit request, chosen by whether the milestone has a child_id, and a
 * successful reply returns the milestone to the caller.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.soldarel.connect.R
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAddUpdateMilestoneBinding
import com.soldarel.connect.model.milestone.AddUpdateMilestoneRequest
import com.soldarel.connect.model.milestone.AddUpdateMilestoneResponse
import com.soldarel.connect.model.milestone.MilestoneData
import com.soldarel.connect.model.milestone.MilestoneRequest
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import kotlin.Pair
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Response

class AddUpdateMilestoneActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    AWSFileUtils.OnAwsImageUploadListener {
    /**
     * Internal so MilestoneYearTextWatcher can read and rewrite the year and month fields.
     */
    internal lateinit var binding: ActivityAddUpdateMilestoneBinding
    private lateinit var milestoneData: MilestoneData
    /**
     * Holds whichever add or edit call was last built in callAddOrUpdateMilestoneApi; it is
     * assigned just before each subscription.
     */
    private lateinit var milestoneApi: Observable<Response<AddUpdateMilestoneResponse>>
    private var milestoneSwitch = false

    /**
     * Remote URL of the milestone picture, empty when there is none; it comes from the extra, from
     * an upload's onSuccess, or is cleared by the delete dialog, and is sent as-is on save.
     */
    private var imageUrl = ""
    /**
     * The chosen date as year-month-day text, written by updateDate and the existing-date branch,
     * then converted to UTC on save.
     */
    private var milestoneDate = ""
    /**
     * Set only after a successful save; onBackPressed uses it to decide whether a result is
     * returned.
     */
    private var isDataChanged = false
    private var disposableAddUpdateMilestone: Disposable? = null


    /**
     * Upper limits for the age fields, shared with MilestoneYearTextWatcher; e.g. for a current
     * age of (4, 4), typing 4 years caps months at 4, while 3 years allows up to 11.
     */
    internal var maxYearValue = 0
    internal var maxMonthValue = 0
    private var minYearValue = 0
    private var minMonthValue = 0

    /**
     * The child's current age as (years, months), the cap once the typed years reach it.
     */
    lateinit var yearMonthFromChildDOB: Pair<Int, Int>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddUpdateMilestoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
    }

    /**
     * The age fields are seeded before the text watchers are attached at the end, so seeding does
     * not trigger clamping or date recalculation.
     */
    private fun setUpDataWithView() {
        setUpActivityToolBar(binding.header, getString(R.string.milestones))
        milestoneData = intent.getParcelableExtra(ARG_MILESTONE) ?: MilestoneData()

        binding.textViewMilestoneText.setText(milestoneData.name)

        binding.switchMilestone.setChecked(milestoneData.achieved!!)
        imageUrl = milestoneData.file ?: ""

        if (!TextUtils.isEmpty(imageUrl)) {
            loadCircularImage(milestoneData.file, binding.imageViewMilestonePic)
        }
        // Age comes from MedicalHistoryActivity.selectedChild, so a child with a dob must already
        // be selected before this screen opens.
        yearMonthFromChildDOB =
            AppAndroidUtils.calculateAge(AppAndroidUtils.getDateObjectFromUTC(MedicalHistoryActivity.selectedChild.dob!!)!!)

        minYearValue = 0
        // Years may not exceed the child's current age; months start at 11 and are narrowed
        // further down.
        maxYearValue = yearMonthFromChildDOB.first
        minMonthValue = 0
        maxMonthValue = 11

        //current date
        val calendar = Calendar.getInstance()
        // An existing achieved date fills the label and milestoneDate directly and moves the
        // calendar to it, so the picker opens on that day; otherwise today's date is shown and
        // stored.
        if (!milestoneData.date_achieved.isNullOrEmpty()) {
            binding.textViewMilestoneDate.text =
                AppAndroidUtils.getDateFromUTCddMMyyyy(milestoneData.date_achieved!!)
            milestoneDate = AppAndroidUtils.getDateFromUTCyyyyMMdd(milestoneData.date_achieved!!)
            calendar.time = AppAndroidUtils.getDateObjectFromUTC(milestoneData.date_achieved!!)!!
        } else {
            updateDate(
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR)
            )
        }

        // Starting position for the picker; the dialog receives these values at construction, and
        // later reassignments only change these local vars.
        var pickerYear = calendar.get(Calendar.YEAR)
        var pickerMonth = calendar.get(Calendar.MONTH)
        var pickerDay = calendar.get(Calendar.DAY_OF_MONTH)
        // A picked date is turned back into an age from the date of birth, so the year and month
        // fields stay in step with the label.
        val dialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->

            val calendarMilestone = Calendar.getInstance()
            calendarMilestone.set(Calendar.YEAR, year)
            calendarMilestone.set(Calendar.MONTH, month)
            calendarMilestone.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val ageFmNewMilestoneDate = AppAndroidUtils.calculateYearsAndMonths(
                AppAndroidUtils.getDateObjectFromUTC(MedicalHistoryActivity.selectedChild.dob!!)!!,
                calendarMilestone.time
            )

            // Reads the year field before the new age is written into it below.
            maxMonthValue =
                if (binding.editTextYears.text.toString().toInt() == maxYearValue) yearMonthFromChildDOB.second else 11
            binding.editTextYears.setText("${ageFmNewMilestoneDate.first}")
            binding.editTextMonths.setText("${ageFmNewMilestoneDate.second}")
            // Runs after the two setText calls, whose watchers rebuild a date from the age, so the
            // exact picked day is what stays shown and stored.
            updateDate(dayOfMonth, month, year)
            pickerDay = dayOfMonth
            pickerMonth = month
            pickerYear = year
        }, pickerYear, pickerMonth, pickerDay)
        //MIN DATE CAN BE DOB OF THE CHILD SO FETCH DOB AND ENTER IN SETMIN DATE
        val dateTemp = Calendar.getInstance()
        dateTemp.time =
            AppAndroidUtils.getDateObjectFromUTC(MedicalHistoryActivity.selectedChild.dob!!)
        // The picker is limited to dates from the child's birth up to now.
        dialog.datePicker.minDate = dateTemp.timeInMillis
        //MAX DATE WILL BE TIL DATE
        dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis


        // The age fields start at the child's age on the seeded date, which is the stored achieved
        // date or today.
        val ageFmDOB = AppAndroidUtils.calculateYearsAndMonths(
            AppAndroidUtils.getDateObjectFromUTC(MedicalHistoryActivity.selectedChild.dob!!)!!,
            calendar.time
        )

        binding.editTextYears.setText("${ageFmDOB.first}")
        binding.editTextMonths.setText("${ageFmDOB.second}")

        maxMonthValue =
            if (yearMonthFromChildDOB.first == binding.editTextYears.text.toString()
                    .toInt()
            ) yearMonthFromChildDOB.second else 11

        binding.textViewMilestoneDate.setOnClickListener {
            dialog.show()
        }

        binding.imageViewMilestonePic.setOnClickListener {
            selectImage()
        }

        // The watcher receives copies of the current picker day, month and year, not references to
        // these vars.
        binding.editTextYears.addTextChangedListener(
            MilestoneYearTextWatcher(
                this@AddUpdateMilestoneActivity,
                dialog,
                pickerDay,
                pickerMonth,
                pickerYear
            )
        )
        // Turns a typed month count into a date: date of birth plus the typed years and months,
        // keeping the picker's day where possible, then writes it to the label, milestoneDate and
        // the picker.
        binding.editTextMonths.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // An empty field is left alone while typing; the focus listener below writes "0"
                // once the field is left empty.
                if (TextUtils.isEmpty(p0))
                    return

                var months = p0.toString().toInt()
                // Clearing the field first hits the empty-text return, and append re-enters this
                // method with the capped value before this call carries on with it.
                if (months > maxMonthValue) {
                    showToast(getString(R.string.error_future_milestone))
                    binding.editTextMonths.setText("")
                    binding.editTextMonths.append("$maxMonthValue")
                    months = maxMonthValue
                }

                val localCalendarObj = Calendar.getInstance()
                val dateDob = AppAndroidUtils.getDateObjectFromUTC(MedicalHistoryActivity.selectedChild.dob!!)!!
                localCalendarObj.time = dateDob

                // Calendar.add keeps the date valid, e.g. a birth date of 31 January plus 1 year
                // and 1 month gives 28 February of the next year.
                localCalendarObj.add(Calendar.YEAR, binding.editTextYears.text.toString().toInt())
                localCalendarObj.add(Calendar.MONTH, months)

                var localDate: Int = dialog.datePicker.dayOfMonth
                // At 0 years and 0 months the date falls in the birth month, so a picker day
                // before the birth day is replaced by the birth day, e.g. birth on the 20th and
                // picker on the 5th gives the 20th.
                if (binding.editTextYears.text.toString()
                        .toInt() == 0
                    && months == 0
                ) {
                    if (localDate < localCalendarObj.get(Calendar.DATE)) {
                        val localCalendarObj2 = Calendar.getInstance()
                        localCalendarObj2.time = dateDob
                        localDate = localCalendarObj2.get(Calendar.DATE)
                    } else {
                        localDate = dialog.datePicker.dayOfMonth
                    }
                }

                // To check if it's already there means same day then we can add current day for the newly selected month
                if (binding.editTextYears.text.toString().toInt() == yearMonthFromChildDOB.first) {
                    if (months == yearMonthFromChildDOB.second) {
                        if (localDate > localCalendarObj.get(Calendar.DATE)) {
                            localDate = Calendar.getInstance().get(Calendar.DATE)
                        } else {
                            localDate = dialog.datePicker.dayOfMonth
                        }
                    }
                }

                // Caps the day at the target month's length, e.g. day 31 in an April target
                // becomes 30.
                localDate = minOf(localDate, localCalendarObj.getActualMaximum(Calendar.DAY_OF_MONTH))
                updateDate(
                    localDate,
                    localCalendarObj.get(Calendar.MONTH),
                    localCalendarObj.get(Calendar.YEAR)
                )
                // The dialog takes year, month, day, the reverse of this activity's updateDate
                // order.
                dialog.updateDate(
                    localCalendarObj.get(Calendar.YEAR),
                    localCalendarObj.get(Calendar.MONTH),
                    localDate
                )
                pickerDay = localDate
                pickerMonth = localCalendarObj.get(Calendar.MONTH)
                pickerYear = localCalendarObj.get(Calendar.YEAR)
            }

            override fun afterTextChanged(p0: Editable?) {}

        })

        //ON editText touch then no need to check condition, so if user pressed on any view other then year()
        //this method will get called
        binding.editTextYears.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (TextUtils.isEmpty(binding.editTextYears.text.toString().trim())) {
                    binding.editTextYears.setText("0")
                }
            }
        }
        //ON editText touch then no need to check condition, so if user pressed on any view other then month()
        //this method will get called
        binding.editTextMonths.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (TextUtils.isEmpty(binding.editTextMonths.text.toString().trim())) {
                    binding.editTextMonths.setText("0")
                }
            }
        }

    }

    /**
     * monthOfYear is zero-based as in Calendar, so month 0 is written as 1; the label gets
     * day/month/year and milestoneDate gets year-month-day.
     */
    fun updateDate(dayOfMonth: Int, monthOfYear: Int, year: Int) {

        binding.textViewMilestoneDate.text = StringBuilder().append(AppAndroidUtils.checkDigit(dayOfMonth)).append("/")
            .append(AppAndroidUtils.checkDigit(monthOfYear + 1)).append("/").append(year)

        milestoneDate = StringBuilder().append(year).append("-")
            .append(AppAndroidUtils.checkDigit(monthOfYear + 1)).append("-")
            .append(AppAndroidUtils.checkDigit(dayOfMonth)).toString()

    }

    /**
     * Any openable document type is requested, narrowed to JPEG and PNG by EXTRA_MIME_TYPES; the
     * result arrives in onActivityResult under REQUEST_CODE_IMAGE.
     */
    private fun selectImage() {
        val mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png")
        val intdoc = Intent(Intent.ACTION_GET_CONTENT)
        intdoc.addCategory(Intent.CATEGORY_OPENABLE)
        intdoc.type = "*/*"
        intdoc.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(
            intdoc,
            AppConstants.REQUEST_CODE_IMAGE
        )
    }

    /**
     * Once EasyPermissions reports the grant, the picker is opened again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        selectImage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Only a successful pick under REQUEST_CODE_IMAGE is handled; the content is copied to a local
     * file first because the upload takes a file path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.REQUEST_CODE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                val filePath = getRealPathFromURI(data?.data)
                if (filePath.isNullOrEmpty().not()) {
                    uploadFile(File(filePath ?: ""))
                } else {
                    AppAndroidUtils.showLongToastMessage(getString(R.string.cannot_open_this_file))
                }
            }
        }
    }

    /*copies the picked file into Downloads and returns its path*/
    private fun getRealPathFromURI(contentUri: Uri?): String? {
        // Returns null for a null uri, an empty cursor, any exception, or a display name that
        // resolves outside Downloads.
        try {
            val returnCursor: Cursor? = contentResolver.query(
                contentUri ?: return null, arrayOf<String>(
                    OpenableColumns.DISPLAY_NAME
                ), null, null, null
            )
            returnCursor?.use {
                if (returnCursor.moveToFirst()) {
                    val nameIndex: Int = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    val name: String = returnCursor.getString(nameIndex)
                    val downloadsDir = File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/" + Environment.DIRECTORY_DOWNLOADS
                    )
                    // File(name).name drops any directory parts of the display name, and the
                    // canonical parent check below rejects any name that still lands outside
                    // Downloads.
                    var file = File(downloadsDir, File(name).name)
                    if (file.canonicalFile.parentFile != downloadsDir.canonicalFile) {
                        return null
                    }

                    // A name already taken in Downloads gets a time prefix, so the picked content
                    // is copied to a new file and the existing one is left untouched.
                    if (file.exists()) {
                        file = File(downloadsDir, "${System.currentTimeMillis()}_${file.name}")
                    }
                    // A path that exists is returned without copying; otherwise the picked content
                    // is streamed into the new file.
                    return if (file.exists()) {
                        file.absolutePath
                    } else {
                        // use closes both streams, also when the copy fails part way.
                        contentResolver.openInputStream(contentUri)?.use { inputStream ->
                            FileOutputStream(file).use { copyFileStream(inputStream, it) }
                            // use returns this path as the block's value; a null input stream
                            // makes the whole expression null.
                            file.absolutePath
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
        return null
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or -1; it does not close the streams, which
     * the caller's use blocks do.
     */
    private fun copyFileStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var size = 0

        size = input.read(buffer)
        do {
            if (size <= 0) {
                break
            }
            output.write(buffer, 0, size)
            size = input.read(buffer)
        } while (true)
    }

    /**
     * AWSFileUtils reports back through this activity's listener methods: onSuccess, onError,
     * showProgressDialog and hideProgressDialog.
     */
    private fun uploadFile(externalFile: File) {
        AWSFileUtils(this@AddUpdateMilestoneActivity, externalFile.absolutePath, this).beginUpload()
    }

    /**
     * Only the local URL and preview change here; the milestone record takes the new URL when it
     * is saved.
     */
    override fun onSuccess(imgUrl: String) {
        imageUrl = imgUrl
        loadCircularImage(imgUrl, binding.imageViewMilestonePic)
    }

    /**
     * Bound from the layout; saving needs the switch on and a chosen date, and the placeholder
     * label text marks that no date was chosen.
     */
    fun onSaveButtonClick(view: View) {
        milestoneSwitch = binding.switchMilestone.isChecked
        if (!milestoneSwitch) {
            showToast(getString(R.string.error_switch_milestone))
            return
        }

        if (binding.textViewMilestoneDate.text == getString(R.string.select_date)) {
            showToast(getString(R.string.error_milestone_date))
            return
        }

        // Id, name and age come from the milestone passed in; the date is sent in UTC built from
        // milestoneDate.
        val request = AddUpdateMilestoneRequest(
            MilestoneRequest(
                milestoneData.id,
                milestoneData.name,
                milestoneData.age,
                AppAndroidUtils.getUTCDateFromyyyyMMdd(milestoneDate),
                milestoneSwitch,
                imageUrl
            )
        )

        callAddOrUpdateMilestoneApi(request)

    }

    /**
     * Only the views are reset, while milestoneDate and imageUrl keep their values; setting the
     * fields to "0" fires their text watchers.
     */
    fun onClearButtonClick(view: View) {
        binding.switchMilestone.isChecked = false
        binding.textViewMilestoneDate.text = getString(R.string.select_date)
        binding.editTextMonths.setText("0")
        binding.editTextYears.setText("0")
    }

    /**
     * A milestone without a child_id goes to callAddMilestone, otherwise to callEditMilestone;
     * both need a non-null milestone_id.
     */
    private fun callAddOrUpdateMilestoneApi(requestAddUpdateMilestone: AddUpdateMilestoneRequest) {
        if (NetworkUtilities.isInternet(this)) {

            showLoader()
            val parentUserId = SharedPreferenceManager.getUserId(this)

            if (milestoneData.child_id.isNullOrEmpty()) {
                milestoneApi = RetrofitApiClient.createService(ApiInterface::class.java)
                    .callAddMilestone(
                        parentUserId ?: "",
                        MedicalHistoryActivity.selectedChild.id ?: "",
                        requestAddUpdateMilestone,
                        requestAddUpdateMilestone.milestone?.milestone_id!!
                    )
            } else {
                milestoneApi = RetrofitApiClient.createService(ApiInterface::class.java)
                    .callEditMilestone(
                        parentUserId ?: "",
                        MedicalHistoryActivity.selectedChild.id ?: "",
                        requestAddUpdateMilestone.milestone!!.milestone_id!!,
                        requestAddUpdateMilestone
                    )
            }

            // The request runs on the io scheduler and its result is handled on the main thread;
            // the Disposable is kept so onStop can cancel it.
            disposableAddUpdateMilestone = milestoneApi.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({

                    if (it.isSuccessful) {
                        isDataChanged = true
                        showToast(it.body()?.message)
                        // This is the MilestoneData overload below, which finishes with the saved
                        // milestone as the result.
                        onBackPressed(it.body()?.child_milestone)
                    } else if (it.code() == 401) {
                        // A 401 reply goes to handleAuthorizationFailed, and other failures show
                        // the parsed server message.
                        handleAuthorizationFailed()
                    } else {
                        val errorResponse = ErrorUtils.parseError(it)
                        showToast(errorResponse?.message)
                    }
                    dismissLoader()
                }, {
                    dismissLoader()
                    showServerError()
                })

        } else {
            showToast(getString(R.string.hint_networkError))
        }
    }

    /**
     * Upload failures are shown as a toast, and imageUrl keeps its previous value.
     */
    override fun onError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun showProgressDialog() {
        showLoader()
    }

    override fun hideProgressDialog() {
        dismissLoader()
    }


    /**
     * Deleting only clears imageUrl and restores the add-image icon; the change reaches the server
     * on the next save.
     */
    fun onDeletePhotoButtonClick(view: View) {
        if (TextUtils.isEmpty(imageUrl)) {
            showToast(getString(R.string.error_no_image))
            return
        }
        val dialog = AlertDialog.Builder(this).create()
        with(dialog) {
            setTitle(getString(R.string.milestones))
            setMessage(getString(R.string.popup_msg_delete_image))

            setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.yes)) { _, _ ->
                imageUrl = ""
                binding.imageViewMilestonePic.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@AddUpdateMilestoneActivity,
                        R.drawable.icon_add_image
                    )
                )
            }

            setButton(AlertDialog.BUTTON_NEGATIVE, getString(android.R.string.no)) { _, _ ->
                dialog.dismiss()
            }
            show()
        }
    }


    /**
     * Disposing stops a pending save reply from reaching this screen after it stops, and the
     * loader is dismissed either way.
     */
    override fun onStop() {
        super.onStop()
        disposableAddUpdateMilestone?.dispose()
        dismissLoader()
    }


    /**
     * After a successful save the milestone is returned under "MODEL" with RESULT_OK; otherwise
     * normal back handling runs.
     */
    fun onBackPressed(childMilestone: MilestoneData?) {
        if (isDataChanged) {
            val intent = Intent()
            intent.putExtra("MODEL", childMilestone)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        private const val ARG_MILESTONE = "ARG_MILESTONE"

        /**
         * Puts the milestone under ARG_MILESTONE, the key setUpDataWithView reads.
         */
        fun getIntent(activity: Activity, milestone: MilestoneData): Intent {
            val intent = Intent(activity, AddUpdateMilestoneActivity::class.java)
            intent.putExtra(ARG_MILESTONE, milestone)
            return intent
        }
    }


}

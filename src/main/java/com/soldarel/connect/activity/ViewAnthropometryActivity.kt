/*
 * Fetches a patient's anthropometry records from the server and shows them in a tabbed pager, one
 * tab per measurement kind, each listing only the records where that field is filled in. onCreate
 * reads the age, id and date of birth that getIntent packs as extras, then fetchAnthroDetails
 * either shows an offline layout with a retry link or calls the list API, whose success path
 * rebuilds the pager in setUpDataWithView. The edit path runs onEditClick, then the dialog,
 * validateData and the update call, which refetches the list on success. Both API calls store
 * their subscription in one shared field, which onStop disposes.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.soldarel.connect.R
import com.soldarel.connect.adapters.ViewAnthropometryPagerAdapter
import com.soldarel.connect.animation.ZoomOutPageTransformer
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityViewAnthropometryBinding
import com.soldarel.connect.model.graph.AddAnthropometry
import com.soldarel.connect.model.graph.AddWeightHeightRequest
import com.soldarel.connect.model.graph.Anthropometry
import com.soldarel.connect.model.graph.GetUploadWeightHeightListResponse
import com.soldarel.connect.model.graph.ShowAnthropometry
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.NetworkUtilities
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ViewAnthropometryActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys "age", "child_id" and "dob" must match the keys onCreate reads back.
         */
        fun getIntent(activity: Activity, patientAgeInMonth: Int?, patientId: String?, patientDOB: String?): Intent =
            Intent(activity,ViewAnthropometryActivity::class.java).apply {
                putExtra("age",patientAgeInMonth)
                putExtra("child_id",patientId)
                putExtra("dob",patientDOB)
            }
    }

    /**
     * Falls back to 0 when the extra is missing, which puts the patient in the under-60-months tab
     * set.
     */
    private var patientAgeInMonth: Int = 0
    private lateinit var patientId: String
    private lateinit var patientDob: String
    /**
     * Holds the most recent subscription from either the list call or the update call, and onStop
     * disposes whichever one it holds.
     */
    private var disposableUploadWeightHeight: Disposable? = null
    private lateinit var binding: ActivityViewAnthropometryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewAnthropometryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become 0 or an empty string, so patientId can be empty and the list call
        // is still made with it.
        patientAgeInMonth = intent.extras?.getInt("age") ?: 0
        patientId = intent.extras?.getString("child_id") ?: ""
        patientDob = intent.extras?.getString("dob") ?: ""

        setUpActivityToolBar(
            binding.toolbarLayout,
            getString(R.string.hint_growth_and_vitals)
        )
        fetchAnthroDetails()
    }

    /**
     * The network check shows no message of its own. When offline, the error layout's retry link
     * calls back into this method.
     */
    fun fetchAnthroDetails() {
        if (!AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            showErrorLayout(getString(R.string.no_internet_connection))
        } else {
            callGetUploadWeightHeightListApi(patientId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with this request code triggers a refetch, whatever the resultCode is.
        if (requestCode == AppConstants.INTENT_RESULT) {
            fetchAnthroDetails()
        }
    }

    /**
     * Each list is a separate filter over the same records, so a record holding both weight and
     * height appears in both tabs. A record with every field empty appears in none.
     */
    private fun setUpDataWithView(response: GetUploadWeightHeightListResponse) {
        val weight = response.anthropometries.filter { !TextUtils.isEmpty(it.weight) }
        val height = response.anthropometries.filter { !TextUtils.isEmpty(it.height) }
        val headCircumference: List<Anthropometry> = response.anthropometries.filter { !TextUtils.isEmpty(it.head_circumference) }
        val temperature: List<Anthropometry> = response.anthropometries.filter { !TextUtils.isEmpty(it.temperature) }
        val heartRate: List<Anthropometry> = response.anthropometries.filter { !TextUtils.isEmpty(it.heart_rate) }
        val respiratoryRate: List<Anthropometry> = response.anthropometries.filter { !TextUtils.isEmpty(it.respiratory_rate) }
        val bloodPressure: List<Anthropometry> = response.anthropometries.filter { !TextUtils.isEmpty(it.blood_pressure) }
        val oxygenSaturation: List<Anthropometry> = response.anthropometries.filter { !TextUtils.isEmpty(it.oxygen_saturation) }
        val showAnthropometry = ArrayList<ShowAnthropometry>()
        showAnthropometry.clear()
        // This method runs again after every refetch, so the old pages are cleared before the new
        // adapter is set.
        binding.viewPager.removeAllViews()
        binding.viewPager.invalidate()
        showAnthropometry.add(ShowAnthropometry("Weight", weight))
        showAnthropometry.add(ShowAnthropometry("Height", height))
        // Age 60 gives three tabs: Weight, Height and Head Circumference. Age 61 gives seven:
        // Weight, Height and the five vital signs.
        if (patientAgeInMonth > 60) {
            showAnthropometry.add(ShowAnthropometry("Temperature", temperature))
            showAnthropometry.add(ShowAnthropometry("Pulse", heartRate))
            showAnthropometry.add(ShowAnthropometry("Respiratory Rate", respiratoryRate))
            showAnthropometry.add(ShowAnthropometry("Blood Pressure", bloodPressure))
            showAnthropometry.add(ShowAnthropometry("Oxygen Saturation", oxygenSaturation))
        } else {
            showAnthropometry.add(ShowAnthropometry("Head Circumference", headCircumference))
        }
        // Tab order follows the order of showAnthropometry.
        val adapter = ViewAnthropometryPagerAdapter(
            supportFragmentManager,
            patientId,

            showAnthropometry
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.setPageTransformer(true, ZoomOutPageTransformer())
        // Setting the limit to the tab count, for example 7 for older patients, keeps every page
        // alive instead of recreating them on swipe.
        binding.viewPager.offscreenPageLimit = showAnthropometry.size
        val tabLayout = binding.tabLayout
        // Tab titles come from the adapter's page titles.
        tabLayout.setupWithViewPager(binding.viewPager)
        // After a successful retry, the data replaces an offline message that was shown earlier.
        hideErrorLayout()
    }

    private fun callGetUploadWeightHeightListApi(childId: String) {
        // The loader is dismissed in both the success and the error callback. The request runs on
        // the io scheduler and the callbacks run on the main thread, so they can touch views.
        showLoader()
        val observable = RetrofitApiClient.createService(ApiInterface::class.java).callGetUploadWeightHeightList(childId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        disposableUploadWeightHeight = observable.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                // A missing body falls back to an empty response, so the tabs still
                // build, with empty lists.
                val uploadWeightListResponse = response.body() ?: GetUploadWeightHeightListResponse()
                setUpDataWithView(uploadWeightListResponse)
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                val m = ErrorUtils.parseError(response).message
                showAPIErrorDialog(m)
            }
        }) { _ ->
            dismissLoader()
            // A thrown error, such as a failed connection mid-request, shows only the generic
            // server error and leaves the current views as they are.
            showServerError()
        }
    }

    /**
     * Hides the tabs and pager and shows the message in the no-data layout.
     */
    private fun showErrorLayout(messages: String) {
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages
        // The retry link is shown only for the exact no-internet string. For other messages the
        // listener below is still attached, but its view is hidden.
        if (messages == getString(R.string.no_internet_connection))
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        else
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchAnthroDetails()
        }
    }

    private fun hideErrorLayout() {
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    /**
     * Only records whose recorded_by_role lowercases to "parent" open the dialog, and any other
     * role does nothing. capture_date and id must be non-null, or the !! throws a
     * NullPointerException.
     */
    private fun onEditClick(anthropometry: Anthropometry) {
        if (!TextUtils.isEmpty(anthropometry.recorded_by_role) && anthropometry.recorded_by_role?.lowercase(Locale.getDefault()) == "parent") {
            showAddUpdateRecordDialog(anthropometry.weight ?: "", anthropometry.height ?: "",
                    anthropometry.capture_date!!, anthropometry.id!!)
        }
    }

    /**
     * The header and button are always set to edit and update text, whatever arguments are passed.
     */
    private fun showAddUpdateRecordDialog(weight: String = "", height: String = "", dateUtc: String = "",anthropometricId:String="") {
        var year: Int
        var month: Int
        var day: Int
        var dialogDate = ""
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_edit_upload_weight_height, null)
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setView(view)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        val textViewHeader = view.findViewById<TextView>(R.id.textViewHeader)
        val editTextWeight = view.findViewById<EditText>(R.id.editTextWeight)
        val editTextHeight = view.findViewById<EditText>(R.id.editTextHeight)
        val textViewDate = view.findViewById<TextView>(R.id.textViewDate)
        val buttonCancel = view.findViewById<Button>(R.id.buttonCancelDialog)
        val buttonUpdate = view.findViewById<Button>(R.id.buttonUpdateDialog)
        textViewHeader.text = getString(R.string.edit_anthropometry_detail)
        buttonUpdate.text = getString(R.string.update)
        // The picker starts at today's date. After a pick, year, month and day hold that choice,
        // so reopening the picker starts from it.
        val c = Calendar.getInstance()
        year = c[Calendar.YEAR]
        month = c[Calendar.MONTH]
        day = c[Calendar.DAY_OF_MONTH]
        // "12.0" shows as "12", while "12.5" and "12.50" are left as they are.
        editTextWeight.setText(weight.removeSuffix(".0"))
        editTextHeight.setText(height.removeSuffix(".0"))
        // dialogDate keeps the yyyy-MM-dd form that validateData converts for the request, and the
        // view shows dd/MM/yyyy.
        dialogDate = AppAndroidUtils.getDateFromUTCyyyyMMdd(dateUtc)
        textViewDate.text = AppAndroidUtils.getDateFromUTCddMMyyyy(dateUtc)
        textViewDate.isFocusableInTouchMode = false
        textViewDate.isFocusable = false
        // A disabled view does not deliver taps to the click listener set below, so the record's
        // original capture date is the one sent.
        textViewDate.isEnabled = false
        textViewDate.setBackgroundResource(R.color.light_gray)
        textViewDate.setOnClickListener {
            // DatePicker months are zero-based, so monthOfYear 2 is written as month 3 in both the
            // shown text and dialogDate.
            val datePicker = DatePickerDialog(this, { _, y, monthOfYear, dayOfMonth ->
                textViewDate.text = "${AppAndroidUtils.checkDigit(dayOfMonth)}/" +
                        "${AppAndroidUtils.checkDigit(monthOfYear + 1)}/" + "$y"
                dialogDate = "$y-${AppAndroidUtils.checkDigit(monthOfYear + 1)}-${AppAndroidUtils.checkDigit(dayOfMonth)}"
                year = y
                month = monthOfYear
                day = dayOfMonth
            }, year, month, day)
            val calender = Calendar.getInstance()
            // The picker allows dates from the patient's date of birth up to now.
            calender.time = AppAndroidUtils.getDateObjectFromUTC(patientDob)
            datePicker.datePicker.minDate = calender.timeInMillis
            datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePicker.show()
        }
        buttonUpdate.setOnClickListener {
            // The inputs are trimmed, so whitespace-only entries count as empty in validateData.
            validateData(alertDialog, editTextWeight.text.toString().trim(), editTextHeight.text.toString().trim(), dialogDate,anthropometricId)
        }
        buttonCancel.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    private fun validateData(alertDialog: AlertDialog, weight: String, height: String, dialogDate: String,anthropometryId:String) {
        // Only one of weight or height is required, and the other may go out as an empty string.
        if (TextUtils.isEmpty(weight) && TextUtils.isEmpty(height)) {
            showToast(getString(R.string.error_weight_or_height))
        } else if (TextUtils.isEmpty(dialogDate)) {
            showToast(getString(R.string.error_select_date))
        } else {
            // The yyyy-MM-dd date is converted back to the UTC form the API takes.
            val data = AddAnthropometry(patientId,weight, height,AppAndroidUtils.getUTCDateFromyyyyMMdd(dialogDate))
            callUpdateUploadWeightHeightApi(alertDialog, patientId, AddWeightHeightRequest(data),anthropometryId)
        }
    }

    private fun callUpdateUploadWeightHeightApi(alertDialog: AlertDialog, childId: String, addWeightHeightRequest: AddWeightHeightRequest,anthropometryId: String) {
        // An offline check here shows a toast and returns before the loader appears, leaving the
        // dialog open for another try.
        if (!NetworkUtilities.isInternet(this)) {
            showToast(getString(R.string.hint_networkError))
            return
        }
        showLoader()
        val observable = RetrofitApiClient.createService(ApiInterface::class.java)
                .callUpdateUploadWeightHeight(childId,anthropometryId, addWeightHeightRequest)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        disposableUploadWeightHeight = observable.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                // The dialog closes only on success. On an error response it stays open with the
                // user's input.
                alertDialog.dismiss()
                val commonResponse = response.body()
                showToast(commonResponse?.message)
                // Refetching the list rebuilds every tab through setUpDataWithView, so the edited
                // record appears in its new state.
                callGetUploadWeightHeightListApi(patientId)
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                val apiError = ErrorUtils.parseError(response)
                val message = apiError.message
                showAPIErrorDialog(message)
            }
        }) { _ ->
            dismissLoader()
            // A thrown error also leaves the dialog open.
            showServerError()
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing drops a request still in flight, so its callbacks never run against a stopped
        // activity.
        disposableUploadWeightHeight?.dispose()
        dismissLoader()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation is applied after the default back handling finishes the activity.
        startBackAnimation(this)
    }
}

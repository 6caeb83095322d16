/*
 * Lets a parent record new lab test values for one child and send them to the server. onCreate
 * reads the parent id, child id and a Children model from the intent. It gathers the child's
 * doctor ids and fetches the lab tests. The response is merged, with doctor units and ranges and
 * existing values attached per test, into one list shown by AddLabTrendValueAdapter. On save,
 * items with a non-empty value are stamped with the chosen date and posted, and success finishes
 * with AppConstants.INTENT_RESULT. Both RxJava requests are disposed in onStop, and
 * getLaunchIntent writes the extra keys that getBundleData reads.
 */
package com.soldarel.connect.activity.lab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View

import com.soldarel.connect.R
import com.soldarel.connect.adapters.lab.AddLabTrendValueAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAddLabValueBinding
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.lab.AddLabTrendValueRequest
import com.soldarel.connect.model.lab.GetLabTrend
import com.soldarel.connect.model.lab.LabTrend
import com.soldarel.connect.model.lab.LabTrendPatientResponse
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AddLabValueActivity : BaseActivity() {

    /**
     * Loaded from shared preferences in onCreate; resource_id is used as a path value for the
     * fetch and id for the post.
     */
    private var userData: Data = Data()
    private lateinit var binding: ActivityAddLabValueBinding
    private var disposableAddLabTrend: Disposable? = null
    private var disposableLabTests: Disposable? = null
    private var mAdapter: AddLabTrendValueAdapter? = null
    /**
     * Holds the list handed to the adapter; save reads the entered values back through
     * mAdapter.itemList, not through this field.
     */
    private var finalTestList: ArrayList<LabTrend> = ArrayList()
    /**
     * Both ids stay 0 when the launching intent omits them, and 0 is then sent as is in the save
     * request.
     */
    private var parentId = 0
    private var childId = 0
    private var selectedPatient = Children()

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Clears outState after super has written to it, so anything saved into it on this path is
        // discarded; Android calls this two-argument overload only for activities in persistable
        // mode.
        outState.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddLabValueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.hint_add_lab_value))
        // Runs after the binding is set because it starts the fetch and attaches listeners to
        // binding views.
        getBundleData()
    }

    private fun getBundleData() {
        parentId = intent?.getIntExtra("parent_id", 0) ?: 0
        childId = intent?.getIntExtra("child_id", 0) ?: 0
        // The empty Children fallback has no doctors and no id, so the fetch would send an empty
        // doctor list and an empty patient id.
        selectedPatient = intent?.getParcelableExtra("MODEL") ?: Children()
        fetchLabTestList()
        setUpViewListener()
    }

    private fun fetchLabTestList() {
        AppAndroidUtils.hideKeyboard(this)
        // When offline, only a toast is shown; no list is loaded and mAdapter stays null.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            getLabTestList()
        } else {
            AppCommonUtils.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun getLabTestList() {
        val doctorIds = ArrayList<String>()
        // Doctor entries without a doctor_id are skipped rather than sent as null.
        selectedPatient.child_doctors.forEach { doctor ->
            doctor.doctor_id?.let { doctorIds.add(it) }
        }
        val labTrend = GetLabTrend()
        labTrend.doctor_ids = doctorIds
        showLoader()
        // The request runs on the io scheduler and results are handled on the main thread; the
        // disposable is kept so onStop can cancel it.
        disposableLabTests = RetrofitApiClient.createService(ApiInterface::class.java).fetchLabTrendPatientList(userData.resource_id ?: "", selectedPatient.id ?: "", labTrend).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()
        ).subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                // A missing body becomes an empty response, which leads setUpDataWithRecyclerView
                // to hide the save button.
                val labTestsResponse = response.body() ?: LabTrendPatientResponse()
                setUpDataWithRecyclerView(labTestsResponse)
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                val error = ErrorUtils.parseError(response)
                // A server error without a message falls back to the generic no-result text.
                if (error.message.isNullOrEmpty()) {
                    AppCommonUtils.showToast(getString(R.string.hint_no_result_found))
                } else {
                    AppCommonUtils.showToast(error.message)
                }
            }
        }, {
            dismissLoader()
            showServerError()
        })
    }

    private fun setUpViewListener() {
        binding.textViewTestDate.setText(AppDateTimeUtils.getCurrentMMMDDYYYYDate())
        // Uses the same MMM dd, yyyy pattern as the initial text, so the save step can convert
        // either value with formatMMMDDYYYYInToYYYYMMDDHHMMSSSSS.
        val serverDateDisplayFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        binding.textViewTestDate.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this@AddLabValueActivity)
            // The text currently shown is passed in as the picker's starting date.
            AppDateTimeUtils.openDatePicker(this@AddLabValueActivity, false, binding.textViewTestDate.text.toString(), object : AppDateTimeUtils.OnDatePickerDialogListener {
                override fun onDateSelectionClick(newTime: Date) {
                    binding.textViewTestDate.setText(serverDateDisplayFormat.format(newTime))
                }
            })
        }
        binding.buttonSave.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this@AddLabValueActivity)

            val selectedDate = binding.textViewTestDate.text
            // The field is filled with today's date at start, so this check only fails if the text
            // was emptied.
            if (selectedDate.isEmpty()) {
                AppAndroidUtils.showLongToastMessage("Recorded on date is required")
                return@setOnClickListener
            }
            // Null when the list never loaded; the request is then built with an empty
            // child_lab_trends list.
            val list = mAdapter?.itemList
            val addLabTrendValueRequest = AddLabTrendValueRequest()
            addLabTrendValueRequest.parent_id = parentId
            addLabTrendValueRequest.child_id = childId
            val editValueList = mutableListOf<LabTrend>()
            // Only tests with an entered value are sent
            list?.forEach { labTrend ->
                if (labTrend.value.isNullOrEmpty().not()) {
                    val editLabTrend = LabTrend()
                    // Every entry gets the same date, converted from the displayed text.
                    editLabTrend.date = AppDateTimeUtils.formatMMMDDYYYYInToYYYYMMDDHHMMSSSSS(binding.textViewTestDate.text.toString())
                    // The child test's own id becomes test_id, matching how child tests are paired
                    // with doctor settings and past values by id.
                    editLabTrend.test_id = labTrend.id
                    editLabTrend.value = labTrend.value
                    editLabTrend.child_id = childId
                    editLabTrend.updated_by_id = parentId
                    editValueList.add(editLabTrend)
                }
            }
            // The list may be empty if no value was typed; the request is still posted in that
            // case.
            addLabTrendValueRequest.child_lab_trends = editValueList
            if (AppAndroidUtils.isNetWorkAvailable()) {
                callPostAddLabTrendTestValues(addLabTrendValueRequest)
            }
        }
    }

    private fun callPostAddLabTrendTestValues(addLabTrendRequest: AddLabTrendValueRequest) {
        showLoader()
        // The path values are the user id converted to Int and childId, and the body carries the
        // ids set in the save listener.
        disposableAddLabTrend = RetrofitApiClient.createService(ApiInterface::class.java).postAddLabTrendTestValuesList(userData.id?.toInt(), childId, addLabTrendRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()
        ).subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                val responseData: CommonResponse<Any>? = response.body()
                AppAndroidUtils.showLongToastMessage(responseData?.message)
                // The server message is shown first, then the activity closes with a result so the
                // caller can refresh.
                onBackActivity()
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                val error = ErrorUtils.parseError(response)
                // Save errors appear in a dialog, unlike the fetch path, which uses toasts.
                showAPIErrorDialog(error.message)
            }
        }, {
            dismissLoader()
            showServerError()
        })
    }

    private fun setUpDataWithRecyclerView(response: LabTrendPatientResponse) {
        // Null lists from the server are treated as empty.
        val childTests = response.child_tests ?: ArrayList()
        val doctorLabTrendTests = response.doctor_lab_trend_tests ?: ArrayList()
        // Copy the doctor's unit and range settings onto the matching child tests
        if (childTests.isNotEmpty() && childTests.size > 0 && doctorLabTrendTests.isNotEmpty() && doctorLabTrendTests.size > 0) {
            childTests.forEach { labTest ->
                doctorLabTrendTests.forEach { doctorLabTest ->
                    if (labTest.id == doctorLabTest.test_id) {
                        labTest.parent_test_id = doctorLabTest.id
                        labTest.unit = doctorLabTest.unit
                        labTest.min_unit = doctorLabTest.min_unit
                        labTest.max_unit = doctorLabTest.max_unit
                    }
                }
            }
        }
        // Past values are grouped under each child test by matching test_id.
        if (!response.child_lab_trends.isNullOrEmpty() && ((response.child_lab_trends?.size ?: 0) > 0)) {
            childTests.forEach { labTest ->
                val testValuesList = ArrayList<LabTrend>()
                (response.child_lab_trends ?: ArrayList()).forEach { labTrendValue ->
                    if (labTest.id == labTrendValue.test_id) {
                        // Past values missing either a value or a date are dropped.
                        if (labTrendValue.value.isNullOrEmpty().not() && labTrendValue.date.isNullOrEmpty().not()) {
                            testValuesList.add(labTrendValue)
                        }
                    }
                }
                // Each child test gets a new list, empty when nothing matched, so valuesList is
                // never left null here.
                labTest.valuesList = testValuesList
                childTests[childTests.indexOf(labTest)] = labTest
            }
            // This is the same list object as the response's child_tests, so the adapter sees the
            // merged fields.
            finalTestList = childTests
        } else {
            finalTestList = childTests
        }

        // With no tests, the save button is hidden and no adapter is created, so mAdapter stays
        // null.
        if (finalTestList.isEmpty()) {
            binding.buttonSave.visibility = View.GONE
        } else {
            mAdapter = AddLabTrendValueAdapter(finalTestList)
            binding.recyclerViewValueList.adapter = mAdapter
            binding.recyclerViewValueList.setHasFixedSize(true)
            binding.buttonSave.visibility = View.VISIBLE
        }
    }

    private fun onBackActivity() {
        // An empty Intent is returned; only the result code tells the caller that values were
        // saved.
        setResult(AppConstants.INTENT_RESULT, Intent())
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppAndroidUtils.hideKeyboard(this)
    }

    override fun onStop() {
        super.onStop()
        // Leaving mid-request cancels it, so a save whose response arrives after onStop neither
        // finishes the activity nor sets a result.
        disposableAddLabTrend?.dispose()
        disposableLabTests?.dispose()
        dismissLoader()
    }

    companion object {
        /**
         * Null parentId or childId are left out, so getBundleData reads 0 for them; children goes
         * in as the MODEL parcelable extra.
         */
        fun getLaunchIntent(context: Context?, monthsDiff: Int?, parentId: Int?, childId: Int?, children: Children?): Intent {
            val bundle = Bundle()
            monthsDiff?.let { bundle.putInt("month", it) }
            parentId?.let { bundle.putInt("parent_id", it) }
            childId?.let { bundle.putInt("child_id", it) }
            val intent = Intent(context, AddLabValueActivity::class.java)
            intent.putExtra("MODEL", children)
            intent.putExtras(bundle)
            return intent
        }
    }
}

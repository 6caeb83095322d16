/*
 * Shows a cart of lab tests for one patient, lets the user remove items, shows totals and books
 * the tests with the LiveHealth API. The caller builds the launch intent with getIntent, and
 * onCreate reads the patient and test list back from it. Removing an item recalculates the totals.
 * Removing the last item returns to the caller. The online button builds a booking request from
 * the patient, the stored user data and the remaining tests, then posts it with RxJava.
 * liveHealthTestList is the shared state: it feeds the adapter, both total methods and the booking
 * request, and it goes back to the caller as the activity result.
 */
package com.soldarel.connect.activity.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.test.LiveHealthOrderLabTestPreviewAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityOrderLabTestPreviewBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.livehealth.BillDetails
import com.soldarel.connect.model.livehealth.LiveHealthBookTestRequest
import com.soldarel.connect.model.livehealth.LiveHealthTest
import com.soldarel.connect.model.livehealth.TestList
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.LiveHealthApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class LiveHealthOrderLabTestPreviewActivity : BaseActivity(),
    OnListItemClickListener<LiveHealthTest> {

    companion object {
        /**
         * The extras keys "MODEL" and "MODEL_LIST" must match the keys read in onCreate, and
         * "MODEL_LIST" is also the key for the result sent back in onBackPressed.
         */
        fun getIntent(activity: Activity, children: Children, labTestList: ArrayList<LiveHealthTest>): Intent {
            val intent = Intent(activity, LiveHealthOrderLabTestPreviewActivity::class.java)
            intent.putExtra("MODEL", children)
            intent.putParcelableArrayListExtra("MODEL_LIST", labTestList)
            return intent
        }
    }
    private lateinit var binding: ActivityOrderLabTestPreviewBinding
    /**
     * Holds the booking subscription so that onStop can dispose it.
     */
    private var disposableList: Disposable? = null
    private var mAdapter: LiveHealthOrderLabTestPreviewAdapter? = null
    private lateinit var userData: Data
    private var mPatient = Children()
    /**
     * Becomes null if the intent carries no list, so every reader checks for null or falls back to
     * an empty list.
     */
    private var liveHealthTestList: ArrayList<LiveHealthTest>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderLabTestPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)
        // A missing patient gives a default Children, and booking then stops at the date-of-birth
        // check if that object has no usable dob.
        mPatient = intent?.getParcelableExtra("MODEL") ?: Children()
        liveHealthTestList = intent?.getParcelableArrayListExtra("MODEL_LIST")
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.item_in_your_cart))
        // The adapter is set up before the totals are shown, and both use the list read just
        // above.
        setUpDataWithView()
        initItemTotal()
        initListener()
    }

    /**
     * The item is removed by equality, and the totals are recalculated at once. When the list
     * becomes empty, the screen closes through onBackPressed and sends the empty list back as the
     * result.
     */
    override fun onListItemClick(item: LiveHealthTest) {
        liveHealthTestList?.remove(item)
        initItemTotal()
        if (liveHealthTestList.isNullOrEmpty()) {
            onBackPressed()
        }
    }

    private fun initListener() {
        binding.llAddMoreTest.setOnClickListener {
            onBackPressed()
        }
        // The cash button is hidden, so the online button is the only way to book.
        binding.btnCash.visibility = View.GONE
        binding.btnOnline.setOnClickListener {
            if (AppAndroidUtils.isNetWorkAvailable()) {
                prepareAppointmentData()
            }
        }
    }

    private fun prepareAppointmentData() {
        // A null or empty list sends no request.
        if (!liveHealthTestList.isNullOrEmpty()) {
            val dobDate =
                mPatient.dob?.let { AppAndroidUtils.getDateObjectFromUTC(it) }
            if (dobDate == null) {
                AppAndroidUtils.showLongToastMessage(getString(R.string.error_something_went_wrong))
                return
            }
            // Only the first value of the returned pair is used as the age.
            val ageNumber = AppAndroidUtils.calculateAge(dobDate)
            val testRequest = LiveHealthBookTestRequest()
            with(testRequest) {
                mobile = userData.mobile
                email = userData.email
                designation = ""
                fullName = mPatient.name
                age = ageNumber.first
                // Makes the first letter upper case and the rest lower case, so "MALE" gives
                // "Male" and "f" gives "F". A null or empty gender becomes "".
                gender = mPatient.gender?.takeIf { it.isNotEmpty() }?.let {
                    it.substring(0, 1).uppercase(Locale.getDefault()) +
                            it.substring(1).lowercase(Locale.getDefault())
                } ?: ""
                area = ""
                city = ""
                patientType = ""
                // mPatient.dob is not null here, because a null dob made dobDate null and the
                // method returned above.
                dob = AppDateTimeUtils.getDOBYYYYMMDD(mPatient.dob!!)
                appointmentRequest = 1
                startDate = AppDateTimeUtils.getStartDateTimeLiveHealth()
                endDate = AppDateTimeUtils.getEndDateTimeLiveHealth()
                val billDetails = BillDetails()
                with(billDetails) {
                    // Uses the Int sum, so tests priced 250 and 400 send "650".
                    totalAmount = getItemTotal().toString()
                    advance = "0"
                    billDate = ""
                    paymentType = ""
                    // The organization_Id string resource must be numeric, or toInt throws
                    // NumberFormatException.
                    organizationIdLH = getString(R.string.organization_Id).toInt()
                    comments = "Patient Registration From App " + getString(R.string.app_name)
                    testList = ArrayList()
                    // Empty or "-" codes are sent as empty strings
                    liveHealthTestList!!.map {
                        testList!!.add(
                            TestList().apply {
                                // testID is copied as it is. Only the three code fields below are
                                // normalised.
                                testID = it.testID
                                dictionaryId = if (TextUtils.isEmpty(it.dictionaryId) || it.dictionaryId == "-") {
                                    ""
                                } else {
                                    it.dictionaryId
                                }
                                testCode = if (TextUtils.isEmpty(it.testCode) || it.testCode == "-") {
                                    ""
                                } else {
                                    it.testCode
                                }
                                integrationCode = if (TextUtils.isEmpty(it.integrationCode) || it.integrationCode == "-") {
                                    ""
                                } else {
                                    it.integrationCode
                                }
                            }
                        )
                    }
                    paymentList = ""
                }
                this.billDetails = billDetails
            }
            postBookLiveHealthTest(testRequest)
        }
    }

    private fun postBookLiveHealthTest(requestTest: LiveHealthBookTestRequest) {
        showLoader()
        // Kept in a field so that onStop can cancel the call if the user leaves while it is
        // running.
        disposableList =
            LiveHealthApiClient
                .createService(ApiInterface::class.java)
                .postBookAppointmentWithTest(getString(R.string.lab_token), requestTest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    dismissLoader()
                    if (it.isSuccessful) {
                        val code = it.body()?.code
                        when {
                            (it.body() != null) && code != null && code == 200 -> {
                                AppAndroidUtils.showLongToastMessage("Test successfully booked.")
                                openDashboardActivity()
                            }
                            else -> {
                                AppAndroidUtils.showLongToastMessage(getString(R.string.error_something_went_wrong))
                            }
                        }
                    } else {
                        // HTTP 401 goes to the shared authorization handler instead of showing a
                        // parsed error.
                        if (it.code() == 401)
                            handleAuthorizationFailed()
                        else {
                            val error = ErrorUtils.parseError(it)
                            // An error with no message or an empty message falls back to the
                            // no_data_available text.
                            if (error.message != null && error.message!!.isNotEmpty()) {
                                AppAndroidUtils.showLongToastMessage(error.message)
                            } else {
                                (AppAndroidUtils.showLongToastMessage(getString(R.string.no_data_available)))
                            }
                        }
                    }
                }, {
                    // Transport or conversion failures end up here, not in the success branch.
                    dismissLoader()
                    showServerError()
                })
    }

    private fun setUpDataWithView() {
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_recycler_divider
            )!!
        )
        binding.recyclerViewList.addItemDecoration(dividerItemDecoration)
        mAdapter = LiveHealthOrderLabTestPreviewAdapter(liveHealthTestList ?: ArrayList(), this)
        binding.recyclerViewList.adapter = mAdapter
    }

    /**
     * Sums testAmount as a float for display, so 250 and 400 show "₹ 650.00". The discount is
     * fixed at zero, so the payable amount always equals the item total.
     */
    private fun initItemTotal(){
        var itemTotal = 0.0f
        for(item in liveHealthTestList ?: ArrayList<LiveHealthTest>()){
            itemTotal += item.testAmount?.toFloat() ?: 0.0f
        }
        binding.textViewItemTotal.text = "\u20B9 " + "%.2f".format(itemTotal)
        binding.textViewDiscount.text = "\u20B9 " + "00.00"
        binding.textViewPayableAmount.text = "\u20B9 " + "%.2f".format(itemTotal)
    }

    /**
     * Gives the same sum as an Int for the booking request. Items with a null amount count as 0.
     */
    private fun getItemTotal() : Int{
        var itemTotal = 0
        for(item in liveHealthTestList ?: ArrayList<LiveHealthTest>()){
            itemTotal += item.testAmount ?: 0
        }
        return itemTotal
    }

    /**
     * Returns the current list, including any removals, with INTENT_RESULT so the caller can
     * update its own cart. Both the back key and "add more tests" come through here.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putParcelableArrayListExtra("MODEL_LIST", liveHealthTestList)
        setResult(AppConstants.INTENT_RESULT, intent)
        finish()
        startBackAnimation(this)
    }

    /**
     * Disposing stops the booking callback if the activity stops mid-request. The loader is
     * dismissed here because that callback will no longer run.
     */
    override fun onStop() {
        super.onStop()
        disposableList?.dispose()
        dismissLoader()
    }
}

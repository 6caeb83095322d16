/*
 * Lets the signed-in user pick two of their family members from a list passed in the launching
 * intent, send an OTP, and then merge the second member into the first on the server. Typing in
 * either autocomplete field filters the local list by name and installs a new
 * SearchPatientAdapter, whose itemSelected callback stores the pick in mFirstPatient or
 * mSecondPatient. Send OTP checks both picks and calls putSendOtpToMergeChild; on success the
 * pickers lock and the OTP section appears. Validate checks a four-character OTP, asks for
 * confirmation, and then calls putMergeChildren before opening the dashboard.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.SearchPatientAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMergeFamilyMemberBinding
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.model.user.MergeChild
import com.soldarel.connect.model.user.VerifyMobileMerge
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale

/**
This activity is used to merge family member
 */

class MergeFamilyMemberActivity : BaseActivity(), SearchPatientAdapter.GetChildNameDataCallback {

    companion object {
        /**
         * Builds the launch intent and puts the list under "MODEL_LIST", which is the key onCreate
         * reads back, so both places must change together.
         */
        fun getIntent(activity: Activity, childrenList: java.util.ArrayList<Children>): Intent {
            val intent = Intent(activity, MergeFamilyMemberActivity::class.java)
            intent.putExtra("MODEL_LIST", childrenList)
            return intent
        }
    }

    private lateinit var binding: ActivityMergeFamilyMemberBinding
    /**
     * Starts as an empty Data until onCreate loads it from shared preferences. Its mobile is the
     * fallback number for members without child_mobile, its resource_id becomes parent_id, and its
     * id goes to the OTP endpoint.
     */
    private var userData: Data = Data()

    private var disposableVerifyMobile: Disposable? = null
    private var disposableSendOTP: Disposable? = null
    private var disposableSearchPatient: Disposable? = null

    private var childrenList: ArrayList<Children> = ArrayList()
    /**
     * Both slots start as empty Children, so validatedEnterData rejects them until itemSelected
     * replaces them with real picks.
     */
    private var mFirstPatient: Children = Children()
    private var mSecondPatient: Children = Children()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMergeFamilyMemberBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        userData = SharedPreferenceManager.getUserInfo(this)

        // Falls back to an empty list when the extra is missing, so searches then find nothing
        // instead of failing on a null list.
        childrenList = intent.getParcelableArrayListExtra<Children>("MODEL_LIST") ?: arrayListOf()

        setUpActivityToolBar(binding.header, getString(R.string.hint_merge_family_member))
        setUpDataWithView()
    }

    /**
     * get textchange listener and set up input handler with listener
     */
    private fun setUpDataWithView() {
        binding.autoCompleteFirstPatient.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Empty text is skipped, so clearing the field does not rebuild the adapter, and
                // the earlier pick stays in mFirstPatient. The setText call in itemSelected also
                // lands here and runs one more search with the full name.
                if (editable.isNotEmpty())
                    performSearch(editable.toString(), "first_patient")
            }
        })

        binding.autoCompleteSecondPatient.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty())
                    performSearch(editable.toString(), "second_patient")
            }
        })

        binding.buttonSendOTP.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            validatedEnterData()
        }

        binding.buttonValidateMerge.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            validatedMergeEnterData()
        }
    }

    /**
     * Method to perform validation on otp input
     */
    private fun validatedMergeEnterData() {
        // The OTP must be present and exactly four characters long; either failure marks the field
        // and returns before any network call.
        if (binding.editTextOTP.text.toString().isEmpty()) {
            binding.editTextOTP.error = "OTP is required"
            binding.editTextOTP.requestFocus()
            return
        } else if (binding.editTextOTP.text.toString().length != 4) {
            binding.editTextOTP.error = "Please enter valid OTP"
            binding.editTextOTP.requestFocus()
            return
        } else {
            // The confirmation dialog opens only when isNetWorkAvailable returns true.
            if (AppAndroidUtils.isNetWorkAvailable())
                showAlertDialog()
        }
    }

    /**
     * Method to show Confirmation Alert Dialog
     */
    private fun showAlertDialog() {
        AppAndroidUtils.openAlertDialog(this, "Alert!", "Are you sure you want to merge these two patients?", object : AppAndroidUtils.OnAlertDialogSelectListener {
            override fun onPositiveButtonClick() {
                // The merge request is sent only from the positive button; no other button
                // callback is supplied.
                callMergePatientAPI()
            }
        }) // with callback listener.
    }

    /**
     * call api for merge patient api network call
     */
    private fun callMergePatientAPI() {
        showLoader()

        val verifyMobile = VerifyMobileMerge()
        // Each ?.toInt() leaves its field null when the source id is null.
        verifyMobile.parent_id = userData.resource_id?.toInt()
        verifyMobile.source_child = mFirstPatient.id?.toInt()
        verifyMobile.child_to_be_merged = mSecondPatient.id?.toInt()
        verifyMobile.otp = binding.editTextOTP.text.toString().toInt()
        // Uses the same rule as new_mobile_no in validatedEnterData: a second member with no
        // child_mobile is sent with the user's own mobile.
        if (mSecondPatient.child_mobile.isNullOrEmpty()) {
            verifyMobile.mobile_no = userData.mobile
        } else {
            verifyMobile.mobile_no = mSecondPatient.child_mobile
        }

        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // the result where views and toasts can be touched.
        disposableVerifyMobile = RetrofitApiClient.createService(ApiInterface::class.java).putMergeChildren(verifyMobile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    showToastLong("Family member successfully merged")
                    openDashboardActivity()
                } else {
                    // A 401 goes to handleAuthorizationFailed; any other failed response is parsed
                    // by ErrorUtils and its message is toasted.
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val mError = ErrorUtils.parseError(response)
                        showToast(mError.message)
                    }
                }
                // The loader is dismissed on every success-path branch here, and separately in the
                // error handler, so it never stays up after a reply.
                dismissLoader()
            }) { throwable ->
                dismissLoader()
                showServerError()
            }
    }

    /**
     * Method to perform validation on patient details input
     */
    private fun validatedEnterData() {
        // The checks run in order: first member picked, second member picked, then different ids.
        // For example, two picks that both have id "7" put the error on the second field. When the
        // first id is null, the same-id check is skipped.
        if (mFirstPatient.name.isNullOrEmpty()) {
            binding.autoCompleteFirstPatient.error = "First Patient is required"
            binding.autoCompleteFirstPatient.requestFocus()
            return
        } else if (mSecondPatient.name.isNullOrEmpty()) {
            binding.autoCompleteSecondPatient.error = "Second Patient is required"
            binding.autoCompleteSecondPatient.requestFocus()
            return
        } else if (mFirstPatient.id != null && mFirstPatient.id == mSecondPatient.id) {
            binding.autoCompleteSecondPatient.error = "Please select two different patients"
            binding.autoCompleteSecondPatient.requestFocus()
            return
        } else {
            // The payload carries the first member's number as mobile_no and the second member's
            // name and number; each number falls back to the user's mobile when child_mobile is
            // empty.
            val mergeChild = MergeChild()
            if (mFirstPatient.child_mobile.isNullOrEmpty()) {
                mergeChild.mobile_no = userData.mobile
            } else {
                mergeChild.mobile_no = mFirstPatient.child_mobile
            }
            mergeChild.child_name = mSecondPatient.name
            if (mSecondPatient.child_mobile.isNullOrEmpty()) {
                mergeChild.new_mobile_no = userData.mobile
            } else {
                mergeChild.new_mobile_no = mSecondPatient.child_mobile
            }

            if (AppAndroidUtils.isNetWorkAvailable())
                callSentOTPAPI(mergeChild)
        }
    }

    /**
     * call api for send otp to merge patient api network call
     */
    private fun callSentOTPAPI(mergeChild: MergeChild) {
        showLoader()

        disposableSendOTP = RetrofitApiClient.createService(ApiInterface::class.java).putSendOtpToMergeChild(userData.id ?: "", mergeChild)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    val otpResponse: CommonResponse<Any>? = response.body()
                    showToastLong(otpResponse?.message)
                    // After the OTP is sent, both pickers are disabled and Send OTP is hidden, so
                    // the two picks cannot change between the OTP and the merge. llValidate is
                    // revealed in its place.
                    binding.autoCompleteFirstPatient.isEnabled = false
                    binding.autoCompleteSecondPatient.isEnabled = false
                    binding.buttonSendOTP.visibility = View.GONE
                    binding.llValidate.visibility = View.VISIBLE
                } else {
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val mError = ErrorUtils.parseError(response)
                        showToast(mError.message)
                    }
                }
                dismissLoader()
            }) { throwable ->
                dismissLoader()
                showServerError()
            }
    }

    /**
     * search patient name for input in textchange and populate list
     * to show in autocomplete text view
     */
    private fun performSearch(query: String, type: String) {
        // Matching is a case-insensitive substring test in the default locale, so the query "AM"
        // matches a name "Sam". Entries whose name is null fail the == true test and are left out.
        val patients = java.util.ArrayList<Children>()
        childrenList.forEach {
            if (it.name?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true) {
                patients.add(it)
            }
        }
        populateSearchResult(patients, type)
    }

    /**
     * Called when a patient is picked from the search results; shows its details.
     */
    override fun itemSelected(patient: Children?, type: String) {
        AppAndroidUtils.hideKeyboard(this)
        // The type string picks the slot and must match the literals passed through performSearch
        // and the adapter. A null patient resets the slot to an empty Children, which validation
        // then rejects.
        if (type == "first_patient") {
            mFirstPatient = patient ?: Children()
            binding.autoCompleteFirstPatient.setText(mFirstPatient.name)
            // Moves the cursor to the end of the newly set name.
            binding.autoCompleteFirstPatient.setSelection(binding.autoCompleteFirstPatient.text.toString().length)
            binding.textViewDobFP.text = AppDateTimeUtils.getDOBFromServerDate(mFirstPatient.dob)
            binding.textViewGenderFP.text = mFirstPatient.gender
            // Shows the number that validatedEnterData and callMergePatientAPI will send, using
            // the same child_mobile-or-user-mobile fallback.
            if (mFirstPatient.child_mobile.isNullOrEmpty()) {
                binding.textViewMobileNoFP.text = userData.mobile
            } else {
                binding.textViewMobileNoFP.text = mFirstPatient.child_mobile
            }
            binding.llFPDetails.visibility = View.VISIBLE
            binding.autoCompleteFirstPatient.dismissDropDown()
        } else if (type == "second_patient") {
            mSecondPatient = patient ?: Children()
            binding.autoCompleteSecondPatient.setText(mSecondPatient.name)
            binding.autoCompleteSecondPatient.setSelection(binding.autoCompleteSecondPatient.text.toString().length)
            binding.textViewDobSP.text = AppDateTimeUtils.getDOBFromServerDate(mSecondPatient.dob)
            binding.textViewGenderSP.text = mSecondPatient.gender
            if (mSecondPatient.child_mobile.isNullOrEmpty()) {
                binding.textViewMobileNoSP.text = userData.mobile
            } else {
                binding.textViewMobileNoSP.text = mSecondPatient.child_mobile
            }
            binding.llSPDetails.visibility = View.VISIBLE
            binding.autoCompleteSecondPatient.dismissDropDown()
        }
    }

    /**
     * set children list and set with autocomplete textview adapter and notify it.
     */
    private fun populateSearchResult(patients: java.util.ArrayList<Children>, type: String) {
        // A new adapter is built on every non-empty text change, and a threshold of 1 lets the
        // dropdown open after a single character.
        val childAdapter = SearchPatientAdapter(this, R.layout.row_search_patient, patients, this, type)
        if (type == "first_patient") {
            binding.autoCompleteFirstPatient.threshold = 1
            binding.autoCompleteFirstPatient.setAdapter(childAdapter)
        } else if (type == "second_patient") {
            binding.autoCompleteSecondPatient.threshold = 1
            binding.autoCompleteSecondPatient.setAdapter(childAdapter)
        }
        // Tells the new adapter to refresh the dropdown with the filtered patients.
        childAdapter.notifyDataSetChanged()
    }

    /**
     * onStop event dispose network input handler and api call
     */
    override fun onStop() {
        super.onStop()
        // Disposing drops in-flight callbacks so they do not touch views after the activity stops.
        // An interrupted request is not retried, so the user must tap again.
        disposableSendOTP?.dispose()
        disposableVerifyMobile?.dispose()
        disposableSearchPatient?.dispose()
        // Hides any loader left up by a request whose callback was just disposed.
        dismissLoader()
    }

    /**
     * On back pressed event to start back animation and close this activity
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs the back transition after super.onBackPressed has started closing the activity.
        startBackAnimation(this)
    }
}

/*
 * Edits a parent's postal address for one child record and sends it to the server. The caller
 * passes the parent id, the child id and the current ParentAddress through getIntent, and onCreate
 * reads them back under the same keys. Country and state are never typed in: they come as code and
 * name pairs from SearchAddressActivity in onActivityResult. Save checks the fields, copies the
 * text into mAddress, nests it in an UpdatePatient request and sends it with Retrofit and RxJava.
 * After a successful save, onBackPressed returns the edited mAddress under "MODEL".
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAddressBinding
import com.soldarel.connect.model.patient.ChildDetails
import com.soldarel.connect.model.patient.ParentAddress
import com.soldarel.connect.model.patient.UpdateParentAddress
import com.soldarel.connect.model.patient.UpdatePatient
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.extension.setTextIfNotEmpty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AddressActivity : BaseActivity() {

    private lateinit var binding: ActivityAddressBinding

    /**
     * Kept so that onStop can cancel an update request that is still running.
     */
    private var disposableUpdateAddress: Disposable? = null
    /**
     * Read by onBackPressed to choose between returning mAddress with RESULT_OK and a plain back
     * navigation.
     */
    private var isDataChanged = false
    /**
     * These two request codes tell onActivityResult whether the country picker or the state picker
     * answered.
     */
    private val reqCodeCountry = 1
    private val reqCodeStates = 2
    /**
     * Starts empty, so the state picker stays blocked until a stored address or a picked country
     * sets it.
     */
    private var countryCode: String? = ""
    private var stateCode: String? = ""
    private var mAddress = ParentAddress()
    private var isCountryChange = false
    private var isStateChange = false
    /**
     * Both ids go into the request path and the request body, and both are 0 when the extra is
     * missing.
     */
    private var parentId = 0
    private var childId = 0

    companion object {
        /**
         * These extra keys must match the ones read in onCreate, and "MODEL" is also the key used
         * for the returned result. A null id is read back as 0.
         */
        fun getIntent(activity: Activity, parentId: Int?, childId: Int?, parentAddress: ParentAddress?): Intent {
            val intent = Intent(activity, AddressActivity::class.java)
            intent.putExtra("child_id", childId)
            intent.putExtra("parent_id", parentId)
            intent.putExtra("MODEL", parentAddress)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        childId = intent?.getIntExtra("child_id", 0) ?: 0
        parentId = intent?.getIntExtra("parent_id", 0) ?: 0
        // With no model, an empty ParentAddress is used, so the later field writes always have an
        // object to write to.
        mAddress = intent?.getParcelableExtra<ParentAddress>("MODEL") ?: ParentAddress()
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Fields are filled only when the first address line is non-empty. Otherwise the form
        // stays blank and countryCode stays empty.
        if (!TextUtils.isEmpty(mAddress.address)) {
            // A stored address with a null or empty country gets the code "IN", so the state
            // picker still opens for it.
            countryCode = if (mAddress.country.isNullOrEmpty()) "IN" else mAddress.country
            if (!mAddress.state.isNullOrEmpty()) {
                stateCode = mAddress.state
            }
            binding.editTextAddress1.setTextIfNotEmpty(mAddress.address)
            binding.editTextAddress2.setTextIfNotEmpty(mAddress.address_line2)
            binding.editTextArea.setTextIfNotEmpty(mAddress.area)
            binding.editTextPinCode.setTextIfNotEmpty(mAddress.postal_code)
            binding.editTextCountry.setTextIfNotEmpty(mAddress.country_name)
            binding.editTextStates.setTextIfNotEmpty(mAddress.state_name)
            binding.editTextCity.setTextIfNotEmpty(mAddress.city)
            binding.editTextDistrict.setTextIfNotEmpty(mAddress.district)
        }
    }

    fun onCancelButtonClick(view: View) {
        onBackPressed()
    }

    fun onSaveButtonClick(view: View) {
        if (TextUtils.isEmpty(binding.editTextAddress1.text.trim().toString())) {
            showToast(getString(R.string.error_address_1))
            return
        }
        if (TextUtils.isEmpty(binding.editTextArea.text.trim().toString())) {
            showToast(getString(R.string.error_area))
            return
        }

        // Only the trimmed length is checked here. For example, "56001" fails, but any six
        // characters pass.
        if (binding.editTextPinCode.text.trim().length != 6) {
            showToast(getString(R.string.error_pincode))
            return
        }
        if (TextUtils.isEmpty(binding.editTextStates.text.trim().toString())) {
            showToast(getString(R.string.error_state_name))
            return
        }
        if (TextUtils.isEmpty(binding.editTextCity.text.trim().toString())) {
            showToast(getString(R.string.error_city_name))
            return
        }

        // Country and state are not read from the text fields. They are only set from picker
        // results or from the model passed in.
        mAddress.address = binding.editTextAddress1.text.toString().trim()
        mAddress.address_line2 = binding.editTextAddress2.text.toString().trim()
        mAddress.area = binding.editTextArea.text.toString().trim()
        mAddress.postal_code = binding.editTextPinCode.text.toString().trim()
        mAddress.city = binding.editTextCity.text.toString().trim()
        mAddress.district = binding.editTextDistrict.text.toString().trim()

        // The nesting is UpdatePatient.child, then ChildDetails(id=childId), then parent, then
        // UpdateParentAddress(id=parentId, address_attributes=mAddress).
        val updatePatient = UpdatePatient()
        val childDetails = ChildDetails()
        val updateParentAddress = UpdateParentAddress()
        updateParentAddress.id = parentId
        updateParentAddress.address_attributes = mAddress
        childDetails.id = childId
        childDetails.parent = updateParentAddress
        updatePatient.child = childDetails
        callAPIForUpdateAddress(updatePatient)
    }

    private fun callAPIForUpdateAddress(request: UpdatePatient) {
        showLoader()
        // The network call runs on an io thread, and the callbacks run on the main thread, so they
        // can update the views.
        disposableUpdateAddress = RetrofitApiClient.createService(ApiInterface::class.java)
            .callUpdatePatientAddress(parentId.toString(),childId.toString(),request)!!.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    // Only a saved address goes back to the caller with RESULT_OK.
                    isDataChanged = true
                    // The screen closes only when the body has data. Otherwise it stays open with
                    // isDataChanged true, so a later back press still returns the address.
                    if (response.body()?.data != null) {
                        onBackPressed()
                    }
                } else {
                    // A 401 is handed to handleAuthorizationFailed. For any other error the
                    // server's message is shown, or a fallback text if that message is empty.
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val errorResponse = ErrorUtils.parseError(response)
                        if (errorResponse.message.isNullOrEmpty()) {
                            showAPIErrorDialog(getString(R.string.no_data_available))
                        } else {
                            showAPIErrorDialog(errorResponse.message)
                        }
                    }
                }
            }, {
                // Any error from the stream, such as a network failure, hides the loader and shows
                // the generic server error.
                dismissLoader()
                showServerError()
            })
    }

    fun onEditTextCountryClick(view: View) {
        startActivityForResult(SearchAddressActivity.getIntent(this,"country", countryCode),reqCodeCountry)
        AppAndroidUtils.startFwdAnimation(this)
    }

    fun onEditTextStatesClick(view: View) {
        // A state can only be searched for within a country code.
        if (!countryCode.isNullOrEmpty()) {
            startActivityForResult(SearchAddressActivity.getIntent(this,"state", countryCode),reqCodeStates)
            AppAndroidUtils.startFwdAnimation(this)
        } else {
            showToast(getString(R.string.error_select_country))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves everything as it was. The result holds a Pair under
        // KEY_ADDRESS_INTENT: first is the code and second is the display name. If the extra is
        // missing or is not a Pair, the safe cast gives null and nothing changes.
        if (resultCode == RESULT_OK) {
            if (requestCode == reqCodeCountry) {
                isCountryChange = true
                val pair: Pair<String, String>? = data?.extras?.get("KEY_ADDRESS_INTENT") as? Pair<String, String>
                if (pair != null) {
                    countryCode = pair.first
                    mAddress.country = pair.first
                    mAddress.country_name = pair.second
                    binding.editTextCountry.setText(mAddress.country_name)
                }
            } else if (requestCode == reqCodeStates) {
                isStateChange = true
                val pair: Pair<String, String>? = data?.extras?.get("KEY_ADDRESS_INTENT") as? Pair<String, String>
                if (pair != null) {
                    stateCode = pair.first
                    mAddress.state = pair.first
                    mAddress.state_name = pair.second
                    binding.editTextStates.setText(mAddress.state_name)
                }
            }
        }
    }

    override fun onBackPressed() {
        // With isDataChanged set, the activity finishes and returns mAddress. Otherwise it falls
        // back to the default back behaviour. The back animation runs in both cases.
        if (isDataChanged) {
            val intent = Intent()
            intent.putExtra("MODEL", mAddress)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
        AppAndroidUtils.startBackAnimation(this)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen while a save is running, even to open a picker, disposes the request,
        // so its response is never handled.
        disposableUpdateAddress?.dispose()
        dismissLoader()
    }

}

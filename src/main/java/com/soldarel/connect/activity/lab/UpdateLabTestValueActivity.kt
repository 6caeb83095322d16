/*
 * Lets the user edit or delete one lab trend value, taken from LabTrendsFragment.selectedLabTrend,
 * under the parent and child ids passed in the launch intent. onCreate inflates the binding, reads
 * the ids, fills the value field and the test-name label, then wires the update and delete
 * buttons. Update builds an UpdateLabTrendValueRequest, while delete asks for confirmation first;
 * each runs a Retrofit call through RxJava on the io scheduler and handles the response on the
 * main thread. On success it toasts the server message, sets AppConstants.INTENT_RESULT and
 * finishes; a 401 goes to handleAuthorizationFailed and other failures to a dialog.
 */
package com.soldarel.connect.activity.lab

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityUpdateLabTestValueBinding
import com.soldarel.connect.fragments.LabTrendsFragment
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.lab.LabTrend
import com.soldarel.connect.model.lab.UpdateLabTrendValue
import com.soldarel.connect.model.lab.UpdateLabTrendValueRequest
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection

class UpdateLabTestValueActivity : BaseActivity() {
    private var parentId: Int = 0
    private var childId: Int = 0
    private lateinit var binding: ActivityUpdateLabTestValueBinding
    private var disposableUpdateLabTrend: Disposable? = null
    private var disposableDeleteLabTrend: Disposable? = null
    /**
     * Read from a static field on LabTrendsFragment, not from the intent, so that field must be
     * set before launch; if it is null the screen still opens and the requests carry a null id.
     */
    private var mLabTrend: LabTrend? = null

    companion object {
        /**
         * Only non-null ids go into the bundle; a missing id is read back as 0 in getBundleData.
         */
        fun getLaunchIntent(context: Context?, parentId: Int?, childId: Int?): Intent {
            val bundle = Bundle()
            parentId?.let { bundle.putInt("parent_id", it) }
            childId?.let { bundle.putInt("child_id", it) }
            val intent = Intent(context, UpdateLabTestValueActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Clearing after super drops whatever the base class wrote into outState in this overload.
        super.onSaveInstanceState(outState, outPersistentState)
        // Saved state is discarded on purpose
        outState.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateLabTestValueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.hint_update_lab_test_value))
        getBundleData()
    }

    private fun getBundleData() {
        // Missing extras fall back to 0, and that 0 is then used in both the request path and the
        // request body.
        parentId = intent?.getIntExtra("parent_id", 0) ?: 0
        childId = intent?.getIntExtra("child_id", 0) ?: 0
        mLabTrend = LabTrendsFragment.selectedLabTrend
        setUpDataWithView()
        setUpViewListener()
    }

    private fun setUpDataWithView() {
        // removeSuffix strips only a trailing ".0": "12.0" shows as "12", while "12.50" stays
        // "12.50".
        binding.editTextValue.setText(mLabTrend?.value?.removeSuffix(".0"))
        // The range is shown only when unit, min and max are all non-empty and neither bound is
        // "0" or "0.0"; for example name "HbA1c", min "4.0", max "5.6", unit "%" gives "HbA1c (4 -
        // 5.6 %)". Otherwise the label is the name with its unit, or the name alone.
        if (!mLabTrend?.unit.isNullOrEmpty() && !mLabTrend?.min_unit.isNullOrEmpty() && !mLabTrend?.max_unit.isNullOrEmpty() && mLabTrend?.min_unit != "0" && mLabTrend?.min_unit != "0.0" && mLabTrend?.max_unit != "0" && mLabTrend?.max_unit != "0.0") {
            binding.tvLabName.text = mLabTrend?.test_name + " (" + mLabTrend?.min_unit?.removeSuffix(".0") + " - " + mLabTrend?.max_unit?.removeSuffix(".0") + " " + mLabTrend?.unit + ")"
        } else {
            if (mLabTrend?.unit.isNullOrEmpty()){
                binding.tvLabName.text = mLabTrend?.test_name
            } else {
                binding.tvLabName.text = mLabTrend?.test_name + " (" + mLabTrend?.unit + ")"
            }
        }

    }

    private fun setUpViewListener() {
        binding.buttonUpdate.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // Only emptiness is checked; the text is sent exactly as typed, and the request is
            // built only when isNetWorkAvailable returns true.
            if (!binding.editTextValue.text.isNullOrEmpty()) {
                if (AppAndroidUtils.isNetWorkAvailable())
                    updateLabValue(mLabTrend)
            } else {
                binding.editTextValue.error = "Value is required"
                binding.editTextValue.requestFocus()
            }
        }

        binding.buttonDelete.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            showDeleteAlertDialog()
        }
    }

    private fun showDeleteAlertDialog() {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setMessage(getString(R.string.hint_are_you_sure_you_want_delete_this))
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        // Yes dismisses the dialog before deleting, and the delete runs only when the network
        // check passes; No just dismisses.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            if (AppAndroidUtils.isNetWorkAvailable())
                deleteChildLabTestValue()
        }
        alertDialog.show()
    }

    private fun updateLabValue(labTrend: LabTrend?) {
        val updateLabTrendValueRequest = UpdateLabTrendValueRequest()
        // The ids set here are also passed as separate arguments in callUpdateChildLabTestValue;
        // updated_by_id reuses parentId.
        updateLabTrendValueRequest.child_id = childId
        updateLabTrendValueRequest.parent_id = parentId
        updateLabTrendValueRequest.id = labTrend?.id

        val updateLabTrendValue = UpdateLabTrendValue()
        updateLabTrendValue.value = binding.editTextValue.text.toString()
        updateLabTrendValue.updated_by_id = parentId

        updateLabTrendValueRequest.child_lab_trend = updateLabTrendValue

        if (AppAndroidUtils.isNetWorkAvailable())
            callUpdateChildLabTestValue(labTrend, updateLabTrendValueRequest)
    }

    private fun callUpdateChildLabTestValue(labTrend: LabTrend?, updateLabTrendValueRequest: UpdateLabTrendValueRequest) {
        showLoader()
        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)
        // subscribeOn puts the call on the io scheduler wherever it sits in the chain, and
        // observeOn moves the handlers to the main thread so they can touch views and finish the
        // activity.
        val observable =
            apiService.updateChildLabTestValue(parentId, childId, labTrend?.id, updateLabTrendValueRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        // The first lambda gets every HTTP response, including error codes; the second runs only
        // when the call throws, such as on a connection failure. Both dismiss the loader first.
        disposableUpdateLabTrend = observable.subscribe(
            { response ->
                dismissLoader()
                if (response.isSuccessful) {
                    val mResponse: CommonResponse<Any>? = response.body()
                    AppAndroidUtils.showLongToastMessage(mResponse?.message)
                    onBackActivity()
                } else if (response?.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleAuthorizationFailed()
                } else {
                    val mAPIError = ErrorUtils.parseError(response)
                    showAPIErrorDialog(mAPIError.message)
                }
            }
        ) {
            dismissLoader()
            showServerError()
        }
    }

    private fun deleteChildLabTestValue() {
        showLoader()
        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)
        // The id comes from mLabTrend, not from a parameter as in the update path.
        val observable =
            apiService.deleteChildLabTestValue(parentId, childId, mLabTrend?.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        disposableDeleteLabTrend = observable.subscribe(
            { response ->
                dismissLoader()
                if (response.isSuccessful) {
                    val mResponse: CommonResponse<Any>? = response.body()
                    AppAndroidUtils.showLongToastMessage(mResponse?.message)
                    onBackActivity()
                } else if (response?.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleAuthorizationFailed()
                } else {
                    val mAPIError = ErrorUtils.parseError(response)
                    showAPIErrorDialog(mAPIError.message)
                }
            }
        ) {
            dismissLoader()
            showServerError()
        }
    }

    private fun onBackActivity() {
        // The caller gets AppConstants.INTENT_RESULT only after a successful update or delete;
        // leaving with back keeps the default result.
        setResult(AppConstants.INTENT_RESULT, Intent())
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppAndroidUtils.hideKeyboard(this)
    }

    override fun onStop() {
        super.onStop()
        // Disposing here drops a response that arrives after the screen stops, so no toast or
        // finish follows it, though the request may already have reached the server.
        disposableUpdateLabTrend?.dispose()
        disposableDeleteLabTrend?.dispose()
        dismissLoader()
    }
}

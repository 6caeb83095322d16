/*
 * Shows a list of anthropometry records passed in through fragment arguments, and lets the user
 * edit records entered by a parent or delete any record. Arguments are read in onActivityCreated.
 * The list then either fills the adapter or is replaced by a no-data message. Edits go through an
 * activity started for result, and deletes go through a confirmation dialog and a delete API call.
 * Either path ends by asking the host ViewAnthropometryActivity to fetch the details again, and
 * the delete request's disposable is kept so onStop can cancel it.
 */
package com.soldarel.connect.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.EditAnthropometryActivity
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.activity.ViewAnthropometryActivity
import com.soldarel.connect.adapters.OnUploadHeightWeightItemClickListener
import com.soldarel.connect.adapters.UploadGraphHeightWeightAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentViewAnthropometryBinding
import com.soldarel.connect.model.graph.Anthropometry
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale

/**
 * This fragment displays the anthropometry record list to view
 *
 */
class ViewAnthropometryFragment : BaseFragment(), OnUploadHeightWeightItemClickListener {
    private var _binding: FragmentViewAnthropometryBinding? = null
    /**
     * Valid only between onCreateView and view destruction; the getter throws if read while
     * _binding is null.
     */
    private val binding get() = _binding!!
    private var anthroList: ArrayList<Anthropometry> = ArrayList()

    private var type: String = ""
    private var patientId: String? = null

    private var disposableUploadWeightHeight: Disposable? = null

    /**
     * Host activity, used to trigger a refetch after an edit result or a successful delete.
     */
    private var mActivity: ViewAnthropometryActivity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the fragment is hosted by ViewAnthropometryActivity, so that host
        // is a precondition for every later refetch.
        mActivity = activity as ViewAnthropometryActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentViewAnthropometryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments fall back to an empty list, which sends setUpRecycleView to the
        // no-data message.
        anthroList = arguments?.getParcelableArrayList("MODEL_LIST") ?: arrayListOf()
        type = arguments?.getString("type") ?: ""
        // A missing id becomes an empty string, which getPatientId treats the same as absent and
        // so falls back to the selected child.
        patientId = arguments?.getString("parent_id") ?: ""

        setUpRecycleView()
    }

    /**
     * Initialize the recycle view and set adapter to recycle view.
     */
    private fun setUpRecycleView() {
        // The adapter is only created when there is at least one record; an empty list shows the
        // no-data text with Retry hidden.
        if (anthroList.isNotEmpty()) {
            val adapter = UploadGraphHeightWeightAdapter(anthroList, type, this)
            binding.recyclerViewRecords.adapter = adapter
            hideErrorLayout()
        } else {
            showErrorLayout(getString(R.string.no_data_available))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for this request, including a cancelled edit, triggers a refetch.
        if (requestCode == AppConstants.INTENT_RESULT) {
            mActivity?.fetchAnthroDetails()
        }
    }

    override fun onEditClick(anthropometry: Anthropometry) {
        // Only records whose role lowercases to "parent" open the editor; for example "Parent"
        // matches, while an empty, null or other role makes the tap do nothing.
        if (!TextUtils.isEmpty(anthropometry.recorded_by_role)) {
            val recordBy = anthropometry.recorded_by_role?.lowercase(Locale.getDefault())
            if (recordBy == "parent") {
                startActivityForResult(
                    EditAnthropometryActivity.getIntent(
                        requireActivity(),
                        getPatientId(),
                        anthropometry
                    ), AppConstants.INTENT_RESULT
                )
                // Runs right after the start so the forward transition applies to the editor
                // screen.
                AppAndroidUtils.startFwdAnimation(activity)
            }
        }
    }

    /**
     * Patient ID can be the id of child .
     *
     */
    private fun getPatientId(): String? {
        // Returns the id from the arguments when it has text, otherwise the id of
        // MedicalHistoryActivity.selectedChild.
        return if (!patientId.isNullOrEmpty()) patientId
        else MedicalHistoryActivity.selectedChild.id
    }

    override fun onDeleteClick(anthropometry: Anthropometry) {
        // When offline, the no-internet dialog is shown at once and no confirmation is asked.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            activity?.let {
                AppAndroidUtils.openAlertDialog(
                    it,
                    getString(R.string.popup_delete_record_title),
                    getString(R.string.popup_delete_record_msg),
                    object : AppAndroidUtils.OnAlertDialogSelectListener {
                        override fun onPositiveButtonClick() {
                            // The patient id is resolved when the user confirms, not when delete
                            // was tapped.
                            callDeleteUploadWeightHeightApi(getPatientId(), anthropometry.id)
                        }
                    }
                )
            }
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Call delete anthroMetric API to delete the saved record from server.
     *
     * @param childId child ID.
     *
     * @param anthropometricId anthropometric record ID.
     *
     */
    private fun callDeleteUploadWeightHeightApi(childId: String?, anthropometricId: String?) {
        // The loader is dismissed in both callbacks, and also in onStop if the call is disposed
        // before it finishes.
        showLoader()
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may touch views and show dialogs; null ids are sent as empty strings.
        disposableUploadWeightHeight = RetrofitApiClient.createService(ApiInterface::class.java)
            .callDeleteUploadWeightHeight(childId ?: "", anthropometricId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    val response = it.body()
                    showToast(response?.message)
                    // The list is not changed locally; the host refetches and supplies the updated
                    // records.
                    mActivity?.fetchAnthroDetails()
                } else if (it.code() == 401) {
                    // A 401 is handled separately, before any error body is parsed.
                    handleAuthorizationFailed()
                } else {
                    val message = ErrorUtils.parseError(it).message
                    showAPIErrorDialog(message!!)
                }
            }, {
                dismissLoader()
                // This branch covers thrown errors such as network failures, as opposed to the
                // HTTP error codes handled above.
                showServerError()
            })
    }

    /**
     * Show the error layout if there is any error.
     *
     * @param messages error messages.
     */
    private fun showErrorLayout(messages: String?) {
        binding.recyclerViewRecords.visibility = View.GONE
        // The no-internet layout doubles as the empty-state view here.
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages
        binding.layoutNoInternet.textViewRetry.visibility = View.GONE
    }

    /**
     * To hide error layout.
     *
     */
    private fun hideErrorLayout() {
        binding.recyclerViewRecords.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Disposing keeps the callbacks from touching the view after the fragment stops; a delete
        // cut off this way is not retried.
        disposableUploadWeightHeight?.dispose()
        dismissLoader()
    }
}

/*
 * Shows one child's name and picture above a tabbed pager of that child's medical history records
 * and invoices fetched from the server. The child and the starting tab come from the arguments,
 * and setUpDataWithView fills the header and starts the load. The records request runs on an IO
 * thread and, only on success, chains into the invoices request, so the pager is built only once
 * both responses are in and the progress bar stays up between them. A 401 from either call goes to
 * handleAuthorizationFailed and other failures show a message; onStop disposes both subscriptions,
 * and updateScreen reruns the load for the same child.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.adapters.PatientHistoryPagerAdapter
import com.soldarel.connect.animation.ZoomOutPageTransformer
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentPatientHistoryBinding
import com.soldarel.connect.interfaces.PatientHistoryCallbackListener
import com.soldarel.connect.model.medicalHistory.GetChildInfoResponse
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryInvoice
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryRecords
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class PatientHistoryFragment : BaseFragment() {

    private var selectedTabIndex = 0
    private var disposableGetChildList: Disposable? = null
    private var disposableGetInvoiceList: Disposable? = null
    private var selectedChildren: GetChildInfoResponse = GetChildInfoResponse()
    private var _binding: FragmentPatientHistoryBinding? = null
    /**
     * Receives taps on the child's picture and name; it is set through
     * setPatientHistoryCallbackListener and may stay null, in which case taps do nothing.
     */
    private var listener: PatientHistoryCallbackListener<String>? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPatientHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedTabIndex = arguments?.getInt("type") ?: 0
        selectedChildren = arguments?.getParcelable("MODEL") ?: GetChildInfoResponse()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Replaces the index read from "type" in onViewCreated with the "tab_type" argument, which
        // is the value the pager later uses; Bundle.getInt gives 0 when the key is absent.
        selectedTabIndex = arguments?.getInt("tab_type") ?: 0
        setUpDataWithView()
    }

    /*** Default setting up all the data, views and listeners for the entire fragment.*/

    private fun setUpDataWithView() {
        binding.textViewChildName.text = selectedChildren.name
        // The relation comes from the first child_parent entry; with a null or empty list the
        // literal "None of above" is used, and a null relation on that entry is passed on as "".
        val relation = if (!selectedChildren.child_parent.isNullOrEmpty()) {
            selectedChildren.child_parent?.get(0)?.relation
        } else {
            "None of above"
        }
        AppAndroidUtils.setChildImage(context, selectedChildren.profile_image ?: "", selectedChildren.gender ?: "",
                relation ?: "", binding.imageViewChildProfile)
        // A missing user id or child id is sent as an empty string.
        callGetMedicalHistoryRecordsList(SharedPreferenceManager.getUserId(requireActivity()) ?: "", selectedChildren.id
                ?: "")
        binding.imageViewChildProfile.setOnClickListener { listener?.onPatientHistoryViewClick("") }
        binding.textViewChildName.setOnClickListener { listener?.onPatientHistoryViewClick("") }
    }

    fun setPatientHistoryCallbackListener(callListener: PatientHistoryCallbackListener<String>) {
        this.listener = callListener
    }

    /**
     * Loads the medical history records of the child and, on success, its invoices.
     */

    private fun callGetMedicalHistoryRecordsList(parentId: String, childId: String) {
        // With no connection no request is made; the pager, tabs and progress bar are hidden and
        // the error text shows the no-connection message.
        if (!NetworkUtilities.isInternet(requireActivity())) {
            showToast(resources.getString(R.string.hint_networkError))
            binding.viewPagerPatientHistory.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.tabLayoutPatientHistory.visibility = View.GONE
            binding.textViewError.visibility = View.VISIBLE
            binding.textViewError.text = resources.getString(R.string.no_internet_connection)
        } else {
            // The spinner stays visible after a successful records response, because only the
            // invoice response or an error path dismisses it.
            showProgressBar()
            val apiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
            val observable = apiInterface
                    .callGetMedicalHistoryRecords(parentId, childId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            disposableGetChildList = observable.subscribe({ response: Response<GetMedicalHistoryRecords> ->
                if (response.isSuccessful) {
                    // The records body is carried into the invoice call because the pager adapter
                    // needs both responses at once.
                    getInvoiceList(parentId, childId, response.body())
                } else if (response.code() == 401) {
                    dismissProgressBar()
                    handleAuthorizationFailed()
                } else {
                    dismissProgressBar()
                    showToast(ErrorUtils.parseError(response).message!!)
                }

            }) { throwable: Throwable? ->
                dismissProgressBar()
                showServerError()
            }
        }
    }

    private fun getInvoiceList(parentId: String, childId: String, medicalHistoryRecords: GetMedicalHistoryRecords?) {
        val apiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
        val observable = apiInterface
                .callGetMedicalHistoryInvoice(parentId, childId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        disposableGetInvoiceList = observable.subscribe({ response: Response<GetMedicalHistoryInvoice> ->
            dismissProgressBar()
            if (response.isSuccessful) {
                binding.viewPagerPatientHistory.visibility = View.VISIBLE
                binding.tabLayoutPatientHistory.visibility = View.VISIBLE
                binding.textViewError.visibility = View.GONE
                // The pager receives the records from the first call and the invoices from this
                // one, both asserted non-null.
                val adapter = PatientHistoryPagerAdapter(childFragmentManager, medicalHistoryRecords!!,
                        response.body()!!, false)
                binding.viewPagerPatientHistory.adapter = adapter
                binding.viewPagerPatientHistory.setPageTransformer(true, ZoomOutPageTransformer())
                binding.tabLayoutPatientHistory.setupWithViewPager(binding.viewPagerPatientHistory)
                // The tab is selected after setupWithViewPager so the tab strip follows the
                // selected page.
                binding.viewPagerPatientHistory.currentItem = selectedTabIndex
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                showToast(ErrorUtils.parseError(response).message!!)
            }
        }) { throwable: Throwable? ->
            showToast(getString(R.string.error_server_error_message))
            dismissProgressBar()
            dismissLoader()
        }
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        binding.viewPagerPatientHistory.visibility = View.GONE
        binding.tabLayoutPatientHistory.visibility = View.GONE
        binding.textViewError.visibility = View.GONE
    }

    /**
     * Besides hiding the spinner, this always shows the pager and tabs and hides the error text,
     * whatever the outcome of the request.
     */
    private fun dismissProgressBar() {
        binding.viewPagerPatientHistory.visibility = View.VISIBLE
        binding.tabLayoutPatientHistory.visibility = View.VISIBLE
        binding.textViewError.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Disposing stops any pending response from reaching the callbacks, which touch the
        // binding, once the fragment is stopped.
        disposableGetChildList?.dispose()
        disposableGetInvoiceList?.dispose()
        dismissLoader()
    }

    fun updateScreen() {
        // Re-reads "tab_type" and repeats both requests for the child chosen in onViewCreated; it
        // touches the binding, so it needs the view to exist.
        selectedTabIndex = arguments?.getInt("tab_type") ?: 0
        callGetMedicalHistoryRecordsList(SharedPreferenceManager.getUserId(requireActivity()) ?: "", selectedChildren.id
                ?: "")
    }

}

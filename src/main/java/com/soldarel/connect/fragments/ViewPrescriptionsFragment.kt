/*
 * Loads a parent's and child's medical history records from the server, keeps only those of type
 * Prescription, and lists them. The user id comes from shared preferences in onCreate and the
 * child from the arguments in onViewCreated, both before onActivityCreated starts the first fetch.
 * Failures, an empty result and no connectivity all switch to an error layout, with Retry only for
 * the no-connection case. Tapping a row opens the detail screen with the filtered list and the
 * row's position. A request cut off by onStop is fetched again in onStart.
 */
package com.soldarel.connect.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.MedicalHistoryDetailActivity
import com.soldarel.connect.adapters.PrescriptionListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentViewPrescriptionsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryRecords
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * This fragment display the prescription medical history to view
 *
 */
class ViewPrescriptionsFragment : BaseFragment(), OnListItemClickListener<Pair<Int, HistoryData>> {
    private var _binding: FragmentViewPrescriptionsBinding? = null

    /**
     * Defaults to an empty Children so patient.id can be read even when no model argument was
     * given.
     */
    private var patient: Children = Children()
    private var userData: Data = Data()

    // Prescription records list to show.
    private val prescriptionList = ArrayList<HistoryData>()
    private val binding get() = _binding!!
    private var disposableAPI: Disposable? = null
    /**
     * Set in onStop when a request was still pending, and cleared at the start of every fetch.
     */
    private var reloadOnStart = false
    /**
     * lateinit, and read when opening the detail screen, so onViewCreated must have run first.
     */
    private lateinit var from: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = SharedPreferenceManager.getUserInfo(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentViewPrescriptionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives the text "null", because toString is called on the nullable
        // result.
        from = arguments?.getString("from").toString()
        patient = arguments?.getParcelable("MODEL") ?: Children()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fetchPrescriptionData()
    }

    /**
     * Fetch data from server.
     * Check Inter connection if not available the display the error message to user.
     */
    private fun fetchPrescriptionData() {
        // Cleared first so that a fetch started from onStart or Retry does not leave a pending
        // reload behind.
        reloadOnStart = false
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                // Without a stored user id no request is made, and the empty-prescriptions message
                // is shown instead.
                if (!userData.id.isNullOrEmpty())
                 callRecordsList(userData.id, patient.id)
                else
                    showErrorLayout(getString(R.string.no_prescription_recorded))
        } else {
            // This exact string is what makes showErrorLayout show the Retry button.
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    /**
     * API call to get records list of parent/user.
     *
     * @param parentId
     * @param childId
     */
    @SuppressLint("CheckResult")
    private fun callRecordsList(parentId: String?, childId: String?) {
        showLoader()
        // Network work runs on io and callbacks on the main thread; the disposable is kept so
        // onStop can cancel it and decide whether to reload.
        disposableAPI = RetrofitApiClient.createService(ApiInterface::class.java)
            .callGetMedicalHistoryRecords(parentId ?: "", childId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    setUpRecycleView(it.body())
                } else if (it.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    // Non-401 failures show the parsed server message in the error layout rather
                    // than in a dialog.
                    showErrorLayout(ErrorUtils.parseError(it).message)
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Initialize the recycle view and set adapter to recycle view.
     */
    private fun setUpRecycleView(body: GetMedicalHistoryRecords?) {
        val data: ArrayList<HistoryData> = body?.data ?: arrayListOf()
        // Cleared before refilling so that repeated fetches do not duplicate rows.
        prescriptionList.clear()
        for (record in data) {
            // The match ignores case, so "prescription" and "PRESCRIPTION" are kept and any other
            // type is dropped; a response of three records with one prescription shows one row.
            if (record.record_type.equals("Prescription", true)) {
                prescriptionList.add(record)
            }
        }
        if (prescriptionList.isNotEmpty()) {
            // The adapter is null if the fragment has no activity at that moment, which leaves the
            // list without an adapter.
            val adapter = activity?.let { PrescriptionListAdapter(prescriptionList, it, this) }
            binding.recyclerViewMyPrescriptions.adapter = adapter
            hideErrorLayout()
        } else {
            showErrorLayout(getString(R.string.no_prescription_recorded))
        }
    }
    override fun onListItemClick(item: Pair<Int, HistoryData>) {
        // Only the position from the pair is used; the detail screen gets the records from
        // prescriptionList.
        openMedicalHistoryDetailActivity(item.first)
    }

    /**
     * Start MedicalHistoryDetail Activity.
     *
     * @param item position of selected item.
     */
    private fun openMedicalHistoryDetailActivity(item: Int) {
        val intent = activity?.let {
            // Passes the whole filtered list along with the tapped position, so the position
            // indexes into prescriptionList after filtering.
            MedicalHistoryDetailActivity.getIntent(
                it,
                from,
                "0",
                item,
                prescriptionList,
                false
            )
        }
        startActivity(intent)
    }

    /**
     * Show the error layout if there is any error.
     *
     * @param messages error messages.
     */
    private fun showErrorLayout(messages: String?) {
        binding.recyclerViewMyPrescriptions.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages

        // The message is compared by its text, so Retry appears only for the no-connection
        // message.
        if (messages == getString(R.string.no_internet_connection)) {
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        }
        // Each call replaces the previous listener, and each Retry reruns the full fetch,
        // including the connectivity check.
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchPrescriptionData()
        }
    }

    /**
     * to hide the error layout view.
     *
     */
    private fun hideErrorLayout() {
        binding.recyclerViewMyPrescriptions.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Reloads only when onStop cut off a request; a finished request leaves this false.
        if (reloadOnStart) {
            fetchPrescriptionData()
        }
    }

    override fun onStop() {
        super.onStop()
        dismissLoader()
        // A subscription that has finished is already disposed, so this is true only while a
        // request is still pending, and a null disposable gives false; it must be read before the
        // dispose below.
        reloadOnStart = disposableAPI?.isDisposed == false
        disposableAPI?.dispose()
    }
}

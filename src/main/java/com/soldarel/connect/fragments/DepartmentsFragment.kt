/*
 * Lists the clinic departments returned for this app's id, sorted by name, and opens a detail
 * screen for the tapped item. Loading first checks the network, then calls the API. The response
 * fills the list or shows a shared error layout, which also offers retry. Typing in the search box
 * asks the adapter to filter, and the adapter reports the match count back through searchResult,
 * which switches between the list and a no-result message. A request still running at onStop is
 * disposed and flagged, so onStart loads it again.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.DepartmentDetailsActivity
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.adapters.DashboardDepartmentListAdapter
import com.soldarel.connect.adapters.DepartmentListener
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentDepartmentsBinding
import com.soldarel.connect.model.clinic.ClinicsDepartment
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DepartmentsFragment : BaseFragment(), DepartmentListener {

    /**
     * The host must be MainActivity; the cast throws in any other activity.
     */
    private lateinit var mActivity: MainActivity
    private var _binding: FragmentDepartmentsBinding? = null

    private val binding get() = _binding!!

    private var disposableGetDepartmentList: Disposable? = null
    private var mAdapter: DashboardDepartmentListAdapter? = null
    /**
     * Set only when onStop disposes a request that had not finished; onStart reads it and clears
     * it.
     */
    private var isLoadCancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity as MainActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDepartmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fetchDepartmentsList()
        setUpViewListener()
    }

    private fun setUpViewListener() {
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {

            // Every change, including the programmatic clear before each reload, filters the
            // current adapter. Before the first load mAdapter is null, so nothing happens.
            override fun afterTextChanged(s: Editable?) {
                callSearchDepartment(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Retry runs the full network check again instead of calling the API directly.
        binding.layoutNoInternet.textViewRetry.setOnClickListener { fetchDepartmentsList() }
    }

    private fun callSearchDepartment(searchString: String?) {
        mAdapter?.filterItemList(searchString ?: "")
    }

    private fun fetchDepartmentsList() {
        AppAndroidUtils.hideKeyboard(requireActivity())
        // When offline, no request is made and only the error layout is shown.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            getClinicsDepartmentsList()
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    private fun getClinicsDepartmentsList() {
        // Clearing the text fires afterTextChanged, so any existing adapter is filtered with an
        // empty string before the new list arrives.
        binding.editTextSearch.setText("")
        showLoader()
        val observableClinicsLocationResponse = RetrofitApiClient.createService(ApiInterface::class.java)
                .getClinicDepartmentsList(getString(R.string.app_id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        disposableGetDepartmentList = observableClinicsLocationResponse.subscribe(Consumer {
            dismissLoader()
            if (it.isSuccessful) {
                val departmentListData = it.body()
                // A null body or a null list reaches setUpDataWithView as null and is shown as no
                // data.
                setUpDataWithView(departmentListData?.clinic_departments)
            } else {
                //if error
                if (it.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val apiErrorModel = ErrorUtils.parseError(it)
                    if (apiErrorModel.message.isNullOrEmpty()) {
                        // An error without a message falls back to the coming-soon hint instead of
                        // an empty title.
                        showErrorLayout(getString(R.string.hint_clinic_departments_coming_soon))
                    } else {
                        showErrorLayout(apiErrorModel.message)
                    }
                }
            }
        }, Consumer<Throwable> { e ->
            dismissLoader()
            // A transport failure is logged and shown in the error layout.
            AppCommonUtils.logNonFatalException(e, "getClinicsDepartmentsList")
            showErrorLayout(getString(R.string.no_internet_connection))
        })
    }

    private fun setUpDataWithView(clinicsModelData: List<ClinicsDepartment>?) {
        // Both null and empty lists hide the search box, since there is nothing to filter.
        if (clinicsModelData.isNullOrEmpty()) {
            binding.editTextSearch.visibility = View.GONE
            showErrorLayout(getString(R.string.hint_no_data_available))
        } else {
            // String comparison is case-sensitive, so "Cardiology" and "Radiology" come before
            // "ent" because uppercase letters sort first.
            val finalSortedList = clinicsModelData.sortedBy { it.name }
            // A new adapter is built on every successful load and replaces the previous one.
            mAdapter = DashboardDepartmentListAdapter(finalSortedList, this)
            binding.recyclerViewDepartments.adapter = mAdapter
            binding.recyclerViewDepartments.visibility = View.VISIBLE
            binding.layoutNoInternet.parent.visibility = View.GONE
            binding.editTextSearch.visibility = View.VISIBLE
        }
    }

    private fun showErrorLayout(messages: String?) {
        // The search box's visibility is left as it is, so after a no-result message the user can
        // still edit the query.
        binding.recyclerViewDepartments.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoDataTitle.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.ivNoResult.visibility = View.VISIBLE
        // Only the title text is set; textViewNoData keeps whatever text the layout gives it.
        binding.layoutNoInternet.textViewNoDataTitle.text = messages
    }

    private fun hideErrorLayout() {
        binding.recyclerViewDepartments.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.layoutNoInternet.textViewNoDataTitle.visibility = View.GONE
        binding.layoutNoInternet.textViewNoData.visibility = View.GONE
        binding.layoutNoInternet.ivNoResult.visibility = View.GONE
    }

    /**
     * Use this method to open item
     */
    override fun openItem(data: ClinicsDepartment) {
        val intent = DepartmentDetailsActivity.getIntent(mActivity, data)
        startActivity(intent)
        AppAndroidUtils.startFwdAnimation(mActivity)
    }

    override fun searchResult(count: Int) {
        // Zero matches, or any non-positive count, shows the no-result message; any match restores
        // the list.
        if (count <=0) {
            showErrorLayout(getString(R.string.hint_no_result_found))
        } else {
            hideErrorLayout()
        }
    }

    override fun onStart() {
        super.onStart()
        // Repeats a load that onStop cut short, for example when the app went to the background
        // mid-request.
        if (isLoadCancelled) {
            isLoadCancelled = false
            fetchDepartmentsList()
        }
    }

    override fun onStop() {
        super.onStop()
        // A request cancelled here is made again when the fragment starts again.
        if (disposableGetDepartmentList != null) {
            // isDisposed is still false only while the request has not finished, so a load that
            // has already completed is not repeated.
            isLoadCancelled = !disposableGetDepartmentList!!.isDisposed
            disposableGetDepartmentList!!.dispose()
        }
        dismissLoader()
    }
}

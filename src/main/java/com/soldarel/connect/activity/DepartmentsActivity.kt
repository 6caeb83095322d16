/*
 * Shows a searchable list of clinic departments, sorted by name and fetched from the server, and
 * uses one error panel for the offline, failed and empty cases. onCreate reads the optional
 * section extra, then fetchDepartmentsList checks connectivity before calling
 * getClinicsDepartmentsList. Its RxJava subscription runs the request on the io scheduler and
 * handles the response on the main thread, either building the adapter or showing the error panel.
 * Typing in the search box filters through the adapter, which reports its match count back through
 * searchResult to toggle the panel. onStop disposes a pending request and records whether it was
 * still running, so onRestart can fetch it again.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DashboardDepartmentListAdapter
import com.soldarel.connect.adapters.DepartmentListener
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityDepartmentsBinding
import com.soldarel.connect.model.clinic.ClinicsDepartment
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DepartmentsActivity : BaseActivity(), DepartmentListener {

    private lateinit var binding: ActivityDepartmentsBinding

    private var disposableGetDepartmentList: Disposable? = null

    /**
     * Set in onStop only when the request subscription was still active at that moment, and
     * cleared by onRestart before it refetches.
     */
    private var reloadOnRestart = false

    private var mAdapter: DashboardDepartmentListAdapter?=null

    /**
     * Nullable because getStringExtra returns null when the intent lacks the extra.
     */
    private var section : String? =""

    companion object {
        private const val ARG_SECTION = "ARG_SECTION"

        /**
         * Because section defaults to an empty string, intents built here always carry the extra.
         */
        fun getIntent(activity: Activity?, section : String = ""): Intent {
            val intent = Intent(activity, DepartmentsActivity::class.java)
            intent.putExtra(ARG_SECTION, section)
            return intent

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepartmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        section = intent?.getStringExtra(ARG_SECTION)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.hint_departments))
        fetchDepartmentsList()
        setUpViewListener()
    }

    private fun setUpViewListener() {


        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                //Not in use
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                //Not in use
            }

            override fun afterTextChanged(editable: Editable?) {
                // Fires after every edit, including the programmatic clear in
                // getClinicsDepartmentsList. Before the first successful load, mAdapter is null
                // and the call does nothing.
                callSearchDepartment(editable.toString())
            }

        })

        // Retry goes back through the connectivity check instead of calling the request directly.
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchDepartmentsList()
        }

    }

    private fun callSearchDepartment(searchString: String) {
        mAdapter?.filterItemList(searchString)
    }

    private fun fetchDepartmentsList() {
        AppAndroidUtils.hideKeyboard(this)
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            getClinicsDepartmentsList()
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))

        }
    }

    /**
     * Get clinic departments - all departments list
     */
    private fun getClinicsDepartmentsList() {
        // Clearing first makes each reload start unfiltered; the resulting afterTextChanged
        // filters any existing adapter with an empty string.
        binding.editTextSearch.setText("")
        showLoader()
        // subscribeOn still places the request on io even though it follows observeOn. The
        // disposable is kept so onStop can cancel a response that is still pending.
        disposableGetDepartmentList = RetrofitApiClient.createService(ApiInterface::class.java).getClinicDepartmentsList(getString(R.string.app_id)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                val body = response.body()
                setUpDataWithView(body?.clinic_departments)
            } else {
                // A 401 goes to BaseActivity's authorization handling instead of the error panel.
                if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {

                    val errorObj = ErrorUtils.parseError(response)
                    if (!errorObj.message.isNullOrEmpty()) {
                        showErrorLayout(errorObj.message)
                    } else {
                        // showErrorLayout recognises this text and hides Retry for it.
                        showErrorLayout(getString(R.string.hint_clinic_departments_coming_soon))
                    }
                }
            }
        }, { throwable ->
            dismissLoader()
            // Every throwable, including network failures, gets the same generic server error; the
            // throwable itself is not inspected.
            showServerError()
        })
    }

    private fun setUpDataWithView(departmentList: List<ClinicsDepartment>?) {

        // A missing body or a missing list also lands here. The search box is hidden because there
        // is nothing to filter, while Retry stays visible because this text is not one of the two
        // exempt messages.
        if (departmentList.isNullOrEmpty()) {
            showErrorLayout(getString(R.string.hint_no_clinic_departments))
            binding.editTextSearch.visibility = View.GONE
        } else {
            // sortedBy returns a new ascending list, for example Radiology, Cardiology becomes
            // Cardiology, Radiology, and the adapter receives that copy.
            val sortedList = departmentList.sortedBy { it.name }

            mAdapter = DashboardDepartmentListAdapter(sortedList, this)
            binding.recyclerViewDepartments.adapter = mAdapter
            binding.recyclerViewDepartments.visibility = View.VISIBLE
            binding.layoutNoInternet.parent.visibility = View.GONE
            binding.editTextSearch.visibility = View.VISIBLE
        }

    }


    /**
     * Retry visibility depends on comparing the message text. For example, hint_no_result_found
     * from searchResult hides Retry, because refetching would not change an empty filter result.
     */
    private fun showErrorLayout(messages: String?) {
        binding.recyclerViewDepartments.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        if (messages == getString(R.string.hint_clinic_departments_coming_soon) || messages == getString(R.string.hint_no_result_found)) {
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        } else {
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        }

        binding.layoutNoInternet.textViewNoData.text = messages
    }

    private fun hideErrorLayout() {
        binding.recyclerViewDepartments.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.layoutNoInternet.textViewNoData.visibility = View.GONE
    }

    /**
     * Called by the adapter when a row is tapped.
     */
    override fun openItem(data: ClinicsDepartment) {
        startActivity(DepartmentDetailsActivity.getIntent(this, data))
        AppAndroidUtils.startFwdAnimation(this)

    }

    /**
     * The count comes from the adapter after filtering. Zero or less shows the no-result panel
     * without Retry, and any positive count restores the list.
     */
    override fun searchResult(count: Int) {
        if (count <= 0) {
            showErrorLayout(getString(R.string.hint_no_result_found))
        } else {
            hideErrorLayout()
        }
    }

    override fun onStop() {
        super.onStop()
        dismissLoader()
        // Disposing stops a pending response from updating views after the activity stops. A
        // request cut off this way is fetched again on restart.
        reloadOnRestart = disposableGetDepartmentList?.isDisposed == false
        // The flag is read before this dispose, because afterwards isDisposed would be true in
        // every case. A null disposable, meaning no request was made, leaves the flag false.
        if (disposableGetDepartmentList != null) disposableGetDepartmentList!!.dispose()
    }

    /**
     * onRestart only follows onStop, so the flag reflects the most recent stop.
     */
    override fun onRestart() {
        super.onRestart()
        if (reloadOnRestart) {
            reloadOnRestart = false
            fetchDepartmentsList()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}

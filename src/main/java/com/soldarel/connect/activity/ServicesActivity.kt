/*
 * Shows a searchable, name-sorted list of clinic services fetched from the API and opens a detail
 * screen when one is picked. onCreate sets up the toolbar, starts the fetch and wires the search
 * box and retry button. The fetch goes through a network check, then an RxJava call whose result
 * either fills the adapter or switches the screen to a shared message layout. A new adapter is
 * built on each successful load, and search text is handed to it for filtering, while searchResult
 * takes a match count and updates the message layout. onStop cancels an unfinished request and
 * flags it so that onStart fetches again.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DashboardServicesListAdapter
import com.soldarel.connect.adapters.ServiceListener
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityServicesBinding
import com.soldarel.connect.fragments.ServiceListItem
import com.soldarel.connect.model.clinic.ClinicsServices
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * An activity class with methods to manage Clinics Services list
 */

class ServicesActivity : BaseActivity(), ServiceListener {

    private lateinit var binding: ActivityServicesBinding

    companion object {
        fun getIntent(activity: Activity?): Intent {
            return Intent(activity, ServicesActivity::class.java)
        }
    }

    /**
     * Holds the current request so onStop can cancel it; each new fetch overwrites it.
     */
    private var disposableGetServicesList: Disposable? = null

    /**
     * Set only when onStop cancels a request that had not yet finished, so that onStart repeats
     * the fetch once.
     */
    private var reloadOnStart = false

    /**
     * Null until the first non-empty result arrives, so searches typed before then do nothing.
     */
    private var mAdapter: DashboardServicesListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServicesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.hint_services))
        fetchServicesList()
        setUpViewListener()
    }

    private fun setUpViewListener() {
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including the programmatic clear done before each fetch.
                callSearchServices(s.toString())
            }
        })

        // Retry reruns the whole fetch, network check included.
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchServicesList()
        }
    }

    /**
     * This method is to invoke filter method on adapter class.
     * @param searchString: String to search for.
     */
    private fun callSearchServices(searchString: String) {
        mAdapter?.filterItemList(searchString)
    }

    /**
     * Checks network availability and fetches the clinic services list from the API.
     */
    private fun fetchServicesList() {
        AppAndroidUtils.hideKeyboard(this)
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            getClinicsServicesList()
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    /**
     * API to get clinic services list from server. It makes network call to get data
     */
    private fun getClinicsServicesList() {
        // Clearing the search first means a reload starts unfiltered; the text watcher passes the
        // empty string to any existing adapter.
        binding.editTextSearch.setText("")
        showLoader()
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks below may touch views directly.
        disposableGetServicesList = RetrofitApiClient.createService(ApiInterface::class.java)
            .getClinicServicesList(getString(R.string.app_id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    setUpDataWithView(response?.body()?.clinic_services)
                } else {
                    when {
                        // A 401 goes to the base class's authorization handling instead of showing
                        // a message.
                        response.code() == 401 -> {
                            handleAuthorizationFailed()
                        }
                        else -> {
                            val apiError = ErrorUtils.parseError(response)
                            // Any other failure shows the server's message, or the coming-soon
                            // text when the parsed error carries none.
                            if (apiError.message.isNullOrEmpty()) {
                                showErrorLayout(getString(R.string.hint_clinic_services_coming_soon))
                            } else {
                                showErrorLayout(apiError.message)
                            }
                        }
                    }
                }
            }, {
                // Errors raised by the call itself, rather than unsuccessful responses, end here.
                dismissLoader()
                showServerError()
            })
    }

    /**
     * This method is used to show error layout if no data found, errro etc.
     * @param messages: String message to show.
     */
    private fun showErrorLayout(messages: String?) {
        binding.run {
            recyclerViewServices.visibility = View.GONE
            layoutNoInternet.parent.visibility = View.VISIBLE
            layoutNoInternet.textViewNoData.visibility = View.VISIBLE
            // Retry is hidden only for the coming-soon and no-result texts, matched by content;
            // every other message, such as no internet or a server message, keeps it visible.
            if (messages == getString(R.string.hint_clinic_services_coming_soon) ||
                messages == getString(R.string.hint_no_result_found)
            ) {
                layoutNoInternet.textViewRetry.visibility = View.GONE
            } else layoutNoInternet.textViewRetry.visibility = View.VISIBLE
            layoutNoInternet.textViewNoData.text = messages
        }
    }

    /**
     * This method is used to hide error layout if data found.
     */
    private fun hideErrorLayout() {
        binding.run {
            recyclerViewServices.visibility = View.VISIBLE
            layoutNoInternet.parent.visibility = View.GONE
            layoutNoInternet.textViewNoData.visibility = View.GONE
        }
    }

    /**
     * This method is to set up view with data got from API.
     * @param clinicServices: List of the services to display.
     */
    private fun setUpDataWithView(clinicServices: List<ClinicsServices>?) {
        // A null or empty list also hides the search box, since there is nothing to filter, and
        // the message keeps retry visible.
        if (clinicServices.isNullOrEmpty()) {
            showErrorLayout(getString(R.string.hint_no_clinic_services))
            binding.editTextSearch.visibility = View.GONE
            return
        }
        // Sorting uses natural string order, so a null service_name sorts first and, for example,
        // "Xray" comes before "dental" because uppercase letters compare lower.
        val sortedServices = clinicServices.sortedBy { it.service_name }
        val mainList = toServiceItems(sortedServices)

        val mDividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        val mDrawable = ContextCompat.getDrawable(this, R.drawable.ic_recycler_divider)
        mDividerItemDecoration.setDrawable(mDrawable!!);
        binding.recyclerViewServices.addItemDecoration(mDividerItemDecoration);

        // A fresh adapter is built on every successful load and replaces any earlier one.
        mAdapter = DashboardServicesListAdapter(mainList, this)
        binding.recyclerViewServices.adapter = mAdapter
        binding.recyclerViewServices.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.editTextSearch.visibility = View.VISIBLE
    }

    private fun toServiceItems(
        items: List<ClinicsServices>
    ): MutableList<ServiceListItem> {
        val mainList = mutableListOf<ServiceListItem>()
        // Each service is wrapped as a ServiceListItem.Service row, keeping the sorted order.
        val mainSubList = items.map { ServiceListItem.Service(it) }
        mainList.addAll(mainSubList)
        return mainList
    }

    /**
     * This method is called to open detail activity of the given item got from list
     */
    override fun openItem(data: ClinicsServices) {
        startActivity(ServicesDetailsActivity.getIntent(this, data))
        AppAndroidUtils.startFwdAnimation(this)
    }

    /**
     * This method is to display message if no data found while searching
     */
    override fun searchResult(count: Int) {
        // Zero or fewer matches shows the no-result text with retry hidden; any match restores the
        // list.
        when {
            count <= 0 -> {
                showErrorLayout(getString(R.string.hint_no_result_found))
            }
            else -> {
                hideErrorLayout()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before fetching so the reload happens once per interrupted request.
        if (reloadOnStart) {
            reloadOnStart = false
            fetchServicesList()
        }
    }

    override fun onStop() {
        super.onStop()
        dismissLoader()
        // Only a request still in flight sets the flag; a subscription that has already finished
        // reports itself disposed, so no reload follows.
        if (disposableGetServicesList?.isDisposed == false) reloadOnStart = true
        disposableGetServicesList?.dispose()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}

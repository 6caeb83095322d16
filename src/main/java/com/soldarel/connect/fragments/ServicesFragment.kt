/*
 * Loads the app's clinic services from the API and shows them either as one searchable list or,
 * when they span several clinics, as one tab per clinic. onActivityCreated starts
 * fetchServicesList and then wires the search box; a good response goes through setUpDataWithView,
 * while failures and empty results go to showErrorLayout. searchResult and openItem are the
 * ServiceListener callbacks handed to the list adapter. onStop cancels a request that is still
 * pending and flags it, and onStart reruns the fetch once for that flag. The host must be a
 * MainActivity, since onCreate casts to it.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.activity.ServicesDetailsActivity
import com.soldarel.connect.adapters.ClinicPagerAdapter
import com.soldarel.connect.adapters.DashboardServicesListAdapter
import com.soldarel.connect.adapters.ServiceListener
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentServicesBinding
import com.soldarel.connect.model.clinic.ClinicsServices
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ServicesFragment : BaseFragment(), ServiceListener {

    private var _binding: FragmentServicesBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept so onStop can cancel the request and tell whether it was still running.
     */
    private var disposableGetServicesList: Disposable? = null
    /**
     * Set in onStop when a request was cut off; consumed once in onStart.
     */
    private var reloadOnStart = false
    /**
     * Created only on the single-clinic path; while null, typing in the search box changes
     * nothing.
     */
    private var mAdapter: DashboardServicesListAdapter? = null

    private lateinit var mActivity: MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity.
        mActivity = activity as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fetchServicesList()
        setUpViewListener()
    }

    private fun setUpViewListener() {
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with the whole current text; on reloads from onStart the
                // clear in getClinicsServicesList also lands here with an empty string.
                callSearchServices(s.toString())
            }
        })
    }

    private fun callSearchServices(searchString: String) {
        mAdapter?.filterItemList(searchString)
    }

    /**
     * Method to fetch clinic services if internet is available
     */
    private fun fetchServicesList() {
        // Without a network no request is made and the no-internet message is shown.
        AppAndroidUtils.hideKeyboard(requireActivity())
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            getClinicsServicesList()
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    private fun getClinicsServicesList() {
        // Clears any previous search before new data replaces the list.
        binding.editTextSearch.setText("")
        showLoader()
        // The call runs on the io scheduler and results arrive on the main thread, where the views
        // are touched.
        val observable = RetrofitApiClient.createService(ApiInterface::class.java)
            .getClinicServicesList(getString(R.string.app_id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        disposableGetServicesList = observable.subscribe({ response ->
            dismissLoader()
            // A successful response with no body or no services reaches setUpDataWithView as null
            // and takes its empty branch.
            if (response.isSuccessful) {
                val clinicServices = response.body()?.clinic_services
                setUpDataWithView(clinicServices)
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                // Other codes show the server's message when it has one, else the
                // services-coming-soon hint.
                val apiError = ErrorUtils.parseError(response)
                if (!apiError.message.isNullOrEmpty()) {
                    showErrorLayout(apiError.message)
                } else {
                    showErrorLayout(getString(R.string.hint_clinic_services_coming_soon))
                }
            }
        }, { e ->
            dismissLoader()
            // A network or parsing failure is logged and the error layout is shown.
            AppCommonUtils.logNonFatalException(e, "getClinicsServicesList")
            // Any thrown error, not only a lost connection, ends with the no-internet text.
            showErrorLayout(getString(R.string.no_internet_connection))
        })
    }

    /**
     * Method to show error
     */
    private fun showErrorLayout(messages: String?) {
        // Only the title receives the message; the other text and the image are just made visible.
        binding.recyclerViewServices.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoDataTitle.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.ivNoResult.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoDataTitle.text = messages
    }

    /**
     * Method to hide error
     */
    private fun hideErrorLayout() {
        // Used when a search has matches; the last error title stays set but hidden.
        binding.recyclerViewServices.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.layoutNoInternet.textViewNoDataTitle.visibility = View.GONE
        binding.layoutNoInternet.textViewNoData.visibility = View.GONE
        binding.layoutNoInternet.ivNoResult.visibility = View.GONE
    }

    /**
     * Method to set up data with view
     */
    private fun setUpDataWithView(services: List<ClinicsServices>?) {
        if (!services.isNullOrEmpty()) {
            // Sorting puts services with a null clinic_id first and, because groupBy keeps
            // first-seen key order, orders the tabs by ascending clinic id; for example ids 3, 1,
            // 3 give groups 1 then 3, so two tabs.
            val clinicServices = services.sortedBy { it.clinic_id }
            // Build the flat list of service items
            val displayList = toServiceItems(clinicServices)
            // Group by clinic_id
            val grouped = clinicServices
                .groupBy { it.clinic_id ?: 0 }
            // Show list when only 1 clinic
            if (grouped.size == 1) {
                // Single-clinic path: a flat, divider-separated list with the search box shown and
                // the tabs hidden.
                val dividerItemDecoration = DividerItemDecoration(
                    requireActivity(),
                    DividerItemDecoration.VERTICAL
                )
                dividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_recycler_divider
                    )!!
                )
                binding.recyclerViewServices.addItemDecoration(dividerItemDecoration)
                // The adapter gets the flat service items and this fragment as its
                // ServiceListener.
                mAdapter = DashboardServicesListAdapter(displayList, this)
                binding.recyclerViewServices.adapter = mAdapter
                binding.recyclerViewServices.visibility = View.VISIBLE
                binding.layoutNoInternet.parent.visibility = View.GONE
                binding.editTextSearch.visibility = View.VISIBLE
                binding.tabLayout.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
            } else {
                // Setup ViewPager adapter
                val clinicAdapter = ClinicPagerAdapter(requireActivity(), grouped)
                // Multi-clinic path: each clinic's services go to their own page of the
                // ClinicPagerAdapter, and mAdapter is left as it was.
                binding.viewPager.adapter = clinicAdapter

                // Connect TabLayout with ViewPager
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    val clinicId = grouped.keys.toList()[position]
                    // The title is the name on the first service of that clinic, else "Clinic
                    // <id>"; services with a null clinic_id sit under key 0 and get "Clinic 0"
                    // unless some service has clinic_id 0.
                    tab.text = getClinicName(clinicServices, clinicId)
                }.attach()


                binding.tabLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.VISIBLE
            }
        } else {
            // The search box is hidden here as well, which showErrorLayout alone does not do.
            showErrorLayout(getString(R.string.hint_no_data_available))
            binding.editTextSearch.visibility = View.GONE
        }
    }

    // Helper for clinic name
    private fun getClinicName(list: List<ClinicsServices>, clinicId: Int): String {
        // The first service with a matching id supplies the name, even if later ones carry a
        // different name.
        return list.firstOrNull { it.clinic_id == clinicId }?.clinic_name ?: "Clinic $clinicId"
    }

    /**
     * Wraps each service in a list item
     */
    private fun toServiceItems(items: List<ClinicsServices>): List<ServiceListItem> {
        // No Header items are produced, so the list holds only Service entries, in sorted order.
        val data = ArrayList<ServiceListItem>()
        for (item in items) {
            data.add(ServiceListItem.Service(item))
        }
        return data
    }

    override fun openItem(data: ClinicsServices) {
        // The cast host activity is used for both the intent and the forward transition.
        startActivity(ServicesDetailsActivity.getIntent(mActivity, data))
        AppAndroidUtils.startFwdAnimation(mActivity)
    }

    override fun searchResult(count: Int) {
        // Zero matches replace the list with the no-data message.
        if (count > 0) {
            hideErrorLayout()
        } else {
            showErrorLayout(getString(R.string.no_data_available))
        }
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            fetchServicesList()
        }
    }

    override fun onStop() {
        super.onStop()
        // RxJava's lambda observers mark themselves disposed when they finish, so this is true
        // only for a request that was subscribed and is still pending; a null subscription gives
        // false.
        reloadOnStart = disposableGetServicesList?.isDisposed == false
        if (disposableGetServicesList != null) disposableGetServicesList!!.dispose()
        // Hides any loader left showing by the cancelled request.
        dismissLoader()
    }
}

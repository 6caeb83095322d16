/*
 * Lists the consent requests of one tab, loading pages through AbdmAuthInterface on the IO
 * scheduler and handling results on the main thread. type and tab_type arrive through
 * setArguments. tabType is sent upper-cased as the query filter and lower-cased in the empty-state
 * message. Each page goes through ConsentsRequestResponse.keepRequestsWithId and is appended to
 * the adapter, while an empty or failed first page switches to the no-data view. Tapping a row
 * opens AbdmConsentsDetailsFragment with the two types and the request id, and the running request
 * is disposed in onStop.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmAbhaConsentsRequestTypeAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmConsentsRequestTypeBinding
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.abdm.ConsentsRequest
import com.soldarel.connect.model.abdm.ConsentsRequestResponse
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.pagination.OnPageChangeListener
import com.soldarel.connect.util.AppAndroidUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AbdmConsentsRequestTypeFragment : BaseFragment(), SimpleCallbackListener<ConsentsRequest> {
    private var _binding: FragmentAbdmConsentsRequestTypeBinding? = null
    private val binding get() = _binding!!
    private var disposableConsents: Disposable? = null
    private var mAdapter: AbdmAbhaConsentsRequestTypeAdapter? = null
    /**
     * type and tabType are not used for loading here, only passed on to the details screen;
     * tabType also drives the query and the empty message.
     */
    private var type: String? = null
    private var tabType: String? = null
    /**
     * Starts at 0 and goes up by one per page change; only the value 0 decides whether failures or
     * empty results show the empty view.
     */
    private var offSet = 0
    private var limit = 10
    /**
     * Parses the keys as soon as arguments are assigned; a missing key leaves the field null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let { bundle ->
            type = bundle.getString("type")
            tabType = bundle.getString("tab_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmConsentsRequestTypeBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        mAdapter = AbdmAbhaConsentsRequestTypeAdapter(ArrayList(), this)
        binding.rvConsents.adapter = mAdapter
        // Offline at start, no request is made and neither the list nor the empty view is updated.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchConsentRequests(true)
        }
    }

    private fun initListener() {
        // Page changes reported by the list drive every load after the first.
        binding.rvConsents.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageChange(page: Int) {
                // Incremented before the fetch, so after the first load the next request goes out
                // with offSet 1.
                offSet++
                fetchConsentRequests(false)
            }
        })
    }

    /**
     * Called by the adapter, which receives this fragment as its listener.
     */
    override fun setData(data: ConsentsRequest) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("tab_type", tabType)
        bundle.putString("id", data.requestId)
        openAbdmFragment(AbdmConsentsDetailsFragment().also {
            it.arguments = bundle
        })
    }

    override fun onStop() {
        dismissLoader()
        // Disposing stops a response that arrives after onStop from reaching the result handlers.
        disposableConsents?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onStop()
    }

    private fun fetchConsentRequests(loader: Boolean = false) {
        // The loader appears only for the initial call with loader true at offset 0; later pages
        // load without it.
        if (offSet == 0 && loader) showLoader()
        val authService = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
        disposableConsents = authService.getConsentsRequest(
            "sbx",
            limit,
            offSet,
            tabType?.uppercase()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissLoader()
                // A non-successful response on a later page changes nothing, so the rows already
                // shown stay.
                if (response.isSuccessful) {
                    updateConsentsRequestResult(response.body())
                } else if (offSet == 0) {
                    showEmptyUI()
                }
            }) { e ->
                dismissLoader()
                // An error switches to the empty view only on the first page. Pages already
                // listed stay visible.
                handleApiError(e)
                if (offSet == 0) showEmptyUI()
            }
    }

    private fun updateConsentsRequestResult(response: ConsentsRequestResponse?) {
        // isNullOrEmpty also covers a null body or null requests; an empty later page goes to the
        // else branch instead.
        if (response?.requests.isNullOrEmpty() && offSet == 0) {
            showEmptyUI()
        } else {
            initConsentsRequestList(
                ConsentsRequestResponse().keepRequestsWithId(response)
            )
        }
    }

    private fun initConsentsRequestList(requests: ArrayList<ConsentsRequest>) {
        // Checked again because the list built from the response can be empty even when requests
        // was not.
        if (requests.size == 0 && offSet == 0) {
            showEmptyUI()
            return
        }
        // Appends rather than replaces, so earlier pages stay in the list.
        mAdapter?.appendInList(requests)
        hideEmptyUI()
    }

    private fun hideEmptyUI() {
        binding.rvConsents.visibility = View.VISIBLE
        // The no-data layout is shown and hidden through its parent, opposite to the list.
        binding.layoutNoData.parent.visibility = View.GONE
    }

    private fun showEmptyUI() {
        binding.rvConsents.visibility = View.GONE
        binding.layoutNoData.parent.visibility = View.VISIBLE
        binding.layoutNoData.ivNoResult.setBackgroundResource(R.drawable.ic_empty_result)
        binding.layoutNoData.tvAbdmNoData.text =
            getString(R.string.we_did_not_find_any, tabType?.lowercase())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

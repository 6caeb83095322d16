/*
 * Shows one ABDM consent request: the requester, purpose, date range, validity and record types.
 * Which request, and how it is shown, comes from the "type", "tab_type" and "id" arguments.
 * initView titles the header with tabType, starts the fetch for the "requests" and "approved"
 * types, and picks the normal or update-pending layout. A successful response goes to
 * updateConsentRequestResult, which fills the views and reveals the scroll view. initListener
 * wires checkboxes that expand and collapse the record-type, visit-type and time-period sections.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmAbhaConsentsRecordTypeAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmConsentsDetailsBinding
import com.soldarel.connect.model.abdm.ConsentsRequest
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AbdmConsentsDetailsFragment : BaseFragment() {

    private var _binding: FragmentAbdmConsentsDetailsBinding?=null
    private var disposableConsents: Disposable?=null
    private var type : String ?= null
    private var tabType : String ?= null
    private var requestId : String?=null

    /**
     * Overridden so the fields are set whenever arguments are attached, before any view work. A
     * null bundle or missing key leaves the matching field null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        type = args?.getString("type")
        tabType = args?.getString("tab_type")
        // fetchConsentRequestDetails requires this to be non-null.
        requestId = args?.getString("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmConsentsDetailsBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog_smoke)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener(){
        binding.header.llBack.setOnClickListener { requireActivity().onBackPressed()}
        // Checking "all" shows the three section headers and unchecking hides them. Either way,
        // the expanded section bodies are collapsed.
        binding.cbAll.setOnCheckedChangeListener { _, isChecked ->
            binding.let {
                val visibility = if (isChecked) View.VISIBLE else View.GONE
                it.llRecordsTypeParent.visibility = visibility
                it.llTypeOfVisitParent.visibility = visibility
                it.llTimePeriodParent.visibility = visibility
                it.rvUpdateRecordsType.visibility = View.GONE
                it.llTypeOfVisit.visibility = View.GONE
                it.llTimePeriod.visibility = View.GONE
            }
        }

        binding.ivInfo.setOnClickListener { showCustomTooltip(binding.ivInfo, getString(R.string.automatically_sync_data)) }
        // Each section checkbox shows its body when checked and swaps its end icon to an up arrow,
        // or a down arrow when closed. The next two listeners follow the same pattern.
        binding.cbRecordType.setOnCheckedChangeListener { _, isChecked ->
            binding.rvUpdateRecordsType.visibility =  if (isChecked) View.VISIBLE else View.GONE
            val drawableRes = if (isChecked) R.drawable.ic_keyboard_arrow_up_white_24dp else R.drawable.ic_keyboard_arrow_down_white_24dp
            binding.cbRecordType.setCompoundDrawablesWithIntrinsicBounds(0,0,drawableRes,0)
        }

        binding.cbTypeOfVisit.setOnCheckedChangeListener { _, isChecked ->
            binding.llTypeOfVisit.visibility =  if (isChecked) View.VISIBLE else View.GONE
            val drawableRes = if (isChecked) R.drawable.ic_keyboard_arrow_up_white_24dp else R.drawable.ic_keyboard_arrow_down_white_24dp
            binding.cbTypeOfVisit.setCompoundDrawablesWithIntrinsicBounds(0,0,drawableRes,0)
        }

        binding.cbTimePeriod.setOnCheckedChangeListener { _, isChecked ->
            binding.llTimePeriod.visibility =  if (isChecked) View.VISIBLE else View.GONE
            val drawableRes = if (isChecked) R.drawable.ic_keyboard_arrow_up_white_24dp else R.drawable.ic_keyboard_arrow_down_white_24dp
            binding.cbTimePeriod.setCompoundDrawablesWithIntrinsicBounds(0,0,drawableRes,0)
        }
    }

    private fun initView(){
        binding.let {
            // tabType is inserted into the type_request format string.
            it.header.tvTitle.text =  getString(R.string.type_request,tabType)
            if (AppAndroidUtils.isNetWorkAvailable()){
                // Kotlin's nullable equals returns false for a null type. Both known types start
                // the same fetch. Any other value skips it, so updateConsentRequestResult never
                // runs and scrollView is never made visible here.
                if(type.equals("requests")){
                    fetchConsentRequestDetails()
                }else if (type == "approved"){
                    fetchConsentRequestDetails()
                }
            }

            // Case-insensitive match, so "requested" also selects the update-pending layout. A
            // null tabType gets the normal layout.
            if (tabType.equals("Requested",true)){
                it.llNormalRequest.visibility = View.GONE
                it.llUpdatePendingRequest.visibility = View.VISIBLE
            }else{
                it.llNormalRequest.visibility = View.VISIBLE
                it.llUpdatePendingRequest.visibility = View.GONE
            }
        }
    }

    private fun fetchConsentRequestDetails(){
        showLoader()
        // Successful responses dismiss the loader before binding. Non-2xx responses go to
        // handleApiErrorBody and network failures go to handleApiError.
        disposableConsents = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .getConsentsRequestDetails("sbx", requestId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                if (response.isSuccessful){
                    dismissLoader()
                    updateConsentRequestResult(response.body())
                } else {
                    handleApiErrorBody(response.errorBody())
                }
            },{error ->
                dismissLoader()
                handleApiError(error)
            })
    }

    /**
     * Every value is read through safe calls, so a null body or missing nested fields pass nulls
     * along rather than throwing. Record types fall back to an empty list.
     */
    private fun updateConsentRequestResult(item : ConsentsRequest?){
        binding.let {
            it.tvRequester.text = item?.requester?.name
            it.tvRequestPurpose.text = item?.purpose?.text
            val dateRange = item?.permission?.dateRange
            it.tvDuration.text = AppDateTimeUtils.getAbdmDateRange(dateRange?.from, dateRange?.to)
            it.tvConsentValid.text = AppDateTimeUtils.getAbdmValidToDate(item?.permission?.dataEraseAt)
            // One adapter instance backs both RecyclerViews, so the read-only list and the update
            // list always show the same record types.
            val adapter = AbdmAbhaConsentsRecordTypeAdapter(item?.hiTypes ?: emptyList())
            it.rvRecordsType.adapter = adapter
            it.rvUpdateRecordsType.adapter = adapter
            it.tvFromTimePeriod.text = AppDateTimeUtils.getAbdmFromToDate(dateRange?.from)
            // Same value as dateRange?.to, read through the full path.
            it.tvToTimePeriod.text = AppDateTimeUtils.getAbdmFromToDate(item?.permission?.dateRange?.to)
            it.scrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Valid only while _binding is set, from onCreateView until onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onStop() {
        dismissLoader()
        // Disposing keeps the response callbacks from touching views after the fragment stops.
        disposableConsents?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

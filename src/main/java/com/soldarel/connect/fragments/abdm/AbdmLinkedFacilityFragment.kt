/*
 * Shows the patient's linked health facilities in a swipe-refreshable list and lets the user
 * request records from any one of them. Loading fetches the linked facilities. A 400 response
 * refreshes the ABDM tokens and fetches again. Links that share a HIP id are merged, sorted by HIP
 * name and handed to a new adapter. Tapping an item either opens a details dialog or starts a
 * three-call chain: consent request init, a callback lookup three seconds later, then approval of
 * the stored consent. onStop disposes only the facility fetch, while onDestroyView clears the
 * binding, the pending delay and the three pull-record subscriptions.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmLinkedFacilityAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmLinkedFacilityBinding
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.abdm.AbdmConsentApproveRequest
import com.soldarel.connect.model.abdm.AbdmPullRecord
import com.soldarel.connect.model.abdm.AbdmPullRecordConsentRequest
import com.soldarel.connect.model.abdm.ConsentRequestInitData
import com.soldarel.connect.model.abdm.LinkedFacilityLink
import com.soldarel.connect.model.abdm.LinkedFacilityPatientResponse
import com.soldarel.connect.model.abdm.PhrOnInitCallbackConsentRequest
import com.soldarel.connect.model.abdm.PullRecordCareContext
import com.soldarel.connect.model.abdm.PullRecordDateRange
import com.soldarel.connect.model.abdm.PullRecordFrequency
import com.soldarel.connect.model.abdm.PullRecordHip
import com.soldarel.connect.model.abdm.PullRecordHiu
import com.soldarel.connect.model.abdm.PullRecordIdentifier
import com.soldarel.connect.model.abdm.PullRecordPatient
import com.soldarel.connect.model.abdm.PullRecordPermission
import com.soldarel.connect.model.abdm.PullRecordPurpose
import com.soldarel.connect.model.abdm.PullRecordRequester
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.viewmodel.AbdmViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AbdmLinkedFacilityFragment : BaseFragment(), OnListItemClickTypeListener<LinkedFacilityLink> {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading `binding` outside that window
     * throws, so every callback that touches views must run while the view exists.
     */
    private var _binding: FragmentAbdmLinkedFacilityBinding? = null
    private val binding get() = _binding!!

    /**
     * Shared by the facility fetch and the token refresh, so it holds whichever of the two started
     * last, and onStop cancels either.
     */
    private var disposableLinkedFacility: Disposable? = null
    private var disposablePullRecord: Disposable? = null
    private var disposablePullRecordCallBack: Disposable? = null
    private var disposableRequestApprove: Disposable? = null
    /**
     * Runs on the main looper so the delayed callback lookup can touch the UI; pending posts are
     * removed in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var mAdapter: AbdmLinkedFacilityAdapter? = null

    /**
     * Built in fetchPullRecords and read again in callConsentRequestApproveApi; a second tap
     * before approval replaces the consent that gets approved.
     */
    private var pullRecordConsentRequest: AbdmPullRecordConsentRequest? = null

    private var viewModel: AbdmViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmLinkedFacilityBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes from the activity's store, so fragments in the same activity get
        // the same instance.
        viewModel = ViewModelProvider(requireActivity()).get(AbdmViewModel::class.java)
        // Without a network no request is made and the empty state is shown directly.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchLinkedFacility(true)
        } else {
            showEmptyUI()
        }
        initListener()
    }

    private fun initListener() {
        binding.btnLinkNewFacility.setOnClickListener {
            openAbdmFragment(AbdmLinkMyRecordsFragment())
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AppAndroidUtils.isNetWorkAvailable()) {
                // The loader is skipped on refresh because the swipe spinner already shows
                // progress; hideEmptyUI or showEmptyUI stops the spinner later.
                mAdapter?.clearItem()
                fetchLinkedFacility(false)
            } else {
                // No request will run, so nothing else would stop the spinner.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * fetch linked facility list API calling
     */
    private fun fetchLinkedFacility(isLoading: Boolean) {
        // The loader shows only on the first load; token-refresh retries and swipe refreshes pass
        // false.
        if (isLoading) showLoader()
        disposableLinkedFacility = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .getLinkedFacilityLists("sbx").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                if (response.isSuccessful) {
                    dismissLoader()
                    updateLinkedFacilityResult(response.body())
                } else {
                    // A 400 is handled as an expired token: the loader stays up, and
                    // fetchXAuthToken dismisses it before fetching again. Any other failure status
                    // shows the empty state.
                    if (response.code() == 400) {
                        fetchXAuthToken()
                    } else {
                        dismissLoader()
                        showEmptyUI()
                    }
                }
            }, { error ->
                dismissLoader()
                // Success paths stop the spinner through hideEmptyUI or showEmptyUI; this line
                // covers the error path.
                binding.swipeRefreshLayout.isRefreshing = false
                handleApiError(error)
            })
    }

    private fun fetchXAuthToken() {
        // Assigning to disposableLinkedFacility lets onStop cancel the refresh as well as the
        // fetch.
        disposableLinkedFacility = AbdmApiClient.createXAuthService(AbdmInterface::class.java)
            .fetchRefreshXAuthToken(
                "Bearer ${SharedPreferenceManager.getAbdmRefreshAuthToken()}")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    // Both tokens are stored before the follow-up fetch runs.
                    SharedPreferenceManager.saveAbdmXAuthToken(
                        response.body()?.tokens?.token
                    )
                    SharedPreferenceManager.saveAbdmRefreshAuthToken(
                        response.body()?.tokens?.refreshToken
                    )
                    // This fetch can return 400 again, which starts another refresh.
                    fetchLinkedFacility(false)
                } else {
                    showEmptyUI()
                }
            }, { error ->
                dismissLoader()
                // A failed refresh shows the empty state without passing the error to
                // handleApiError.
                showEmptyUI()
            })
    }

    //Update linked facility list from the patient's links.
    private fun updateLinkedFacilityResult(response: LinkedFacilityPatientResponse?) {
        // A null body, a null patient, and a null or empty links list all lead to the empty state.
        if (response?.patient?.links.isNullOrEmpty()) {
            showEmptyUI()
        } else {
            initItemList(response?.patient?.links.orEmpty())
        }
    }

    private fun initItemList(itemList: List<LinkedFacilityLink>) {
        // Example: links A(hip 1, [a]), B(hip 2, [b]), C(hip 1, [c]) merge into A with [a, c] and
        // B with [b], which are then ordered by HIP name.
        val combineList = mergeLinkedFacilityLinks(itemList)
        mAdapter = AbdmLinkedFacilityAdapter(sortByHipName(combineList), this)
        binding.rvLinkedFacility.adapter = mAdapter
        hideEmptyUI()
    }

    //Merge links sharing the same HIP id, combining their care context lists.
    private fun mergeLinkedFacilityLinks(links: List<LinkedFacilityLink>): List<LinkedFacilityLink> {
        if (links.isNotEmpty()) {
            // groupBy keeps the order in which keys first appear. Links with a null hip share the
            // null key and merge into one entry.
            val groupedByHipId = links.groupBy { it.hip?.id }
            return groupedByHipId.map { (_, linksWithSameHipId) ->
                val firstLink = linksWithSameHipId.first()
                val allCareContexts =
                    linksWithSameHipId.flatMap { it.careContexts }
                // All other fields come from the group's first link; only the care contexts are
                // combined.
                firstLink.copy(careContexts = allCareContexts)
            }
        } else {
            return listOf()
        }
    }

    private fun sortByHipName(links: List<LinkedFacilityLink>): List<LinkedFacilityLink> {
        if (links.isNotEmpty()) {
            // A missing name sorts as an empty string, so unnamed facilities come first. sortedBy
            // is stable, so equal names keep their merged order.
            return links.sortedBy { it.hip?.name ?: "" }
        } else {
            return listOf()
        }
    }

    override fun onListItemClick(item: LinkedFacilityLink, string: String) {
        // The action string is compared literally; every other value starts the pull-record chain.
        if (string == "View Details") {
            val bundle = Bundle().apply {
                putParcelable("MODEL", item)
            }
            val fragment = AbdmLinkedFacilityDetailsFragment().apply {
                arguments = bundle
            }
            // The details dialog gets the link parcelled under the key "MODEL".
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
        } else {
            //API calling for pull record consent request
            fetchPullRecords(item)
        }
    }

    //Pull record consent request API calling
    private fun fetchPullRecords(link: LinkedFacilityLink) {
        showLoader()
        // Each care context of the link becomes one entry, and every entry carries the link's
        // reference number.
        val careContexts = mutableListOf<PullRecordCareContext>()
        // Example: a link with reference number R and care contexts c1 and c2 gives [(R, c1), (R,
        // c2)].
        link.careContexts.forEach { careContext ->
            careContexts.add(
                PullRecordCareContext(
                    patientReference = link.referenceNumber, careContextReference = careContext.referenceNumber
                )
            )
        }
        // getDateRecordDateRange() is called separately for each bound: `from` takes the pair's
        // second element and `to` its first. The data erase time comes from getNext1YearsDate().
        val pullRecord = AbdmPullRecord(
            hip = PullRecordHip(link.hip?.id),
            hiu = PullRecordHiu("YOUR_HIU_ID"),
            hiTypes = listOf(
                "Prescription",
                "DiagnosticReport",
                "DischargeSummary",
                "ImmunizationRecord",
                "HealthDocumentRecord",
                "WellnessRecord",
                "OPConsultation"
            ),
            patient = PullRecordPatient(id = link.referenceNumber),
            purpose = PullRecordPurpose(
                "CAREMGT", "Care Management", "www.abdm.gov.in"
            ),
            requester = PullRecordRequester(
                name = "Example Clinic", PullRecordIdentifier(
                    type = "REGNO", value = "YOUR_REGISTRATION_NO", system = "https://clinic.example/"
                )
            ),
            permission = PullRecordPermission(
                dateRange = PullRecordDateRange(
                    from = AppDateTimeUtils.getDateRecordDateRange().second,
                    to = AppDateTimeUtils.getDateRecordDateRange().first
                ),
                dataEraseAt = AppDateTimeUtils.getNext1YearsDate(),
                accessMode = "VIEW",
                frequency = PullRecordFrequency(
                    unit = "HOUR", value = 1, repeats = 1
                )
            ),
            careContexts = careContexts
        )
        // Stored in the field before the request goes out, so the approval step can resend this
        // consent.
        pullRecordConsentRequest = AbdmPullRecordConsentRequest(
            consent = pullRecord, phr_request = true
        )
        disposablePullRecord =
            RetrofitApiClient.createService(ApiInterface::class.java).postConsentRequestInit(
                    pullRecordConsentRequest!!
                ).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    if (response.isSuccessful) {
                        // The chain continues only when an id comes back. The loader stays up
                        // through the three-second wait and the next call.
                        if (response.body()?.data?.id != null) {
                            //wait 3 seconds to call next api
                            handler.postDelayed({
                                // The delayed post is removed in onDestroyView, so it cannot run
                                // against a cleared binding.
                                getPhrOnInitCallback(response.body()?.data)
                            }, 3 * 1000)
                        } else {
                            dismissLoader()
                            showToast(response.body()?.message)
                        }
                    } else {
                        dismissLoader()
                        handleApiErrorBody(response.errorBody())
                    }
                }, { error ->
                    dismissLoader()
                    handleApiError(error)
                })
    }

    //get consent request id API calling
    private fun getPhrOnInitCallback(consentRequest: ConsentRequestInitData?) {
        disposablePullRecordCallBack =
            RetrofitApiClient.createService(ApiInterface::class.java).getPhrOnInitCallback(
                    consentRequest?.id
                ).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    if (response.isSuccessful) {
                        // An empty message counts as success here; a non-empty message is shown
                        // and ends the chain, even with a successful HTTP status.
                        if (response.body()?.message.isNullOrEmpty()) {
                            callConsentRequestApproveApi(response.body()?.data?.consentRequest)
                        } else {
                            dismissLoader()
                            showToast(response.body()?.message)
                        }
                    } else {
                        dismissLoader()
                        handleApiErrorBody(response.errorBody())
                    }
                }, { error ->
                    dismissLoader()
                    handleApiError(error)
                })
    }

    //approve consent request to generate consent artifact API calling(async)
    private fun callConsentRequestApproveApi(consentRequest: PhrOnInitCallbackConsentRequest?) {
        val consents = arrayListOf<AbdmPullRecord>()
        // The list holds at most one consent: the one stored by fetchPullRecords, or none if the
        // field is null.
        pullRecordConsentRequest?.consent?.let { consents.add(it) }
        // The consent request id must be non-null; `!!` throws while the call is being built,
        // inside getPhrOnInitCallback's success handler.
        disposableRequestApprove =
            AbdmApiClient.createAuthService(AbdmAuthInterface::class.java).postConsentRequestApprove(
                    "sbx", consentRequest?.id!!, AbdmConsentApproveRequest(consents = consents)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    dismissLoader()
                    if (response.isSuccessful) {
                        // Approval runs asynchronously, so success only tells the user to wait.
                        showToast(getString(R.string.please_wait_while_the))
                    } else {
                        handleApiErrorBody(response.errorBody())
                    }
                }, { error ->
                    handleApiError(error)
                })
    }

    private fun hideEmptyUI() {
        binding.rvLinkedFacility.visibility = View.VISIBLE
        // The no-data layout is hidden through its parent view.
        binding.layoutNoData.parent.visibility = View.GONE
        // On refresh, this is where a non-empty result stops the spinner; showEmptyUI stops it
        // for an empty result.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showEmptyUI() {
        binding.rvLinkedFacility.visibility = View.GONE
        binding.layoutNoData.parent.visibility = View.VISIBLE
        // The empty-state icon and text are set on every call, whatever caused the empty state.
        binding.layoutNoData.ivNoResult.setBackgroundResource(R.drawable.ic_empty_result)
        binding.layoutNoData.tvAbdmNoData.text = getString(R.string.please_link_the_facility_adding)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onStop() {
        // Only the facility fetch is cancelled here; a pull-record chain already under way keeps
        // running until onDestroyView.
        dismissLoader()
        disposableLinkedFacility?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // A null token removes every pending post, including the delayed callback lookup.
        handler.removeCallbacksAndMessages(null)
        disposablePullRecord?.dispose()
        disposablePullRecordCallBack?.dispose()
        disposableRequestApprove?.dispose()
    }
}

/*
 * Drives a three-step flow that links a user's health records from a chosen health programme or
 * facility. The flow opens with a programme list that has debounced search; tapping an eligible
 * item shows the user's details as step one. The main button's label acts as the step state:
 * "fetch record" runs discovery, "link records" sends the chosen care contexts, and "next" submits
 * a six-box OTP. Each step POSTs a request, waits five seconds, then GETs a stored callback for
 * the user's ABHA address and moves the UI forward. The steps pass data forward through fields:
 * the selected programme, the discovery response and the on-init link reference, so each step
 * depends on the one before it. In-flight Rx calls are disposed in onStop, and a program-list
 * fetch cut short there is restarted in onStart.
 */
package com.soldarel.connect.fragments.abdm

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmGovtProgramsAdapter
import com.soldarel.connect.adapters.abdm.AbdmLinkRecordsAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmLinkMyRecordsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.abdm.AbdmLinkRecordHip
import com.soldarel.connect.model.abdm.AbdmLinkRecordOnDiscoverRequest
import com.soldarel.connect.model.abdm.AbdmLinkRecordOtpRequest
import com.soldarel.connect.model.abdm.AbdmLinkRecordPhrOnInit
import com.soldarel.connect.model.abdm.AbdmLinkRecordPhrOnInitResponse
import com.soldarel.connect.model.abdm.AbdmLinkRecordRequest
import com.soldarel.connect.model.abdm.AbdmLinkRecordResponse
import com.soldarel.connect.model.abdm.AbdmPatientRecord
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.GovtPrograms
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.viewmodel.AbdmViewModel
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the list click listener so that AbdmGovtProgramsAdapter reports programme taps back
 * to onListItemClick.
 */
class AbdmLinkMyRecordsFragment : BaseFragment(), OnListItemClickListener<GovtPrograms> {

    /**
     * Comes from the activity-scoped provider, so userDetails holds whatever other screens of the
     * same activity stored there.
     */
    private lateinit var viewModel: AbdmViewModel
    private var _binding: FragmentAbdmLinkMyRecordsBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so delayed callbacks and timer tasks check
     * _binding before touching views.
     */
    private val binding get() = _binding!!
    /**
     * Set only in onListItemClick, and only for an item with isHIP true; its identifier id goes
     * into the discover request and its name appears in the "taking longer" messages.
     */
    private var selectedGovtPrograms: GovtPrograms? = null
    /**
     * Holds the last non-empty result of the full fetch; the search watcher shows it again when
     * the query is shorter than four characters.
     */
    var defaultProgramList: List<GovtPrograms>? = null
    private var adapterLinkRecord: AbdmLinkRecordsAdapter? = null
    /**
     * Discovery result; the init step filters its patients and reuses its transactionId, so it
     * must be set before "link records" can send anything useful.
     */
    private var abdmLinkRecordResponse: AbdmLinkRecordResponse? = null
    /**
     * On-init result whose link reference number is sent with the OTP confirm call.
     */
    private var abdmLinkRecordOnInit: AbdmLinkRecordPhrOnInit? = null

    /**
     * Handles for in-flight Rx calls, all disposed in onStop; disposableSearchProviders also
     * receives the care-context init call, so it refers to whichever of those two started last.
     */
    private var disposableProviders: Disposable? = null
    private var disposableFetchRecord: Disposable? = null
    private var disposableDiscover: Disposable? = null
    private var disposableOnInit: Disposable? = null
    private var disposableConfirm: Disposable? = null
    private var disposableSearchProviders: Disposable? = null

    /**
     * Debounce timer for the search box; every edit cancels it and replaces it with a new one.
     */
    private var timer: Timer? = Timer()
    /**
     * Set in onStop when the program-list fetch had not finished, and consumed in onStart to
     * restart that fetch.
     */
    private var reloadProgramList = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentAbdmLinkMyRecordsBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog_smoke)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initListener()
    }

    private fun initView() {
        // Uses requireActivity() as the owner, so this fragment shares the activity's
        // AbdmViewModel instance.
        viewModel = ViewModelProvider(requireActivity())[AbdmViewModel::class.java]
        binding.header.tvTitle.text = getString(R.string.link_my_health_records)
        // With no network, no request is made and the empty state is shown.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchGovtProgramList()
        } else {
            showEmptyUI()
        }
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Handle search functionality
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Each edit cancels the pending task and schedules a new one for 1200 ms later, so
            // only the last edit in a burst runs; for example, typing "abcd" quickly fires once
            // with "abcd".
            override fun afterTextChanged(s: Editable) {
                timer?.cancel()
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // The length test requires at least four characters: "abcd" triggers a
                        // server search, while "abc" or an empty box restores the default list.
                        if (!TextUtils.isEmpty(s.toString()) && s.length > 3) {
                            // TimerTask.run executes on the timer's background thread, so the
                            // search call is posted to the UI thread.
                            activity?.runOnUiThread {
                                if (_binding != null) callSearchProgram(s.toString())
                            }
                        } else {
                            // Still on the timer thread here; initItemList posts its view work to
                            // the UI thread itself.
                            initItemList(defaultProgramList ?: arrayListOf())
                        }
                    }
                }, 1200L)

            }
        })

        // The label set by updateStepOne, updateStepTwoResult and updateStepThreeResult decides
        // which step runs; a label matching none of the three strings does nothing.
        binding.btnFetchRecord.setOnClickListener {
            if (binding.btnFetchRecord.text.toString() == getString(R.string.fetch_record)) {
                callRecordDiscoverApi()
            } else if (binding.btnFetchRecord.text.toString() == getString(R.string.link_records)) {
                callCareContextInitApi()
            } else if (binding.btnFetchRecord.text.toString() == getString(R.string.next)) {
                validatedEnteredOtp()
            }
        }

        binding.linkRecordOtp.apply {
            // Setup hint behavior
            setupHintBehavior(etOne, inputOne, getString(R.string.hyphen))
            setupHintBehavior(etTwo, inputTwo, getString(R.string.hyphen))
            setupHintBehavior(etThree, inputThree, getString(R.string.hyphen))
            setupHintBehavior(etFour, inputFour, getString(R.string.hyphen))
            setupHintBehavior(etFive, inputFive, getString(R.string.hyphen))
            setupHintBehavior(etSix, inputSix, getString(R.string.hyphen))

            // Setup text watchers
            setupTextWatcher(etOne, inputOne, getString(R.string.hyphen))
            setupTextWatcher(etTwo, inputTwo, getString(R.string.hyphen))
            setupTextWatcher(etThree, inputThree, getString(R.string.hyphen))
            setupTextWatcher(etFour, inputFour, getString(R.string.hyphen))
            setupTextWatcher(etFive, inputFive, getString(R.string.hyphen))
            setupTextWatcher(etSix, inputSix, getString(R.string.hyphen))

            // Links the six boxes in order so that typing moves focus forward and clearing a box
            // moves it back.
            setupEditTextFocusChange(etOne, etTwo, etThree, etFour, etFive, etSix)

        }
    }

    /**
     * Checks the boxes in order and flags the first empty one; if all six are empty, the first box
     * gets the general OTP message instead. For example, with boxes one to three filled and box
     * four empty, only etFour gets the error, and nothing is sent.
     */
    private fun validatedEnteredOtp() {
        binding.linkRecordOtp.apply {
            val etOneText = etOne.text.toString()
            val etTwoText = etTwo.text.toString()
            val etThreeText = etThree.text.toString()
            val etFourText = etFour.text.toString()
            val etFiveText = etFive.text.toString()
            val etSixText = etSix.text.toString()
            if (etOneText.isEmpty() && etTwoText.isEmpty() &&
                etThreeText.isEmpty() && etFourText.isEmpty() &&
                etFiveText.isEmpty() && etSixText.isEmpty()
            ) {
                etOne.error = getString(R.string.error_otp_number)
                etOne.requestFocus()
            } else if (etOneText.isEmpty()) {
                etOne.error = getString(R.string.error_please_valid_otp_number)
                etOne.requestFocus()
            } else if (etTwoText.isEmpty()) {
                etTwo.error = getString(R.string.error_please_valid_otp_number)
                etTwo.requestFocus()
            } else if (etThreeText.isEmpty()) {
                etThree.error = getString(R.string.error_please_valid_otp_number)
                etThree.requestFocus()
            } else if (etFourText.isEmpty()) {
                etFour.error = getString(R.string.error_please_valid_otp_number)
                etFour.requestFocus()
            } else if (etFiveText.isEmpty()) {
                etFive.error = getString(R.string.error_please_valid_otp_number)
                etFive.requestFocus()
            } else if (etSixText.isEmpty()) {
                etSix.error = getString(R.string.error_please_valid_otp_number)
                etSix.requestFocus()
            } else {
                // The texts are joined in box order, so the OTP reads left to right across the
                // boxes.
                val otpText =
                    etOneText + etTwoText + etThreeText + etFourText + etFiveText + etSixText
                callVerifyMobileOtpApi(otpText)
            }
        }
    }


    /**
     * The reference number comes from the on-init step; if that step never stored a result, the
     * request carries null.
     */
    private fun callVerifyMobileOtpApi(strOtp: String) {
        showLoader()
        val request =
            AbdmLinkRecordOtpRequest(strOtp, abdmLinkRecordOnInit?.link?.referenceNumber)
        val call = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .postCareContextConfirm("sbx", "YOUR_HIP_ID", request)
        disposableConfirm = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<Unit>? ->
                if (response != null && response.isSuccessful) {
                    // The confirm result arrives asynchronously on the server side, so the stored
                    // callback is read after five seconds; the loader stays up until that read
                    // finishes. The posted runnable is not cancelled on stop, so the _binding
                    // check skips it once the view is gone.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (_binding != null) fetchCallbackPhrOnConfirm()
                    }, 5000) // Delay of 5000 milliseconds (5 seconds)
                } else {
                    handleApiErrorBody(response?.errorBody())
                }

            }, { throwable ->
                handleApiError(throwable)
            })
    }


    /**
     * Reads the stored on-confirm callback for the user's ABHA address; the !! throws if user
     * details or the address are missing.
     */
    private fun fetchCallbackPhrOnConfirm() {
        val abdmUser = viewModel.userDetails.value
        val call =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getCallbackPhrOnConfirm(abdmUser?.abhaAddress!!)
        disposableConfirm = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<AbdmLinkRecordResponse> ->
                dismissLoader()
                if (response.isSuccessful) {
                    // A body with an empty message counts as linked; a non-empty message is
                    // treated as the callback not being ready and shows the "taking longer"
                    // dialog.
                    if (response.body() != null && response.body()?.message.isNullOrEmpty()) {
                        updateLinkRecordStatus()
                    } else {
                        AppAndroidUtils.showApiErrorAlertDialog(
                            requireActivity(),
                            getString(
                                R.string.taking_longer_than,
                                selectedGovtPrograms?.identifier?.name
                            )
                        )
                    }
                } else {
                    handleApiErrorBody(response.errorBody())
                }
            }, { throwable ->
                handleApiError(throwable)
            })
    }

    /**
     * Marks all three steps complete, and the success dialog's button leaves the screen through
     * the activity's back handling.
     */
    private fun updateLinkRecordStatus() {
        val colorList: ColorStateList =
            ColorStateList.valueOf(requireActivity().getColor(R.color.action_success_color))
        binding.tvStepOne.backgroundTintList = colorList
        binding.tvStepTwo.backgroundTintList = colorList
        binding.tvStepThree.backgroundTintList = colorList
        binding.tvStepThree.setBackgroundResource(R.drawable.ic_check_circle_12)
        binding.tvStepThree.text = ""
        binding.tvOtp.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.action_success_color
            )
        )
        AppAndroidUtils.showApiSuccessAlertDialog(requireActivity(), getString(R.string.success),
            getString(R.string.records_are_successfully_linked),
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    requireActivity().onBackPressed()
                }
            })
    }

    private fun callCareContextInitApi() {
        // The loader is shown before validation, so the empty-selection path must dismiss it
        // before returning.
        showLoader()
        val selectedRecords = adapterLinkRecord?.getSelectedItems()
        if (selectedRecords.isNullOrEmpty()) {
            dismissLoader()
            showToastLong(getString(R.string.no_records_selected))
            return
        }

        // Keep only the selected care contexts of each patient record
        val patientsList =
            abdmLinkRecordResponse?.data?.patient?.mapNotNull { abdmPatientRecord ->
                val careContexts = abdmPatientRecord.careContexts?.filter { careContext -> selectedRecords.any { selectedRecord -> selectedRecord.referenceNumber == careContext.referenceNumber } } ?: emptyList()

                if (careContexts.isNotEmpty()) {
                    AbdmPatientRecord(
                        referenceNumber = abdmPatientRecord.referenceNumber,
                        display = abdmPatientRecord.display,
                        careContexts = careContexts,
                        hiType = abdmPatientRecord.hiType,
                        count = careContexts.size
                    )
                } else {
                    null
                }
            } ?: emptyList()

        // The transactionId from the discovery response ties this init request to that discovery.
        val transactionId: String? = abdmLinkRecordResponse?.data?.transactionId

        val request =
            AbdmLinkRecordOnDiscoverRequest(transactionId = transactionId, patient = patientsList)
        val call = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .postCareContextInit("sbx", "YOUR_HIP_ID", request)
        disposableSearchProviders = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<Unit>? ->
                if (response != null && response.isSuccessful) {
                    // The same five-second wait as the discover and confirm steps, before the
                    // stored on-init callback is read.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (_binding != null) fetchCallbackPhrOnInit()
                    }, 5000) // Delay of 5000 milliseconds (5 seconds)
                } else {
                    handleApiErrorBody(response?.errorBody())
                }

            }, { throwable ->
                handleApiError(throwable)
            })
    }

    /**
     * Reads the stored on-init callback; a successful, non-null body moves the UI to the OTP step.
     */
    private fun fetchCallbackPhrOnInit() {
        val abdmUser = viewModel.userDetails.value
        val call =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getCallbackPhrOnInit(abdmUser?.abhaAddress!!)
        disposableOnInit = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<AbdmLinkRecordPhrOnInitResponse> ->
                dismissLoader()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val abdmLinkRecordOnInit: AbdmLinkRecordPhrOnInitResponse =
                            response.body() as AbdmLinkRecordPhrOnInitResponse
                        // data may be null here; the UI still advances, and the later confirm
                        // request then carries a null reference number.
                        updateStepThreeResult(abdmLinkRecordOnInit.data)
                    } else {
                        AppAndroidUtils.showApiErrorAlertDialog(
                            requireActivity(),
                            getString(
                                R.string.taking_longer_than,
                                selectedGovtPrograms?.identifier?.name
                            )
                        )
                    }
                } else {
                    handleApiErrorBody(response.errorBody())
                }
            }, { throwable ->
                handleApiError(throwable)
            })
    }

    /**
     * Stores the on-init result for callVerifyMobileOtpApi, switches the button label to "next" so
     * the OTP check runs on the next tap, marks step two complete and tints step three as current.
     */
    private fun updateStepThreeResult(abdmLinkRecordPhrOnInit: AbdmLinkRecordPhrOnInit?) {
        // Writes the transaction id to standard output only; nothing else reads it.
        System.out.print(abdmLinkRecordPhrOnInit?.transactionId)
        this.abdmLinkRecordOnInit = abdmLinkRecordPhrOnInit
        binding.apply {
            btnFetchRecord.text = getString(R.string.next)
            llStepOne.visibility = View.GONE
            llStepTwo.visibility = View.GONE
            llStepThree.visibility = View.VISIBLE
            llBottomBtn.visibility = View.VISIBLE

            var colorList = ColorStateList.valueOf(requireActivity().getColor(R.color.action_success_color))
            tvStepOne.backgroundTintList = colorList
            tvStepTwo.backgroundTintList = colorList
            tvStepTwo.setBackgroundResource(R.drawable.ic_check_circle_12)
            tvStepTwo.text = ""
            tvDiscoverRecord.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.action_success_color
                )
            )
            colorList = ColorStateList.valueOf(requireActivity().getColor(R.color.prescription))
            tvStepThree.backgroundTintList = colorList
        }
    }

    private fun callRecordDiscoverApi() {
        showLoader()
         // Identifies the provider by the selected programme's identifier id, which is null if
         // nothing is selected.
         val request = AbdmLinkRecordRequest(AbdmLinkRecordHip(selectedGovtPrograms?.identifier?.id))
        val call = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .postCareContextDiscover("sbx", "YOUR_HIP_ID", request)
        disposableDiscover = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<Unit>? ->
                if (response != null && response.isSuccessful) {
                    // Discovery completes asynchronously, so the on-discover callback is read
                    // after five seconds, and only while the view exists.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (_binding != null) fetchCallbackPhrOnDiscover()
                    }, 5000) // Delay of 5000 milliseconds (5 seconds)
                } else {
                    handleApiErrorBody(response?.errorBody())
                }

            }, { throwable ->
                handleApiError(throwable)
            })
    }

    /**
     * Reads the stored discovery result for the user's ABHA address; a successful body is stored
     * in abdmLinkRecordResponse before the step-two UI is built from it.
     */
    private fun fetchCallbackPhrOnDiscover() {
        val abdmUser = viewModel.userDetails.value
        val call =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getCallbackPhrOnDiscover(abdmUser?.abhaAddress!!)
        disposableFetchRecord = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<AbdmLinkRecordResponse> ->
                dismissLoader()
                if (response.isSuccessful) {
                    // Both message and error must be empty; any text in either is treated as the
                    // result not being ready yet.
                    if (response.body() != null && response.body()?.message.isNullOrEmpty()
                        && response.body()?.error.isNullOrEmpty()
                    ) {
                        abdmLinkRecordResponse = response.body()
                        updateStepTwoResult()
                    } else {
                        showTakingTimeAlertDialog()
                    }
                } else {
                    handleApiErrorBody(response.errorBody())
                }
            }, { throwable ->
                handleApiError(throwable)
            })
    }


    private fun showTakingTimeAlertDialog() {
        AppAndroidUtils.showApiErrorAlertDialog(
            requireActivity(),
            getString(R.string.taking_longer_than, selectedGovtPrograms?.identifier?.name)
        )
    }

    /**
     * Switches the button to "link records", marks step one complete and lists every care context
     * across all patients; the adapter keeps the selection that callCareContextInitApi reads.
     */
    private fun updateStepTwoResult() {
        binding.btnFetchRecord.text = getString(R.string.link_records)
        val userDetails: AbdmUser? = viewModel.userDetails.value

        binding.apply {
            llStepOne.visibility = View.GONE
            llStepTwo.visibility = View.VISIBLE
            llStepThree.visibility = View.GONE
            llBottomBtn.visibility = View.VISIBLE

            var colorList = ColorStateList.valueOf(requireActivity().getColor(R.color.action_success_color))
            tvStepOne.backgroundTintList = colorList
            tvStepOne.setBackgroundResource(R.drawable.ic_check_circle_12)
            tvStepOne.text = ""
            tvSearchRecord.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.action_success_color
                )
            )

            colorList = ColorStateList.valueOf(requireActivity().getColor(R.color.prescription))
            tvStepTwo.backgroundTintList = colorList

            linkFetchRecords.tvRecordForAbhaAddress.text =
                "Records for " + userDetails?.abhaAddress
            val allCareContexts =
                AbdmPatientRecord().getAllCareContexts(abdmLinkRecordResponse?.data?.patient)
            adapterLinkRecord = AbdmLinkRecordsAdapter(allCareContexts)
            linkFetchRecords.rvFetchRecords.adapter = adapterLinkRecord
        }
    }

    /**
     * Shows only the small search progress bar; both result paths hide it again.
     */
    internal fun callSearchProgram(query: String) {
        binding.progressBarSearch.visibility = View.VISIBLE
        val call = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .getSearchLinkedFacilityGovtPrograms("sbx", query)
        disposableSearchProviders = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<List<GovtPrograms>>? ->
                dismissLoader()
                binding.progressBarSearch.visibility = View.GONE
                if (response != null && response.isSuccessful) {
                    // An empty search result shows the empty state, but defaultProgramList is left
                    // unchanged for when the query is shortened.
                    updateSearchGovtProgramResult(response.body())
                } else {
                    handleApiErrorBody(response?.errorBody())
                }
            }, { throwable ->
                binding.progressBarSearch.visibility = View.GONE
                handleApiError(throwable)
            })
    }

    /**
     * Loads the full programme list; onStop disposes this call, and onStart restarts it if it was
     * still running.
     */
    private fun fetchGovtProgramList() {
        showLoader()
        val call = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .getLinkedFacilityGovtPrograms("sbx")
        disposableProviders = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<List<GovtPrograms>>? ->
                dismissLoader()
                if (response != null && response.isSuccessful) {
                    updateGovtProgramResult(response.body())
                } else {
                    handleApiErrorBody(response?.errorBody())
                }
            }, { throwable ->
                handleApiError(throwable)
            })
    }

    /**
     * Only a non-empty full result becomes defaultProgramList; a null or empty one shows the empty
     * state.
     */
    private fun updateGovtProgramResult(list: List<GovtPrograms>?) {
        if (!list.isNullOrEmpty()) {
            defaultProgramList = list
            initItemList(list)
        } else {
            showEmptyUI()
        }
    }

    /**
     * Unlike the full fetch, search results are shown without replacing defaultProgramList.
     */
    private fun updateSearchGovtProgramResult(list: List<GovtPrograms>?) {
        binding.progressBarSearch.visibility = View.GONE
        if (!list.isNullOrEmpty()) {
            initItemList(list)
        } else {
            showEmptyUI()
        }
    }

    /**
     * May be called from the search timer thread, so it returns if the fragment is detached and
     * posts the adapter swap to the UI thread, checking _binding again there. Each call builds a
     * new adapter for the given list.
     */
    internal fun initItemList(itemList: List<GovtPrograms>) {
        if (!isAdded) return
        AppAndroidUtils.hideKeyboard(requireActivity())
        requireActivity().runOnUiThread {
            if (_binding == null) return@runOnUiThread
            val adapter = AbdmGovtProgramsAdapter(itemList, this)
            binding.rvGovtPrograms.adapter = adapter
            hideEmptyUI()
        }
    }

    /**
     * Only an item with isHIP true starts the flow; false or null shows a toast and leaves the
     * selection unchanged.
     */
    override fun onListItemClick(item: GovtPrograms) {
        AppAndroidUtils.hideKeyboard(requireActivity())
        if (item.isHIP == true) {
            selectedGovtPrograms = item
            updateStepOne()
        } else {
            showToast(getString(R.string.selected_health_programme_is_not))
        }
    }

    /**
     * Replaces the programme list with the step indicator and step one, fills in the facility name
     * and the user's details, and sets the button label that routes the next tap to discovery.
     */
    private fun updateStepOne() {
        binding.llGovtPrograms.visibility = View.GONE
        binding.llStepNumber.visibility = View.VISIBLE
        binding.llStepOne.visibility = View.VISIBLE
        val userDetails: AbdmUser? = viewModel.userDetails.value

        val facilityName = selectedGovtPrograms?.identifier?.name
        binding.linkMyRecords.apply {
            tvFacilityName.text = facilityName
            tvMobileNumber.text = userDetails?.mobile
            tvAbhaNumber.text = userDetails?.abhaNumber
            tvAbhaAddress.text = userDetails?.abhaAddress
            tvName.text = userDetails?.fullName
            tvGender.text = userDetails?.getUserGender()
            tvYearOfBirth.text = userDetails?.yearOfBirth
        }
        binding.llBottomBtn.visibility = View.VISIBLE
        binding.btnFetchRecord.text = getString(R.string.fetch_record)
    }

    /**
     * Clears the hint as soon as the box holds text and restores the hyphen when it is emptied
     * again.
     */
    private fun setupTextWatcher(
        editText: EditText,
        textInputLayout: TextInputLayout,
        defaultHint: String
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputLayout.hint = if (!s.isNullOrEmpty()) "" else defaultHint
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Focus always clears the hint; on losing focus, a box with text keeps its current hint and an
     * empty box gets the hyphen back.
     */
    private fun setupHintBehavior(
        editText: EditText,
        textInputLayout: TextInputLayout,
        defaultHint: String
    ) {

        editText.setOnFocusChangeListener { _, hasFocus ->
            textInputLayout.hint = if (hasFocus) {
                ""
            } else {
                if (!editText.text.isNullOrEmpty()) {
                    textInputLayout.hint
                } else {
                    defaultHint
                }
            }
        }
    }

    /**
     * Each watcher captures its own index i. Text entered in box i moves focus to box i+1, and
     * clearing box i moves focus to box i-1. For example, typing in the third box (index 2)
     * focuses the fourth, and clearing it focuses the second. Text in the last box hides the
     * keyboard instead.
     */
    private fun setupEditTextFocusChange(vararg editTexts: EditText) {
        for (i in editTexts.indices) {
            editTexts[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() && i > 0) {
                        editTexts[i - 1].requestFocus()
                    } else if (!s.isNullOrEmpty() && i < editTexts.size - 1) {
                        editTexts[i + 1].requestFocus()
                    } else if (!s.isNullOrEmpty() && i == editTexts.size - 1) {
                        AppAndroidUtils.hideKeyboard(requireActivity())
                    }
                }
            })
        }
    }

    /**
     * Shows the programme list and its heading and hides the no-data layout.
     */
    private fun hideEmptyUI() {
        binding.rvGovtPrograms.visibility = View.VISIBLE
        binding.tvRecordHealthProgramme.visibility = View.VISIBLE
        binding.layoutNoData.parent.visibility = View.GONE
    }

    /**
     * Hides the list and heading and shows the no-data layout with its image and message.
     */
    private fun showEmptyUI() {
        binding.rvGovtPrograms.visibility = View.GONE
        binding.tvRecordHealthProgramme.visibility = View.GONE
        binding.layoutNoData.parent.visibility = View.VISIBLE
        binding.layoutNoData.ivNoResult.setBackgroundResource(R.drawable.ic_empty_result)
        binding.layoutNoData.tvAbdmNoData.text = getString(R.string.we_did_not_find_any_moment)
    }

    override fun onStart() {
        super.onStart()
        // Restarts a program-list fetch that onStop cut short; the flag is cleared first so the
        // restart happens once.
        if (reloadProgramList) {
            reloadProgramList = false
            fetchGovtProgramList()
        }
    }

    override fun onStop() {
        // Must be read before the dispose calls below, because isDisposed is true for every handle
        // afterwards; only an unfinished fetch sets the flag.
        reloadProgramList = disposableProviders?.isDisposed == false
        dismissLoader()
        disposableConfirm?.dispose()
        disposableOnInit?.dispose()
        disposableFetchRecord?.dispose()
        disposableDiscover?.dispose()
        disposableSearchProviders?.dispose()
        disposableProviders?.dispose()
        super.onStop()
    }

    /**
     * Cancelling the timer stops a pending debounced search from firing after the view is gone.
     * Clearing reloadProgramList stops onStart from starting a second fetch alongside the one
     * initView starts when a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        disposableConfirm?.dispose()
        disposableOnInit?.dispose()
        disposableFetchRecord?.dispose()
        reloadProgramList = false
        _binding = null
    }
}

/*
 * Runs a four-step flow inside one fragment: enter a four-part ABHA number, pick Aadhaar or mobile
 * OTP, enter a six-digit OTP, then see a success screen. One Continue button moves between steps
 * by checking which step layouts are visible, so the order of those checks is what drives the
 * flow. The `txnId` from the send-OTP response goes into the verify request, and the verify
 * response's `txnId` then goes into the link request. After a successful link, `doForceLogout`
 * sends both Back and Continue through logout. Rx subscriptions are disposed in `onStop`, and the
 * binding is released in `onDestroyView`.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmLinkAbhaNumberBinding
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.AbhaUser
import com.soldarel.connect.model.abdm.AuthDataMobileOtpVerify
import com.soldarel.connect.model.abdm.LinkUnlinkAbhaNumberRequest
import com.soldarel.connect.model.abdm.LinkUnlinkAbhaNumberResponse
import com.soldarel.connect.model.abdm.MobileOtp
import com.soldarel.connect.model.abdm.MobileOtpResponse
import com.soldarel.connect.model.abdm.MobileOtpVerify
import com.soldarel.connect.model.abdm.OtpMobileVerify
import com.soldarel.connect.model.abdm.VerifyOtpLinkUnlinkAbhaNumberResponse
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import com.soldarel.connect.util.extension.validateABHANumber
import com.soldarel.connect.viewmodel.AbdmViewModel
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AbdmLinkAbhaNumberFragment : BaseFragment() {

    /**
     * Backing field for the view binding. It is non-null only between `onCreateView` and
     * `onDestroyView`.
     */
    private var _binding: FragmentAbdmLinkAbhaNumberBinding? = null
    /**
     * Reading this while `_binding` is null throws a NullPointerException because of `!!`, so
     * callbacks that can fire late check `isAdded` before touching views.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: AbdmViewModel
    /**
     * Set by `handleSendOtpResponse` and read by `prepareVerifyOTPRequest`.
     * `handleVerifyOtpResponse` then replaces it, and `callLinkAbhaNumber` reads the new value.
     */
    private var txnId: String? = null

    /**
     * Holds the resend countdown that `startCountdownTimer` creates each time an OTP is sent.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * These subscription handles are kept in fields so that `onStop` can dispose any request still
     * in flight.
     */
    private var disposableSendOtp: Disposable? = null
    private var disposableResendOtp: Disposable? = null
    private var disposableVerifyOtp: Disposable? = null
    private var disposableLinkAbha: Disposable? = null
    /**
     * Stays false until `handleLinkResponse` succeeds. After that, the back arrow logs out instead
     * of popping the screen.
     */
    private var doForceLogout: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmLinkAbhaNumberBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initData` must run first because listeners such as `updateForceLogout` read the
        // lateinit `viewModel`.
        initData()
        initListener()
    }

    private fun initData() {
        // Scoped to the activity, so this is the same `AbdmViewModel` instance that other
        // fragments of the same activity get from `requireActivity()`.
        viewModel = ViewModelProvider(requireActivity()).get(AbdmViewModel::class.java)

        binding.header.tvTitle.text = getString(R.string.link_abha_number_l)
        // If no user details are loaded yet, the address text is set to null.
        binding.tvAbhaAddress.text = viewModel.userDetails.value?.abhaAddress
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener {
            if (doForceLogout) {
                updateForceLogout()
            } else {
                requireActivity().onBackPressed()
            }
        }

        // The branch order matters. The success label check comes first, then step three (verify),
        // then step two (send OTP), then the bare number section (validate). For example, after
        // `validatedAbhaNumber` shows step two, the next press sends an OTP. After
        // `handleSendOtpResponse` hides steps one and two and shows step three, the next press
        // verifies the OTP.
        binding.btnContinue.setOnClickListener {
            if (binding.btnContinue.text.toString() == getString(R.string.go_back_to_home_screen)) {
                updateForceLogout()
            } else if (binding.llStepThree.visibility == View.VISIBLE) {
                validatedEnterOTP()
            } else if (binding.llAbhaNumber.visibility == View.VISIBLE && binding.llStepTwo.visibility == View.VISIBLE) {
                validatedUsingOptions()
            } else if (binding.llAbhaNumber.visibility == View.VISIBLE) {
                validatedAbhaNumber()
            }
        }

        // Auto-move focus to the next EditText when a field is full (2 digits for the first, 4 for the rest)
        val editTextList = listOf(
            binding.etAbhaNumberOne,
            binding.etAbhaNumberTwo,
            binding.etAbhaNumberThree,
            binding.etAbhaNumberFour
        )

        // Focus moves only when a field reaches exactly its length. Deleting characters never
        // moves focus back here, unlike the OTP boxes. When the fourth field is full, the keyboard
        // is hidden instead.
        editTextList.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val textLength = if (editText == binding.etAbhaNumberOne) 2 else 4
                    if (editText.length() == textLength) {
                        if (index < editTextList.size - 1) {
                            editTextList[index + 1].requestFocus()  // Move focus to the next EditText
                        } else {
                            AppAndroidUtils.hideKeyboard(requireActivity())
                        }
                    }
                }
            })
        }

        // The hyphen is the placeholder hint that each empty OTP box shows.
        val strHyphen = getString(R.string.hyphen)

        // Each OTP box gets a focus listener here and a text watcher below. Between them, the hint
        // is cleared while the box has focus or holds a digit, and restored when it is empty and
        // unfocused.
        setupHintBehavior(binding.etOne, binding.inputOne, strHyphen)
        setupHintBehavior(binding.etTwo, binding.inputTwo, strHyphen)
        setupHintBehavior(binding.etThree, binding.inputThree, strHyphen)
        setupHintBehavior(binding.etFour, binding.inputFour, strHyphen)
        setupHintBehavior(binding.etFive, binding.inputFive, strHyphen)
        setupHintBehavior(binding.etSix, binding.inputSix, strHyphen)

        setupTextWatcher(binding.etOne, binding.inputOne, strHyphen)
        setupTextWatcher(binding.etTwo, binding.inputTwo, strHyphen)
        setupTextWatcher(binding.etThree, binding.inputThree, strHyphen)
        setupTextWatcher(binding.etFour, binding.inputFour, strHyphen)
        setupTextWatcher(binding.etFive, binding.inputFive, strHyphen)
        setupTextWatcher(binding.etSix, binding.inputSix, strHyphen)

        // This adds a second text watcher to the same six boxes, which handles moving between OTP
        // digits.
        setupEditTextFocusChange(
            binding.etOne,
            binding.etTwo,
            binding.etThree,
            binding.etFour,
            binding.etFive,
            binding.etSix
        )

        // Resend runs the same send path as Continue on step two, using whichever radio button is
        // checked now. `startCountdownTimer` keeps this control disabled until the 60-second
        // countdown finishes.
        binding.tvResendOtp.setOnClickListener {
            validatedUsingOptions()
        }
    }

    /**
     * Logs out of ABDM, opens the login activity with the current patient details, and then
     * finishes this activity so it cannot be returned to.
     */
    private fun updateForceLogout() {
        doAbdmLogout()
        openAbdmLoginActivity(viewModel.patientDetails.value)
        requireActivity().finish()
    }

    /**
     * All six boxes empty gives a general error on the first box. Otherwise, the first empty box,
     * scanning left to right, gets the error and focus. For example, digits in boxes 1, 2 and 4–6
     * with box 3 empty flags box 3. Only emptiness is checked here.
     */
    private fun validatedEnterOTP() {
        val etOne = binding.etOne.text.toString()
        val etTwo = binding.etTwo.text.toString()
        val etThree = binding.etThree.text.toString()
        val etFour = binding.etFour.text.toString()
        val etFive = binding.etFive.text.toString()
        val etSix = binding.etSix.text.toString()

        if (etOne.isEmpty() && etTwo.isEmpty() && etThree.isEmpty() && etFour.isEmpty() && etFive.isEmpty() && etSix.isEmpty()) {
            binding.etOne.error = getString(R.string.error_otp_number)
            binding.etOne.requestFocus()
            return
        }
        if (etOne.isEmpty()) {
            binding.etOne.error = getString(R.string.error_please_valid_otp_number)
            binding.etOne.requestFocus()
            return
        }
        if (etTwo.isEmpty()) {
            binding.etTwo.error = getString(R.string.error_please_valid_otp_number)
            binding.etTwo.requestFocus()
            return
        }
        if (etThree.isEmpty()) {
            binding.etThree.error = getString(R.string.error_please_valid_otp_number)
            binding.etThree.requestFocus()
            return
        }
        if (etFour.isEmpty()) {
            binding.etFour.error = getString(R.string.error_please_valid_otp_number)
            binding.etFour.requestFocus()
            return
        }
        if (etFive.isEmpty()) {
            binding.etFive.error = getString(R.string.error_please_valid_otp_number)
            binding.etFive.requestFocus()
            return
        }
        if (etSix.isEmpty()) {
            binding.etSix.error = getString(R.string.error_please_valid_otp_number)
            binding.etSix.requestFocus()
            return
        }

        // Joins the digits in box order, for example "1", "2", "3", "4", "5", "6" gives "123456".
        val finalOTP = etOne + etTwo + etThree + etFour + etFive + etSix

        // Prepare OTP request and call API
        prepareVerifyOTPRequest(finalOTP)

    }

    /**
     * The loader shown here stays up through both the verify call and the link call. The success
     * paths of the handlers dismiss it.
     */
    private fun prepareVerifyOTPRequest(otp: String) {
        showLoader()

        // The OTP goes through the same helper that `prepareOtp` uses for the ABHA number.
        val encryptedOTP = ABDMHelper.getEncryptedAadhaarValue(otp)

        // The `txnId` stored from the send-OTP response ties this verification to that OTP
        // request.
        val otpMobileVerify = OtpMobileVerify(txnId, encryptedOTP)
        val authDataMobileOtpVerify =
            AuthDataMobileOtpVerify(listOf("otp"), otpMobileVerify)

        // These scope lists match the ones that `prepareAadharOTP` and `prepareMobileOTP` send,
        // chosen by the same radio button.
        val scope = if (binding.rbAbhaNoAadharOtp.isChecked) {
            listOf("abha-login", "aadhaar-verify")
        } else {
            listOf("abha-login", "mobile-verify")
        }

        val verifyOtpRequest =
            MobileOtpVerify(scope, authDataMobileOtpVerify)

        callVerifyOTPApi(verifyOtpRequest)
    }

    private fun callVerifyOTPApi(verifyOtpRequest: MobileOtpVerify) {
        // The token is read from preferences on every call and prefixed with "Bearer ".
        val accessToken = "Bearer " + SharedPreferenceManager.getAbdmXAuthToken()

        // The request runs on the IO scheduler, and the result is delivered on the main thread so
        // the handlers can update views.
        disposableVerifyOtp = AbdmApiClient.createService(AbdmInterface::class.java)
            .postLinkUnlinkAbhaNumberVerifyOtp(accessToken, verifyOtpRequest)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response ->
                    handleVerifyOtpResponse(response)
                },
                { error ->
                    handleApiError(error)
                }
            )
    }

    private fun handleVerifyOtpResponse(response: Response<VerifyOtpLinkUnlinkAbhaNumberResponse>) {
        // This passes for an HTTP 2xx whose `authResult` is anything but the empty string. A null
        // body also passes, because `?.authResult` is then null, which is not equal to "". An
        // `authResult` of "failed" is handled as an error with the server message.
        if (response.isSuccessful && response.body()?.authResult != "") {

            if (response.body()?.authResult == "failed") {
                dismissLoader()
                showToast(response.body()?.message)
                return
            }

            // The verify response's `txnId` replaces the send-OTP one, and the link request below
            // uses it.
            txnId = response.body()?.txnId
            callLinkAbhaNumber(response.body()?.users)
        } else {
            dismissLoader()
            val error = ErrorUtils.parseErrorBody(response.errorBody())
            val errorMessage = if (!error?.message.isNullOrEmpty()) {
                error?.message
            } else {
                getString(R.string.error_something_went_wrong)
            }
            showToast(errorMessage)
        }
    }

    /**
     * Builds a "LINK" action request with the `txnId` from verification. `users` is passed through
     * untouched so `handleLinkResponse` can copy the number into the profile.
     */
    private fun callLinkAbhaNumber(users: ArrayList<AbhaUser>?) {
        val abhaNumberConfirmRequest = LinkUnlinkAbhaNumberRequest(
            action = "LINK", txnId = txnId
        )

        val accessToken = "Bearer " + SharedPreferenceManager.getAbdmXAuthToken()

        // The subscription is stored in `disposableVerifyOtp`, so `onStop` disposes it through
        // that field.
        disposableVerifyOtp = AbdmApiClient.createService(AbdmInterface::class.java)
            .postLinkAbhaNumber(accessToken, abhaNumberConfirmRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response ->
                    handleLinkResponse(response, users)
                },
                { error ->
                    handleApiError(error)
                }
            )
    }

    private fun handleLinkResponse(
        response: Response<LinkUnlinkAbhaNumberResponse>, users: ArrayList<AbhaUser>?
    ) {
        // Same success test as `handleVerifyOtpResponse`: HTTP 2xx with `authResult` other than
        // "", and "failed" shown as an error.
        if (response.isSuccessful && response.body()?.authResult != "") {

            if (response.body()?.authResult == "failed") {
                dismissLoader()
                showToast(response.body()?.message)
                return
            }

            dismissLoader()
            // From now on, both the back arrow and Continue route through `updateForceLogout`.
            doForceLogout = true

            // The shared user object is changed in place using the first returned user. For
            // example, if `users` is empty, `abhaNumber` becomes "" and `kycStatus` becomes
            // "VERIFIED". If there were no user details, a new `AbdmUser()` is pushed instead.
            val userDetails = viewModel.userDetails.value
            val user = users?.firstOrNull()
            userDetails?.apply {
                abhaNumber = user?.abhaNumber ?: ""
                kycStatus = user?.kycStatus ?: "VERIFIED"
            }

            viewModel.updateUserDetails(userDetails ?: AbdmUser())

            // The name is read after `updateUserDetails`, so it reflects the value just pushed.
            val strName = getString(
                R.string.congratulations_name, viewModel.userDetails.value?.firstName
            )

            binding.tvUserName.text = strName

            // The Continue dispatcher in `initListener` compares against this exact label to
            // decide on logout.
            binding.btnContinue.text = getString(R.string.go_back_to_home_screen)
            binding.llStepOne.visibility = View.GONE
            binding.llStepTwo.visibility = View.GONE
            binding.llStepThree.visibility = View.GONE
            binding.llStepFour.visibility = View.VISIBLE
        } else {
            dismissLoader()
            val error = ErrorUtils.parseErrorBody(response.errorBody())
            val errorMessage = if (!error?.message.isNullOrEmpty()) {
                error?.message
            } else {
                getString(R.string.error_something_went_wrong)
            }
            showToast(errorMessage)
        }
    }

    /**
     * Each radio button is checked on its own. If neither is checked, no OTP is sent and the
     * labels stay as they were.
     */
    private fun validatedUsingOptions() {
        if (binding.rbAbhaNoAadharOtp.isChecked) {
            binding.tvOTPAadharLabel.visibility = View.VISIBLE
            binding.tvOTPMobileLabel.visibility = View.GONE
            prepareAadharOTP()
        }

        if (binding.rbAbhaNoMobileOtp.isChecked) {
            binding.tvOTPAadharLabel.visibility = View.GONE
            binding.tvOTPMobileLabel.visibility = View.VISIBLE
            prepareMobileOTP()
        }
    }

    private fun callSentOTPApi(mobileOtp: MobileOtp) {
        showLoader()

        val accessToken = "Bearer " + SharedPreferenceManager.getAbdmXAuthToken()

        disposableSendOtp = AbdmApiClient.createService(AbdmInterface::class.java)
            .postLoginProfileRequestOtp(accessToken, mobileOtp).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response ->
                    handleSendOtpResponse(response)
                },
                { error ->
                    handleApiError(error)
                }
            )
    }

    /**
     * On success, steps one and two are hidden and step three is shown before the countdown
     * restarts. Clearing the boxes fires their watchers, which shift focus backward, and the final
     * `requestFocus` in `clearOtpFields` returns focus to the first box.
     */
    private fun handleSendOtpResponse(response: Response<MobileOtpResponse>) {
        dismissLoader()
        if (response.isSuccessful) {
            binding.llStepOne.visibility = View.GONE
            binding.llStepTwo.visibility = View.GONE
            binding.llStepThree.visibility = View.VISIBLE
            startCountdownTimer()
            clearOtpFields()
            txnId = response.body()?.txnId
            showToast(response.body()?.message)
        } else {
            // This error branch uses `parseError` on the whole response, while the verify and link
            // handlers parse only the error body.
            val error = ErrorUtils.parseError(response)
            showToast(error.message)
        }
    }

    private fun startCountdownTimer() {
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.setTextColor(requireActivity().getColor(R.color.defaultAppTextColor))

        // The timer runs 60000 ms with 1000 ms ticks. For example, `millisUntilFinished` of 45300
        // shows "Expires in 45 sec" after integer division. The `isAdded` checks skip view updates
        // once the fragment is detached.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded) {
                    val timeInSec = millisUntilFinished / 1000
                    binding.tvExpiresTimer.text = "Expires in $timeInSec sec"
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    binding.tvExpiresTimer.text = ""
                    binding.tvResendOtp.isEnabled = true
                    // Resend is re-enabled and recoloured only when the countdown ends.
                    binding.tvResendOtp.setTextColor(requireActivity().getColor(R.color.prescription))
                }
            }
        }.start()
    }

    /**
     * Empties all six boxes so that a new OTP starts from a blank entry.
     */
    private fun clearOtpFields() {
        binding.etOne.setText("")
        binding.etTwo.setText("")
        binding.etThree.setText("")
        binding.etFour.setText("")
        binding.etFive.setText("")
        binding.etSix.setText("")
        binding.etOne.requestFocus()
    }

    /**
     * Mobile OTP uses the "mobile-verify" scope with the "abdm" OTP system.
     */
    private fun prepareMobileOTP() {
        val scopeList = listOf("abha-login", "mobile-verify")
        prepareOtp(scopeList, "abdm")
    }

    /**
     * Aadhaar OTP uses the "aadhaar-verify" scope with the "aadhaar" OTP system.
     */
    private fun prepareAadharOTP() {
        val scopeList = listOf("abha-login", "aadhaar-verify")
        prepareOtp(scopeList, "aadhaar")
    }

    private fun prepareOtp(otpScope: List<String>, otpSystem: String) {
        // The trimmed parts are joined with hyphens, for example "12", "3456", "7890", "1234"
        // becomes "12-3456-7890-1234".
        val abhaNumber =
            binding.etAbhaNumberOne.text.toString().trim() + "-" + binding.etAbhaNumberTwo.text.toString()
                .trim() + "-" + binding.etAbhaNumberThree.text.toString()
                .trim() + "-" + binding.etAbhaNumberFour.text.toString().trim()

        // The hyphenated ABHA number is encrypted and sent with login type "abha-number".
        val encryptedAbhaNumber = ABDMHelper.getEncryptedAadhaarValue(abhaNumber)

        val mobileOtp =
            MobileOtp(otpScope, "abha-number", encryptedAbhaNumber, otpSystem)

        // When no network is available, nothing is sent and this method shows no message.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            callSentOTPApi(mobileOtp)
        }
    }

    /**
     * Empty parts are reported on the first empty field, left to right. The joined number is then
     * checked by `validateABHANumber`, which returns an error message or null, and any error is
     * shown on the fourth field. On success, step two is revealed while the number section stays
     * visible, which is the state the Continue dispatcher reads next.
     */
    private fun validatedAbhaNumber() {
        val etAbhaNumberOne = binding.etAbhaNumberOne.text.toString().trim()
        val etAbhaNumberTwo = binding.etAbhaNumberTwo.text.toString().trim()
        val etAbhaNumberThree = binding.etAbhaNumberThree.text.toString().trim()
        val etAbhaNumberFour = binding.etAbhaNumberFour.text.toString().trim()

        val abhaNumber =
            "${etAbhaNumberOne}-${etAbhaNumberTwo}-${etAbhaNumberThree}-${etAbhaNumberFour}"

        if (etAbhaNumberOne.isEmpty()) {
            binding.etAbhaNumberOne.error = getString(R.string.abha_number_is_required)
            binding.etAbhaNumberOne.requestFocus()
            return
        }

        if (etAbhaNumberTwo.isEmpty()) {
            binding.etAbhaNumberTwo.error = getString(R.string.abha_number_is_required)
            binding.etAbhaNumberTwo.requestFocus()
            return
        }

        if (etAbhaNumberThree.isEmpty()) {
            binding.etAbhaNumberThree.error = getString(R.string.abha_number_is_required)
            binding.etAbhaNumberThree.requestFocus()
            return
        }

        if (etAbhaNumberFour.isEmpty()) {
            binding.etAbhaNumberFour.error = getString(R.string.abha_number_is_required)
            binding.etAbhaNumberFour.requestFocus()
            return
        }

        val errorMessage = abhaNumber.validateABHANumber()
        if (errorMessage != null) {
            binding.etAbhaNumberFour.error = errorMessage
            binding.etAbhaNumberFour.requestFocus()
            return
        }

        binding.llStepTwo.visibility = View.VISIBLE
    }

    /**
     * The hint is cleared as soon as the box holds any character, and the hyphen returns when the
     * box is emptied.
     */
    private fun setupTextWatcher(
        editText: EditText,
        textInputLayout: TextInputLayout,
        defaultHint: String
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputLayout.hint = if (s.isNullOrEmpty()) defaultHint else ""
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Gaining focus clears the hint. Losing focus restores the hyphen only when the box is empty,
     * and otherwise keeps the current hint.
     */
    private fun setupHintBehavior(
        editText: EditText,
        textInputLayout: TextInputLayout,
        defaultHint: String
    ) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            textInputLayout.hint = if (hasFocus) "" else {
                // Restore the default hint after losing focus only if editText is empty
                if (editText.text.isNullOrEmpty()) defaultHint else textInputLayout.hint
            }
        }
    }

    /**
     * After each change, an empty box sends focus to the previous box, a filled box sends focus to
     * the next, and a filled last box hides the keyboard. For example, typing in box three (i = 2)
     * moves to box four, and deleting it returns to box two.
     */
    private fun setupEditTextFocusChange(vararg editTexts: EditText) {
        for (i in editTexts.indices) {
            editTexts[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() && i > 0) {
                        editTexts[i - 1].requestFocus()
                    } else if (s != null && s.isNotEmpty() && i < editTexts.size - 1) {
                        editTexts[i + 1].requestFocus()
                    } else if (s != null && s.isNotEmpty() && i == editTexts.size - 1) {
                        AppAndroidUtils.hideKeyboard(requireActivity())
                    }
                }
            })
        }
    }

    /**
     * Disposing the subscriptions stops their handlers from running once the fragment is stopped.
     * For that reason, the loader is dismissed here rather than left waiting for a response.
     */
    override fun onStop() {
        dismissLoader()
        if (disposableSendOtp != null) disposableSendOtp!!.dispose()
        if (disposableResendOtp != null) disposableResendOtp!!.dispose()
        if (disposableVerifyOtp != null) disposableVerifyOtp!!.dispose()
        if (disposableLinkAbha != null) disposableLinkAbha!!.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding after the view is destroyed. From then on, `binding` throws,
        // which the `isAdded` guards in the timer callbacks avoid.
        _binding = null
    }

}

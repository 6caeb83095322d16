/*
 * Runs a stepwise flow that unlinks the user's ABHA number from their ABHA address. Step one asks
 * yes or no, a confirm dialog reveals step two (Aadhaar or mobile OTP), and a send-OTP call
 * returns a txnId and opens step three with six single-digit boxes and a 60-second resend timer.
 * Verifying the OTP returns a fresh txnId, which feeds the DE_LINK call. On success, the shared
 * view model's user loses its ABHA number and step four is shown. The visible step layouts and the
 * Continue button's text act as the state that decides what each tap does.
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
import com.soldarel.connect.databinding.FragmentAbdmUnlinkAbhaNumberBinding
import com.soldarel.connect.model.abdm.AbdmUser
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
import com.soldarel.connect.viewmodel.AbdmViewModel
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Reads and updates user details through an AbdmViewModel scoped to the host activity, so the
 * cleared ABHA number is seen by anything else that gets the view model from that activity.
 */
class AbdmUnlinkAbhaNumberFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentAbdmUnlinkAbhaNumberBinding? = null
    private val binding get() = _binding!!

    private lateinit var viewModel: AbdmViewModel
    /**
     * Null until an OTP is sent. The send-OTP response sets it, the verify response replaces it,
     * and callDeLinkAbhaNumber sends the replaced value.
     */
    private var txnId: String? = null
    /**
     * Set true only after a successful de-link, which turns the header back button into a logout.
     */
    private var doForceLogout: Boolean = false

    /**
     * One handle per request type so onStop can dispose whichever request is still running.
     */
    private var disposableUnlink: Disposable? = null
    private var disposableSendOtp: Disposable? = null
    private var disposableResendOtp: Disposable? = null
    private var disposableVerifyOtp: Disposable? = null

    /**
     * Holds the most recently started resend timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmUnlinkAbhaNumberBinding.inflate(inflater, container, false)

        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initListener()
    }

    private fun initData() {
        // Passing requireActivity() returns the activity-scoped instance rather than one private
        // to this fragment.
        viewModel = ViewModelProvider(requireActivity()).get(AbdmViewModel::class.java)
        binding.header.tvTitle.text = getString(R.string.unlink_abha_number_l)
        binding.tvUnlinkMessage.text = getString(
            R.string.do_you_still_want_to_unlink, viewModel.userDetails.value?.abhaNumber, viewModel.userDetails.value?.abhaAddress
        )

        binding.tvYourAbhaNumberIsUnlinked.text = getString(
            R.string.your_abha_number_is_unlinked_to_your_exiting_abha_address, viewModel.userDetails.value?.abhaAddress
        )
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener {
            // After unlinking, back logs the user out and reopens login instead of popping to the
            // previous screen.
            if (doForceLogout) {
                updateForceLogout()
            } else {
                requireActivity().onBackPressed()
            }
        }

        // The first check reads the button text, which handleDeLinkResponse alone changes, to
        // detect the finished state. Otherwise the checks run in order: step three first, because
        // steps one and two are hidden once an OTP is sent. For example, with steps one and two
        // visible and three hidden, a tap sends an OTP. With only step one visible, a tap opens
        // the confirm dialog.
        binding.btnContinue.setOnClickListener {
            if (binding.btnContinue.text.toString() == getString(R.string.go_back_to_home_screen)) {
                updateForceLogout()
            } else if (binding.rbUnlinkYes.isChecked) {
                if (binding.llStepThree.visibility == View.VISIBLE) {
                    validatedEnterOTP()
                } else if (binding.llStepOne.visibility == View.VISIBLE && binding.llStepTwo.visibility == View.VISIBLE) {
                    validatedUsingOptions()
                } else if (binding.llStepOne.visibility == View.VISIBLE) {
                    showConfirmDialog()
                }
            } else {
                // Choosing anything other than "yes" leaves the screen without any network call.
                requireActivity().onBackPressed()
            }
        }

        // Resend goes through the same send path, so it requests a new OTP and overwrites txnId.
        // startCountdownTimer keeps this disabled until the timer finishes.
        binding.tvResendOtp.setOnClickListener {
            validatedUsingOptions()
        }

        // Each box gets a focus listener here and a text watcher below, and both write the same
        // hint. Together they hide the hyphen while a box is focused or holds a digit.
        setupHintBehavior(binding.etOne, binding.inputOne, getString(R.string.hyphen))
        setupHintBehavior(binding.etTwo, binding.inputTwo, getString(R.string.hyphen))
        setupHintBehavior(binding.etThree, binding.inputThree, getString(R.string.hyphen))
        setupHintBehavior(binding.etFour, binding.inputFour, getString(R.string.hyphen))
        setupHintBehavior(binding.etFive, binding.inputFive, getString(R.string.hyphen))
        setupHintBehavior(binding.etSix, binding.inputSix, getString(R.string.hyphen))

        setupTextWatcher(binding.etOne, binding.inputOne, getString(R.string.hyphen))
        setupTextWatcher(binding.etTwo, binding.inputTwo, getString(R.string.hyphen))
        setupTextWatcher(binding.etThree, binding.inputThree, getString(R.string.hyphen))
        setupTextWatcher(binding.etFour, binding.inputFour, getString(R.string.hyphen))
        setupTextWatcher(binding.etFive, binding.inputFive, getString(R.string.hyphen))
        setupTextWatcher(binding.etSix, binding.inputSix, getString(R.string.hyphen))

        // Adds a second TextWatcher to every box for auto-advance, in the order one to six. The
        // index order is what sets the direction that focus moves.
        setupEditTextFocusChange(
            binding.etOne, binding.etTwo, binding.etThree, binding.etFour, binding.etFive, binding.etSix
        )
    }

    /**
     * The logout runs and the login screen is launched with the current patient details before the
     * activity finishes.
     */
    private fun updateForceLogout() {
        doAbdmLogout()
        openAbdmLoginActivity(viewModel.patientDetails.value)
        requireActivity().finish()
    }

    private fun showConfirmDialog() {
        AppAndroidUtils.showConfirmAlertDialog(
            requireActivity(),
            getString(R.string.are_you_sure),
            getString(
                R.string.abha_number_unlink_message, viewModel.userDetails.value?.abhaNumber, viewModel.userDetails.value?.abhaAddress
            ),
            getString(R.string.hint_no),
            getString(R.string.hint_yes),
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                // Only reveals step two and leaves step one visible. The next Continue tap
                // therefore matches the "one and two visible" branch and sends an OTP.
                override fun onPositiveButtonClick() {
                    binding.llStepTwo.visibility = View.VISIBLE
                }
            })
    }

    private fun validatedEnterOTP() {
        val etOne = binding.etOne.text.toString()
        val etTwo = binding.etTwo.text.toString()
        val etThree = binding.etThree.text.toString()
        val etFour = binding.etFour.text.toString()
        val etFive = binding.etFive.text.toString()
        val etSix = binding.etSix.text.toString()

        // When all six boxes are empty, the first box gets a general error. Otherwise the first
        // empty box in order gets the error and focus, and validation stops there.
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

        // The digits are joined in box order, so boxes 1 to 6 holding 4,0,9,2,7,1 give "409271".
        prepareVerifyOTPRequest(etOne + etTwo + etThree + etFour + etFive + etSix)
    }

    private fun prepareVerifyOTPRequest(otp: String) {
        // The loader stays up across verification and the de-link call. It is dismissed in the
        // response handlers' result branches.
        showLoader()
        // The OTP is encrypted with the same helper used for the ABHA number before it leaves the
        // device.
        val encryptedOtp = ABDMHelper.getEncryptedAadhaarValue(otp)
        val otpMobileVerify = OtpMobileVerify(txnId, encryptedOtp)

        val authDataMobileOtpVerify = AuthDataMobileOtpVerify(listOf("otp"), otpMobileVerify)
        // The scope is chosen from the same radio button as when the OTP was sent, so it matches
        // the pair used by prepareAadharOTP or prepareMobileOTP.
        val scope = if (binding.rbUnlinkAadhar.isChecked) listOf("abha-login", "aadhaar-verify") else listOf(
            "abha-login", "mobile-verify"
        )
        callVerifyOTPApi(MobileOtpVerify(scope, authDataMobileOtpVerify))
    }

    private fun callVerifyOTPApi(request: MobileOtpVerify) {
        // The token is read from preferences on every call rather than cached in the fragment.
        val token = "Bearer ${SharedPreferenceManager.getAbdmXAuthToken()}"
        // The request runs on the IO scheduler, and results come back on the main thread so the
        // handlers can touch views.
        disposableVerifyOtp = AbdmApiClient.createService(AbdmInterface::class.java)
            .postLinkUnlinkAbhaNumberVerifyOtp(token, request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response -> handleVerifyOtpResponse(response) }, { error -> handleApiError(error) })
    }

    private fun handleVerifyOtpResponse(response: Response<VerifyOtpLinkUnlinkAbhaNumberResponse>) {
        // Success needs an HTTP 2xx status and an authResult other than the empty string.
        if (response.isSuccessful && response.body()?.authResult != "") {
            // A "failed" result keeps step three on screen so the user can correct the digits and
            // tap Continue again.
            if (response.body()?.authResult == "failed") {
                dismissLoader()
                showToast(response.body()?.message)
            } else {
                // The verification txnId replaces the send-OTP one before the de-link call reads
                // it.
                txnId = response.body()?.txnId
                callDeLinkAbhaNumber()
            }
        } else {
            dismissLoader()
            val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
            // Falls back to a generic message when the parsed error body has no message.
            showToast(if (errorResponse?.message.isNullOrEmpty()) getString(R.string.error_something_went_wrong) else errorResponse?.message)
        }
    }

    private fun callDeLinkAbhaNumber() {
        // The action string "DE_LINK" plus the verified txnId makes up the whole request body.
        val linkUnlinkAbhaNumberRequest = LinkUnlinkAbhaNumberRequest("DE_LINK", txnId)
        val token = "Bearer ${SharedPreferenceManager.getAbdmXAuthToken()}"
        disposableUnlink = AbdmApiClient.createService(AbdmInterface::class.java)
            .postUnlinkAbhaNumber(token, linkUnlinkAbhaNumberRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response -> handleDeLinkResponse(response) }, { error -> handleApiError(error) })
    }

    private fun handleDeLinkResponse(response: Response<LinkUnlinkAbhaNumberResponse>) {
        if (response.isSuccessful && response.body()?.authResult != "") {
            if (response.body()?.authResult == "failed") {
                dismissLoader()
                showToast(response.body()?.message)
                return
            }
            dismissLoader()
            // Setting this before the UI switch means both back paths from step four log out.
            doForceLogout = true
            // apply mutates the current user object in place and then hands it to
            // updateUserDetails. If no user is loaded, a blank AbdmUser is posted instead.
            val userDetails = viewModel.userDetails.value?.apply {
                abhaNumber = null
                kycStatus = "PENDING"
            }
            viewModel.updateUserDetails(userDetails ?: AbdmUser())
            // Reads fullName after the update, from whatever object the view model now holds.
            binding.tvUserName.text =
                getString(R.string.congratulations_name, viewModel.userDetails.value?.fullName)
            // This text is what the first Continue check compares against, which sends the next
            // tap to updateForceLogout.
            binding.btnContinue.text = getString(R.string.go_back_to_home_screen)
            // Hides every earlier step so that only the success panel (step four) remains.
            binding.llStepOne.visibility = View.GONE
            binding.llStepTwo.visibility = View.GONE
            binding.llStepThree.visibility = View.GONE
            binding.llStepFour.visibility = View.VISIBLE
        } else {
            dismissLoader()
            val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
            showToast(if (errorResponse?.message.isNullOrEmpty()) getString(R.string.error_something_went_wrong) else errorResponse?.message)
        }
    }

    private fun validatedUsingOptions() {
        // The two checks are independent. If neither radio button is checked, no OTP is requested
        // and no message appears.
        if (binding.rbUnlinkAadhar.isChecked) {
            binding.tvOTPAadharLabel.visibility = View.VISIBLE
            binding.tvOTPMobileLabel.visibility = View.GONE
            prepareAadharOTP()
        }
        if (binding.rbUnlinkMobile.isChecked) {
            binding.tvOTPAadharLabel.visibility = View.GONE
            binding.tvOTPMobileLabel.visibility = View.VISIBLE
            prepareMobileOTP()
        }
    }

    private fun prepareAadharOTP() {
        // Aadhaar uses otp system "aadhaar", and mobile uses "abdm" with the mobile-verify scope.
        prepareOtp(listOf("abha-login", "aadhaar-verify"), "aadhaar")
    }

    private fun prepareMobileOTP() {
        prepareOtp(listOf("abha-login", "mobile-verify"), "abdm")
    }

    /**
     * The user is identified by the encrypted ABHA number with login hint "abha-number". When the
     * network is unavailable, the method returns without a request or any feedback.
     */
    private fun prepareOtp(otpScope: List<String>, otpSystem: String) {
        val encryptedAbhaNumber =
            ABDMHelper.getEncryptedAadhaarValue(viewModel.userDetails.value?.abhaNumber)
        val mobileOtp = MobileOtp(
            otpScope, "abha-number", encryptedAbhaNumber, otpSystem
        )
        if (AppAndroidUtils.isNetWorkAvailable()) callSentOTPApi(mobileOtp)
    }

    private fun callSentOTPApi(request: MobileOtp) {
        showLoader()
        val token = "Bearer ${SharedPreferenceManager.getAbdmXAuthToken()}"
        disposableSendOtp = AbdmApiClient.createService(AbdmInterface::class.java)
            .postLoginProfileRequestOtp(token, request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response -> handleSendOtpResponse(response) }, { error -> handleApiError(error) })
    }

    private fun handleSendOtpResponse(response: Response<MobileOtpResponse>) {
        // The loader is dismissed first, so it is cleared on both the success and error branches.
        dismissLoader()
        if (response.isSuccessful) {
            binding.llStepOne.visibility = View.GONE
            binding.llStepTwo.visibility = View.GONE
            // Moving to step three before storing txnId is harmless, since nothing reads txnId
            // until Continue is tapped.
            binding.llStepThree.visibility = View.VISIBLE
            startCountdownTimer()
            clearOtpFields()
            txnId = response.body()?.txnId
            showToast(response.body()?.message)
        } else {
            // On failure the current step stays visible, so the user can tap Continue again.
            showToast(ErrorUtils.parseError(response).message)
        }
    }

    private fun startCountdownTimer() {
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.setTextColor(
            requireActivity().getColor(R.color.defaultAppTextColor)
        )
        // Runs 60000 ms in 1000 ms ticks. Integer division truncates the label, so 42,500 ms
        // remaining shows "Expires in 42 sec".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The isAdded check skips updates once the fragment is detached while the timer
                // keeps running.
                if (isAdded) binding.tvExpiresTimer.text =
                    "Expires in " + (millisUntilFinished / 1000) + " sec"
            }

            // When the countdown ends, the label is cleared and resend is enabled and recolored.
            override fun onFinish() {
                if (isAdded) {
                    binding.tvExpiresTimer.text = ""
                    binding.tvResendOtp.isEnabled = true
                    binding.tvResendOtp.setTextColor(
                        requireActivity().getColor(R.color.prescription)
                    )
                }
            }
        }.start()
    }

    /**
     * Each setText("") fires the auto-advance watcher, pulling focus back one box at a time. For
     * example, clearing box six moves focus to box five.
     */
    private fun clearOtpFields() {
        binding.etOne.setText("")
        binding.etTwo.setText("")
        binding.etThree.setText("")
        binding.etFour.setText("")
        binding.etFive.setText("")
        binding.etSix.setText("")
        // This final request puts focus on the first box after the clearing side effects have
        // moved it around.
        binding.etOne.requestFocus()
    }

    private fun setupHintBehavior(
        editText: EditText, textInputLayout: TextInputLayout, defaultHint: String
    ) {
        // Focusing a box blanks its hint. On blur, a box with text keeps its current hint, which
        // the watcher already blanked, and an empty box gets the default back.
        editText.setOnFocusChangeListener { _, hasFocus ->
            textInputLayout.hint = if (hasFocus) "" else {
                if (!editText.text.isNullOrEmpty()) textInputLayout.hint else defaultHint
            }
        }
    }

    // Moves focus between OTP boxes as digits are typed or deleted
    private fun setupEditTextFocusChange(vararg editTexts: EditText) {
        for (i in editTexts.indices) {
            editTexts[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // i is fixed per box, so for box three (i=2) typing a digit focuses box four
                    // and deleting focuses box two. A digit in box six hides the keyboard, and
                    // emptying box one moves nothing.
                    if (s.isNullOrEmpty() && i > 0) editTexts[i - 1].requestFocus()
                    else if (s != null && s.isNotEmpty() && i < editTexts.size - 1) editTexts[i + 1].requestFocus()
                    else if (s != null && s.isNotEmpty() && i == editTexts.size - 1) AppAndroidUtils.hideKeyboard(
                        requireActivity()
                    )
                }
            })
        }
    }

    private fun setupTextWatcher(
        editText: EditText, textInputLayout: TextInputLayout, defaultHint: String
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so the hint disappears as soon as a digit is entered and
                // returns when the box is cleared.
                textInputLayout.hint = if (!s.isNullOrEmpty()) "" else defaultHint
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Disposing here stops any pending response from reaching the handlers, which use the binding,
     * after the fragment stops.
     */
    override fun onStop() {
        dismissLoader()
        disposableUnlink?.dispose()
        disposableSendOtp?.dispose()
        disposableResendOtp?.dispose()
        disposableVerifyOtp?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. The binding getter throws if anything runs after this.
        _binding = null
    }
}

/*
 * Collects a new mobile number or email address for the ABDM profile, requests an OTP for it, then
 * verifies the six-digit code the user types and stores the new value. The "type" argument chooses
 * the mobile or the email branch at every step. Continue first validates the input and calls the
 * request-OTP endpoint; its success handler keeps txnId, switches the layout to the OTP boxes and
 * starts a 60-second resend timer. The next Continue press joins the boxes, encrypts the code and
 * posts it with txnId; on success the activity-scoped view model's user is updated and the user is
 * asked to log in again. Both calls run on the IO scheduler, deliver on the main thread and are
 * disposed in onStop.
 */
package com.soldarel.connect.fragments.abdm

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmUpdateMobileEmailBinding
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.AuthDataMobileOtpVerify
import com.soldarel.connect.model.abdm.MobileOtp
import com.soldarel.connect.model.abdm.MobileOtpResponse
import com.soldarel.connect.model.abdm.MobileOtpVerify
import com.soldarel.connect.model.abdm.OtpMobileVerify
import com.soldarel.connect.model.abdm.UpdateMobileEmailOTPResponse
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import com.soldarel.connect.util.extension.validateMobileNumber
import com.soldarel.connect.viewmodel.AbdmViewModel
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AbdmUpdateMobileEmailFragment : BaseFragment() {

    /**
     * Expected to be "update_mobile" or "update_email"; any other value, or null, matches no
     * branch, so initData shows no input row and the send and resend paths do nothing.
     */
    private var type: String? = null
    private lateinit var viewModel: AbdmViewModel
    private var disposableOtp: Disposable? = null
    /**
     * The plain, unencrypted mobile or email most recently sent for an OTP; it is written into the
     * view model's user only after the verify call succeeds.
     */
    private var typeValue: String? = null
    /**
     * Transaction id from the latest successful request-OTP response and sent back with the code;
     * it stays null until a request succeeds, and a resend replaces it so the new code pairs with
     * the new id.
     */
    private var txnId: String? = null
    private var disposableVerifyOtp: Disposable? = null
    /**
     * Holds at most one running timer, because startCountdownTimer cancels the previous one before
     * creating another.
     */
    private var countDownTimer: CountDownTimer? = null

    private var _binding: FragmentAbdmUpdateMobileEmailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!


    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle or a missing "type" key leaves type null.
        type = args?.getString("type")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmUpdateMobileEmailBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        val rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initData() {
        // Scoped to the activity, so this AbdmViewModel instance is shared with other fragments of
        // the same host activity and sees the updates made after verification.
        viewModel = ViewModelProvider(requireActivity()).get(AbdmViewModel::class.java)

        binding.apply {
            when (type) {
                "update_mobile" -> {
                    header.tvTitle.text = getString(R.string.update_mobile)
                    ivType.setImageResource(R.drawable.ic_baseline_call_24)
                    ivType.setColorFilter(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.soft_green
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tvTypeMessage.text =
                        getString(R.string.abdm_will_send_you_a_6_digit_code)
                    llMobile.visibility = View.VISIBLE
                }

                "update_email" -> {
                    header.tvTitle.text = getString(R.string.update_email)
                    ivType.setImageResource(R.drawable.ic_email_gray_18dp)
                    ivType.setColorFilter(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.blue_border_color
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tvTypeMessage.text =
                        getString(R.string.abdm_email_will_send_you_a_6_digit_code)
                    llEmail.visibility = View.VISIBLE
                }

            }
        }
    }

    private fun initListener() {
        binding.apply {
            header.llBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // Continue does double duty: while the OTP section is visible it checks the code,
            // otherwise it validates the input and asks for an OTP with isResentOTP false so that
            // the layout switches to OTP mode.
            btnContinue.setOnClickListener {
                if (llVerifyOtp.isVisible) {
                    validatedEnterOTP()
                } else {
                    when (type) {
                        "update_mobile" -> {
                            validatedMobile(false)
                        }

                        "update_email" -> {
                            validatedEmail(false)
                        }

                    }
                }
            }

            // Resend re-reads and re-validates the mobile or email field; those rows are hidden in
            // OTP mode but keep their text, so the same value is sent again with isResentOTP true
            // and the layout stays as it is.
            tvResendOtp.setOnClickListener {
                AppAndroidUtils.hideKeyboard(requireActivity())
                resentOTPRequest()
            }

            // The focus listener and the text watcher both write the hint, so a box shows the
            // hyphen only while it is empty.
            setupHintBehavior(etOne, inputOne, getString(R.string.hyphen))
            setupHintBehavior(etTwo, inputTwo, getString(R.string.hyphen))
            setupHintBehavior(etThree, inputThree, getString(R.string.hyphen))
            setupHintBehavior(etFour, inputFour, getString(R.string.hyphen))
            setupHintBehavior(etFive, inputFive, getString(R.string.hyphen))
            setupHintBehavior(etSix, inputSix, getString(R.string.hyphen))

            setupTextWatcher(etOne, inputOne, getString(R.string.hyphen))
            setupTextWatcher(etTwo, inputTwo, getString(R.string.hyphen))
            setupTextWatcher(etThree, inputThree, getString(R.string.hyphen))
            setupTextWatcher(etFour, inputFour, getString(R.string.hyphen))
            setupTextWatcher(etFive, inputFive, getString(R.string.hyphen))
            setupTextWatcher(etSix, inputSix, getString(R.string.hyphen))

            // The argument order defines the focus chain, so it must match the order the code is
            // read in validatedEnterOTP.
            setupEditTextFocusChange(etOne, etTwo, etThree, etFour, etFive, etSix)
        }
    }

    private fun resentOTPRequest() {
        when (type) {
            "update_mobile" -> {
                validatedMobile(true)
            }

            "update_email" -> {
                validatedEmail(true)
            }
        }
    }

    private fun validatedEnterOTP() {
        binding.apply {
            val otpOne: String = etOne.text.toString()
            val otpTwo: String = etTwo.text.toString()
            val otpThree: String = etThree.text.toString()
            val otpFour: String = etFour.text.toString()
            val otpFive: String = etFive.text.toString()
            val otpSix: String = etSix.text.toString()
            // All six empty gets its own message on etOne; otherwise the first empty box gets the
            // error and focus, so boxes "1","2","","4","5","6" flag etThree.
            if (otpOne.isEmpty() && otpTwo.isEmpty() && otpThree.isEmpty() && otpFour.isEmpty() && otpFive.isEmpty() && otpSix.isEmpty()) {
                etOne.error = getString(R.string.error_otp_number)
                etOne.requestFocus()
                return

            } else if (otpOne.isEmpty()) {
                etOne.error = getString(R.string.error_please_valid_otp_number)
                etOne.requestFocus()
                return
            } else if (otpTwo.isEmpty()) {
                etTwo.error = getString(R.string.error_please_valid_otp_number)
                etTwo.requestFocus()
                return
            } else if (otpThree.isEmpty()) {
                etThree.error = getString(R.string.error_please_valid_otp_number)
                etThree.requestFocus()
                return
            } else if (otpFour.isEmpty()) {
                etFour.error = getString(R.string.error_please_valid_otp_number)
                etFour.requestFocus()
                return
            } else if (otpFive.isEmpty()) {
                etFive.error = getString(R.string.error_please_valid_otp_number)
                etFive.requestFocus()
                return
            } else if (otpSix.isEmpty()) {
                etSix.error = getString(R.string.error_please_valid_otp_number)
                etSix.requestFocus()
                return
            }
            // Boxes are joined in order, so "1","2","3","4","5","6" gives "123456".
            val otp = otpOne + otpTwo + otpThree + otpFour + otpFive + otpSix
            prepareVerifyOTPRequest(otp)
        }
    }

    private fun prepareVerifyOTPRequest(otp: String) {
        showLoader()
        // The code is encrypted with ABDMHelper before it is sent; txnId comes from the latest
        // request-OTP response.
        val encryptedOTP = ABDMHelper.getEncryptedValue(otp)
        val otpMobileVerify = OtpMobileVerify(txnId, encryptedOTP)
        val authDataMobileOtpVerify =
            AuthDataMobileOtpVerify(listOf("otp"), otpMobileVerify)

        // The scope mirrors the one used when requesting the OTP for the same type; an unknown
        // type sends a list holding one empty string.
        val scope = when (type) {
            "update_mobile" -> {
                listOf(
                    "abha-address-profile",
                    "mobile-verify",
                )
            }

            "update_email" -> {
                listOf(
                    "abha-address-profile",
                    "email-verify",
                )
            }

            else -> {
                listOf("")
            }
        }

        val mobileOtpVerify = MobileOtpVerify(scope, authDataMobileOtpVerify)
        // The bearer token is read from SharedPreferenceManager on each call, so the value stored
        // at that moment is the one used.
        disposableVerifyOtp =
            AbdmApiClient.createService(AbdmInterface::class.java)
                .postLoginProfileVerifyOtp(
                    "Bearer " + SharedPreferenceManager.getAbdmXAuthToken(),
                    mobileOtpVerify
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> handleUpdateVerifyOtpResponse(response) },
                    { throwable -> handleApiError(throwable) }
                )
    }

    private fun handleUpdateVerifyOtpResponse(response: Response<UpdateMobileEmailOTPResponse>) {
        // A null body or a null authResult also passes this check, since only an empty string is
        // excluded; the loader stays up on the success path and the dialog follows.
        if (response.isSuccessful && response.body()?.authResult != "") {
            // A "failed" result shows the server message and leaves the user on the OTP screen to
            // retry.
            if (response.body()?.authResult == "failed") {
                dismissLoader()
                showToast(response.body()?.message)
                return
            }
            if (type == "update_mobile") {
                // This changes the current LiveData value in place; if there is none, the write is
                // skipped and an empty AbdmUser is passed to updateUserDetails.
                viewModel.userDetails.value?.mobile = typeValue
            } else if (type == "update_email") {
                viewModel.userDetails.value?.email = typeValue
            }
            viewModel.updateUserDetails(viewModel.userDetails.value ?: AbdmUser())
            txnId = response.body()?.txnId
            showLoginAgainAlertDialog(response.body()?.message)

        } else {
            dismissLoader()
            // A null error or an empty message falls back to the generic text; the same fallback
            // is used in handleOtpResponse.
            val error = ErrorUtils.parseErrorBody(response.errorBody())
            showToast(
                if (error?.message.isNullOrEmpty()) {
                    getString(R.string.error_something_went_wrong)
                } else {
                    error?.message
                }
            )
        }
    }

    private fun showLoginAgainAlertDialog(message: String?) {
        // The dialog has only a positive action: it logs out of ABDM, opens the ABDM login with
        // the view model's patient details and finishes the host activity, so this screen is not
        // returned to.
        AppAndroidUtils.showPositiveAlertDialog(requireActivity(),
            getString(R.string.congratulations),
            getString(R.string.please_login_again_as_you, message),
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    doAbdmLogout()
                    openAbdmLoginActivity(viewModel.patientDetails.value
                    )
                    requireActivity().finish()
                }
            })
    }

    private fun validatedMobile(isResentOTP: Boolean) {
        binding.apply {
            val mobile = etUpdateMobile.text.toString().trim()

            // Checks run in order: empty, then a length other than 10, then validateMobileNumber,
            // whose non-null result is the error text; "98765" stops at the length check.
            val errorMessage = when {
                mobile.isEmpty() -> getString(R.string.mobile_number_required)
                mobile.length != 10 -> getString(R.string.error_invaild_mobile_no)
                else -> mobile.validateMobileNumber()
            }

            errorMessage?.let {
                etUpdateMobile.error = it
                etUpdateMobile.requestFocus()
                return
            }
            // When isNetWorkAvailable returns false, no request is made.
            if (AppAndroidUtils.isNetWorkAvailable()) {
                prepareMobileSendOtpRequest(mobile, isResentOTP)
            }
        }
    }

    private fun prepareMobileSendOtpRequest(mobile: String, isResentOTP: Boolean) {
        // Only the encrypted number goes into the request; the plain number is passed on so that
        // callSentOTPApi can keep it in typeValue.
        val encryptedMobileNumber = ABDMHelper.getEncryptedValue(mobile)
        val mobileOtp = MobileOtp(
            listOf(
                "abha-address-profile",
                "mobile-verify"
            ),
            "mobile-number", encryptedMobileNumber,
            "abdm"
        )
        callSentOTPApi(mobileOtp, mobile, isResentOTP)
    }

    private fun validatedEmail(isResentOTP: Boolean) {
        binding.apply {
            val email = etUpdateEmail.text.toString().trim()

            // Empty is reported first, then format through AppCommonUtils.isValidEmail, each on
            // etUpdateEmail with focus.
            if (email.isEmpty()) {
                etUpdateEmail.error = getString(R.string.email_required)
                etUpdateEmail.requestFocus()
                return
            } else if (!AppCommonUtils.isValidEmail(email)) {
                etUpdateEmail.error = getString(R.string.error_valid_email)
                etUpdateEmail.requestFocus()
                return
            }

            if (AppAndroidUtils.isNetWorkAvailable()) {
                prepareEmailSendOtpRequest(email, isResentOTP)
            }
        }
    }

    private fun prepareEmailSendOtpRequest(email: String, isResentOTP: Boolean) {
        // Same shape as the mobile request, but with "email-verify" in the scope and "email" in
        // place of "mobile-number".
        val encryptedEmail = ABDMHelper.getEncryptedValue(email)
        val mobileOtp = MobileOtp(
            listOf(
                "abha-address-profile",
                "email-verify"
            ),
            "email",
            encryptedEmail,
            "abdm"
        )
        callSentOTPApi(mobileOtp, email, isResentOTP)
    }

    private fun callSentOTPApi(mobileOtp: MobileOtp, inputValue: String?, isResentOTP: Boolean) {
        // Set before the request, so it changes even if the request fails; a later successful
        // verify stores whichever value was sent last.
        typeValue = inputValue
        showLoader()
        // The loader shown above is dismissed first thing in handleOtpResponse.
        disposableOtp =
            AbdmApiClient.createService(AbdmInterface::class.java)
                .postLoginProfileRequestOtp(
                    "Bearer " + SharedPreferenceManager.getAbdmXAuthToken(),
                    mobileOtp
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> handleOtpResponse(response, isResentOTP) },
                    { throwable -> handleApiError(throwable) }
                )
    }

    private fun handleOtpResponse(response: Response<MobileOtpResponse>, isResentOTP: Boolean) {
        // Dismissed before branching, so both outcomes hide the loader.
        dismissLoader()
        if (response.isSuccessful) {
            // Clearing here removes any code typed for an earlier OTP, on a first send and on a
            // resend alike.
            clearOtpFields()
            txnId = response.body()?.txnId
            showToast(response.body()?.message)
            startCountdownTimer()
            // On a resend the screen is already in OTP mode, so only the boxes, txnId and the
            // timer are refreshed.
            if (!isResentOTP) {
                updateVerifyOtp(response.body()?.message)
            }

        } else {
            val error = ErrorUtils.parseErrorBody(response.errorBody())
            showToast(
                if (error?.message.isNullOrEmpty()) {
                    getString(R.string.error_something_went_wrong)
                } else {
                    error?.message
                }
            )
        }
    }

    private fun updateVerifyOtp(message: String?) {
        binding.apply {
            header.tvTitle.text = getString(R.string.verify_otp)
            // The server's message replaces the instruction text, and both input rows are hidden
            // while keeping their text for resend.
            tvTypeMessage.text = message
            llMobile.visibility = View.GONE
            llEmail.visibility = View.GONE
            llVerifyOtp.visibility = View.VISIBLE

            when (type) {
                "update_mobile" -> {
                    updateDefaultUI(
                        R.drawable.ic_baseline_call_24,
                        R.color.soft_green
                    )
                }

                "update_email" -> {
                    updateDefaultUI(
                        R.drawable.ic_email_gray_18dp,
                        R.color.blue_border_color
                    )
                }
            }

        }
    }

    /**
     * A null colorRes leaves the icon's current tint in place.
     */
    private fun updateDefaultUI(drawableRes: Int, colorRes: Int?) {
        binding.apply {
            ivType.setImageResource(drawableRes)
            if (colorRes != null) {
                ivType.setColorFilter(
                    ContextCompat.getColor(requireActivity(), colorRes),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun setupTextWatcher(
        editText: EditText,
        inputLayout: TextInputLayout,
        defaultHint: String
    ) {
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The hint is blanked as soon as the box has text and restored when it is
                    // emptied.
                    inputLayout.hint = if (s.isNullOrEmpty()) defaultHint else ""
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
        )
    }

    private fun setupHintBehavior(
        editText: EditText,
        textInputLayout: TextInputLayout,
        defaultHint: String
    ) {
        // Focused gives a blank hint; unfocused and empty gives the hyphen; unfocused with text
        // keeps whatever hint is current.
        editText.setOnFocusChangeListener { _, hasFocus ->
            textInputLayout.hint =
                if (hasFocus) "" else if (editText.text.isNullOrEmpty()) defaultHint else textInputLayout.hint
        }
    }

    // Moves focus to the previous field when cleared, to the next when filled, and hides the keyboard after the last one
    private fun setupEditTextFocusChange(vararg editTexts: EditText) {
        // These watchers are added next to the ones from setupTextWatcher, and both run on every
        // change.
        editTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Typing in etThree moves focus to etFour, deleting it moves focus to
                        // etTwo, and filling etSix hides the keyboard.
                        if ((s.isNullOrEmpty()) && index > 0) {
                            editTexts[index - 1].requestFocus()
                        } else if (s != null && s.isNotEmpty() && index < editTexts.size - 1) {
                            editTexts[index + 1].requestFocus()
                        } else if (s != null && s.isNotEmpty() && index == editTexts.size - 1) {
                            AppAndroidUtils.hideKeyboard(requireActivity())
                        }
                    }
                }
            )
        }
    }

    private fun startCountdownTimer() {
        binding.apply {
            tvResendOtp.isEnabled = false
            tvResendOtp.setTextColor(requireActivity().getColor(R.color.defaultAppTextColor))
            // Cancelling first makes a resend restart the count instead of leaving two timers
            // writing the same label.
            countDownTimer?.cancel()
            // Runs for 60000 ms with a tick every 1000 ms; resend stays disabled until onFinish,
            // and integer division floors the label, so 45700 ms left shows "Expires in 45 sec".
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Without this guard, requireActivity() would throw once the fragment is no
                    // longer added.
                    if (isAdded) {
                        val secondsUntilFinished = millisUntilFinished / 1000
                        tvExpiresTimer.text = "Expires in $secondsUntilFinished sec"

                    }
                }

                override fun onFinish() {
                    // When the count ends, the label is cleared and resend is enabled and
                    // recoloured, but only if the fragment is still added.
                    if (isAdded) {
                        tvExpiresTimer.text = ""
                        tvResendOtp.isEnabled = true
                        tvResendOtp.setTextColor(requireActivity().getColor(R.color.prescription))
                    }
                }


            }.start()
        }
    }

    /**
     * Each setText("") fires the focus watcher set up below, so clearing moves focus backwards box
     * by box; focus then goes back to etOne.
     */
    private fun clearOtpFields() {
        binding.apply {
            etOne.setText("")
            etTwo.setText("")
            etThree.setText("")
            etFour.setText("")
            etFive.setText("")
            etSix.setText("")
            etOne.requestFocus()
        }
    }

    override fun onStop() {
        // Disposing here drops any request still in flight, so its handler never runs and its
        // result is not shown after the fragment stops.
        dismissLoader()
        disposableOtp?.dispose()
        disposableVerifyOtp?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before the binding is cleared so that its callbacks stop writing
        // to the views.
        countDownTimer?.cancel()
        countDownTimer = null
        _binding = null
    }
}

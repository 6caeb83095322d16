/*
 * Runs the six-box OTP step that verifies a mobile number during ABHA enrolment against the ABDM
 * API. Launch data arrives as intent extras built by getIntent and is read into fields in onCreate
 * before the views and listeners are set up. On verify, the six fields are checked, joined,
 * encrypted and posted with the current transaction id. A success passes the returned account name
 * and number to the address-creation screen, while failures show toasts. Resend becomes clickable
 * only after a 60-second countdown ends; it reissues the OTP, restarts the timer, clears the
 * fields and replaces the transaction id that the next verify sends.
 */
package com.soldarel.connect.activity.abdm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmAbhaNumberMobileOtpBinding
import com.soldarel.connect.model.abdm.AadhaarAuthDataMobileOtpVerify
import com.soldarel.connect.model.abdm.AadhaarMobileOtp
import com.soldarel.connect.model.abdm.AadhaarMobileOtpVerify
import com.soldarel.connect.model.abdm.AadhaarOtpMobileVerify
import com.soldarel.connect.model.abdm.AadharAbhaMobileOtpVerifyResponse
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.MobileOtpResponse
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.abdm.ABDMHelper
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AbdmAbhaNumberMobileOtpActivity : BaseActivity() {

    private lateinit var binding: ActivityAbdmAbhaNumberMobileOtpBinding
    private var from: String? = null
    private var type: String? = null
    private var typeValue: String? = null
    private var children: Children = Children()
    private var abhaProfile: AbdmUser? = null
    private var message: String? = null
    /**
     * Transaction id shared by both requests; it starts from the intent extra and is overwritten
     * by each successful resend and each successful verify, so later calls always carry the latest
     * one.
     */
    private var txnId: String? = null
    /**
     * Only one timer is referenced at a time; resend is clickable only after onFinish, so the
     * previous timer has already ended when a new one replaces it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Held so onStop can dispose the subscription and drop a late response.
     */
    private var disposableVerifyUser: Disposable? = null
    private var disposableResentOtp: Disposable? = null

    companion object {
        /**
         * The extra keys written here must match the ones initToolBar reads: "MODEL" holds the
         * child, "MODEL_LIST" the ABHA profile and "value" the typeValue that resend encrypts as
         * the login id.
         */
        fun getIntent(
            activity: Activity,
            children: Children,
            from: String?,
            type: String?,
            typeValue: String?,
            abhaProfile: AbdmUser?,
            message: String?,
            txnId: String?
        ): Intent {
            val intent = Intent(activity, AbdmAbhaNumberMobileOtpActivity::class.java)
            intent.putExtra("MODEL", children)
            intent.putExtra("MODEL_LIST", abhaProfile)
            intent.putExtra("from", from)
            intent.putExtra("type", type)
            intent.putExtra("value", typeValue)
            intent.putExtra("message", message)
            intent.putExtra("transaction_id", txnId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmAbhaNumberMobileOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initToolBar copies the extras into fields, and initView reads message
        // while the listeners later use txnId and typeValue.
        initToolBar()
        initView()
        initListener()
    }

    private fun initListener() {
        binding.btnVerifyOTP.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            validatedEnterOTP()
        }
        binding.tvResendOtp.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            resentOTPRequest()
        }
        // Each field shows a hyphen hint while empty and unfocused; the focus listener and the
        // text watcher below both write the same hint.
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
        // Chains the six fields in this order, so index 0 is etOne and index 5 is etSix for the
        // auto-advance logic.
        setupEditTextFocusChange(
            binding.etOne,
            binding.etTwo,
            binding.etThree,
            binding.etFour,
            binding.etFive,
            binding.etSix
        )
    }

    /**
     * Reports only the first problem and returns; the OTP is sent only when all six fields are
     * non-empty.
     */
    private fun validatedEnterOTP() {
        val one = binding.etOne.text.toString()
        val two = binding.etTwo.text.toString()
        val three = binding.etThree.text.toString()
        val four = binding.etFour.text.toString()
        val five = binding.etFive.text.toString()
        val six = binding.etSix.text.toString()
        // An entirely blank OTP gets its own message on the first field, which is different from
        // the message for a partly filled OTP.
        if (one.isEmpty() && two.isEmpty() && three.isEmpty() && four.isEmpty() && five.isEmpty() && six.isEmpty()) {
            binding.etOne.error = getString(R.string.error_otp_number)
            binding.etOne.requestFocus()
            return
        }
        when {
            // The branches are checked in field order, so with "1", "", "", "4", "5", "6" only
            // etTwo is flagged.
            one.isEmpty() -> {
                binding.etOne.error = getString(R.string.error_please_valid_otp_number)
                binding.etOne.requestFocus()
                return
            }

            two.isEmpty() -> {
                binding.etTwo.error = getString(R.string.error_please_valid_otp_number)
                binding.etTwo.requestFocus()
                return
            }

            three.isEmpty() -> {
                binding.etThree.error = getString(R.string.error_please_valid_otp_number)
                binding.etThree.requestFocus()
                return
            }

            four.isEmpty() -> {
                binding.etFour.error = getString(R.string.error_please_valid_otp_number)
                binding.etFour.requestFocus()
                return
            }

            five.isEmpty() -> {
                binding.etFive.error = getString(R.string.error_please_valid_otp_number)
                binding.etFive.requestFocus()
                return
            }

            six.isEmpty() -> {
                binding.etSix.error = getString(R.string.error_please_valid_otp_number)
                binding.etSix.requestFocus()
                return
            }
        }

        // Plain concatenation in field order; for example "1","2","3","4","5","6" gives "123456".
        val finalOtp = one + two + three + four + five + six
        prepareVerifyOTPRequest(finalOtp)
    }

    private fun prepareVerifyOTPRequest(otp: String) {
        showLoader()
        // The OTP is encrypted before sending and paired with the current txnId, which ties it to
        // the transaction that issued it.
        val aadharAbhaOTPModelRequest = AadhaarOtpMobileVerify(
            otpValue = ABDMHelper.getEncryptedAadhaarValue(otp), txnId = txnId
        )
        val aadharAbhaAbdmOtpAuthData = AadhaarAuthDataMobileOtpVerify(
            authMethods = listOf("otp"), otp = aadharAbhaOTPModelRequest
        )
        // The request is built in layers: OTP with txnId, then authData with method "otp", then
        // the enrolment and mobile-verify scopes.
        val requestAadharVerifyOtp = AadhaarMobileOtpVerify(
            scope = listOf("abha-enrol", "mobile-verify"), authData = aadharAbhaAbdmOtpAuthData
        )
        // The call runs on the IO scheduler and both callbacks run on the main thread, so they can
        // update views and show toasts.
        disposableVerifyUser = AbdmApiClient.createHipService(AbdmInterface::class.java)
            .postAadharVerifyMobile(requestAadharVerifyOtp).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { abdmResponse -> handleVerifyOtpResponse(abdmResponse) }) { error ->
                handleApiError(
                    error
                )
            }
    }

    private fun handleVerifyOtpResponse(response: Response<AadharAbhaMobileOtpVerifyResponse>) {
        dismissLoader()
        // Only an HTTP success whose authResult is not the empty string reaches the auth checks; a
        // null authResult also passes this test.
        if (response.isSuccessful && response.body()?.authResult != "") {
            // An authResult containing "failed" in any case is treated as a rejected OTP even
            // though the HTTP call succeeded.
            if (response.body()?.authResult?.contains("failed", true) == true) {
                // This message match is case-sensitive; any other failure text from the server is
                // shown as it is.
                if (response.body()?.message?.contains("OTP validation failed") == true) {
                    showToast(getString(R.string.please_enter_correct_otp))
                } else {
                    showToast(response.body()?.message)
                }
            } else {
                // Success: get the remote data from the response
                txnId = response.body()?.txnId
                // The updated txnId is handed on to the address screen through
                // openAbhaCreateAddressActivity.
                openAbhaCreateAddressActivity(response.body())
            }
        } else {
            // A 422 status is shown as a wrong-OTP prompt; every other error status shows the
            // parsed server message, or a generic text when that message is null or empty.
            if (response.code() == 422) {
                showToast(getString(R.string.please_enter_correct_otp))
            } else {
                val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
                var errorMsg = if (errorResponse?.message.isNullOrEmpty()) getString(R.string.error_something_went_wrong) else errorResponse?.message
                showToast(errorMsg)
            }
        }
    }

    /**
     * Copies the first returned account into the profile carried forward; with a null or empty
     * accounts list, name and ABHANumber are both set to null.
     */
    private fun openAbhaCreateAddressActivity(verifyResponse: AadharAbhaMobileOtpVerifyResponse?) {
        if (abhaProfile == null) {
            abhaProfile = AbdmUser()
        }
        abhaProfile?.apply {
            name = verifyResponse?.accounts?.firstOrNull()?.name
            ABHANumber = verifyResponse?.accounts?.firstOrNull()?.ABHANumber
        }
        // The "aadhaar-enrol" label and the latest txnId go to the address screen along with the
        // original type and child.
        val intent = AbdmCreateAddressActivity.getIntent(this, "aadhaar-enrol", type, txnId, abhaProfile, children)
        startActivity(intent)
        // Finishing here removes this screen from the back stack, so pressing back on the address
        // screen does not return to the OTP entry.
        this.finish()
        AppAndroidUtils.startFwdAnimation(this)
    }

    /**
     * Asks the server to send a new OTP to the same mobile number under the existing transaction.
     */
    private fun resentOTPRequest() {
        showLoader()
        // typeValue, the "value" extra, is encrypted and used as the mobile login id; txnId links
        // the resend to the current enrolment.
        val requestVerifyAbha = AadhaarMobileOtp(
            scope = listOf("abha-enrol", "mobile-verify"),
            loginHint = "mobile",
            loginId = ABDMHelper.getEncryptedAadhaarValue(typeValue),
            otpSystem = "abdm",
            txnId = txnId
        )
        disposableResentOtp = AbdmApiClient.createHipService(AbdmInterface::class.java)
            .postAadhaarMobileOtpRequest(requestVerifyAbha).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { abdmResponse -> handleResendOtpResponse(abdmResponse) }) { error ->
                handleApiError(
                    error
                )
            }
    }

    /**
     * On success the countdown restarts, the old digits are cleared and txnId is replaced, so the
     * next verify uses the reissued transaction.
     */
    private fun handleResendOtpResponse(response: Response<MobileOtpResponse>) {
        dismissLoader()
        if (response.isSuccessful) {
            startCountdownTimer()
            clearOtpFields()
            txnId = response.body()?.txnId
            showToast(response.body()?.message)
        } else {
            // Error responses use parseError here, while the verify path uses parseErrorBody with
            // a generic fallback message.
            val errorResponse = ErrorUtils.parseError(response)
            showToast(errorResponse.message)
        }
    }

    private fun initView() {
        binding.tvTitle.text = message
        startCountdownTimer()
    }

    private fun initToolBar() {
        from = intent.extras?.getString("from")
        type = intent.extras?.getString("type")
        typeValue = intent.extras?.getString("value")
        // Missing parcelable extras fall back to empty objects, so children and abhaProfile are
        // non-null after this point.
        children = intent.getParcelableExtra("MODEL") ?: Children()
        abhaProfile = intent.getParcelableExtra("MODEL_LIST") ?: AbdmUser()
        message = intent.extras?.getString("message")
        txnId = intent.extras?.getString("transaction_id")
        setUpActivityToolBar(binding.header, getString(R.string.verify_mobile_number))
    }

    private fun setupTextWatcher(
        editText: EditText,
        textInputLayout: TextInputLayout,
        defaultHint: String
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears the hint as soon as the field has text and restores the hyphen when it
                // becomes empty again.
                textInputLayout.hint = if (s.isNullOrEmpty()) defaultHint else ""
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun setupHintBehavior(
        editText: EditText,
        textInputLayout: TextInputLayout,
        defaultHint: String
    ) {
        // Focus always clears the hint; on losing focus the hyphen returns only if the field is
        // empty, otherwise the current hint is kept.
        editText.setOnFocusChangeListener { _, hasFocus ->
            textInputLayout.hint =
                if (hasFocus) "" else if (editText.text.isNullOrEmpty()) defaultHint else textInputLayout.hint
        }
    }

    /**
     * Moves focus between fields as their text changes, based on each field's position in
     * editTexts.
     */
    private fun setupEditTextFocusChange(vararg editTexts: EditText) {
        for (index in editTexts.indices) {
            editTexts[index].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Emptying a field moves focus back one, for example deleting in etThree
                    // (index 2) focuses etTwo; emptying etOne leaves focus where it is.
                    if (s.isNullOrEmpty() && index > 0) {
                        editTexts[index - 1].requestFocus()
                    } else if (s != null && s.length > 0 && index < editTexts.size - 1) {
                        editTexts[index + 1].requestFocus()
                    }

                    // Filling the last field hides the keyboard, because there is no next field to
                    // move to.
                    if (s != null && s.length > 0 && index == editTexts.size - 1) {
                        AppAndroidUtils.hideKeyboard(this@AbdmAbhaNumberMobileOtpActivity)
                    }
                }
            })
        }
    }

    private fun startCountdownTimer() {
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.setTextColor(getColor(R.color.defaultAppTextColor))
        // 60,000 ms total with a tick every 1,000 ms; resend stays disabled and greyed until
        // onFinish runs.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 59,400 ms left shows "59 sec".
                val secondsRemaining = millisUntilFinished / 1000
                binding.tvExpiresTimer.text = "Expires in $secondsRemaining sec"
            }

            // Clears the expiry text and turns resend back on, with the highlight colour showing
            // it is available.
            override fun onFinish() {
                binding.tvExpiresTimer.text = ""
                binding.tvResendOtp.isEnabled = true
                binding.tvResendOtp.setTextColor(getColor(R.color.prescription))
            }
        }.start()
    }

    private fun clearOtpFields() {
        // Each setText("") fires the focus watcher, which pulls focus backward through the fields,
        // so focus is put back on the first field afterwards.
        binding.etOne.setText("")
        binding.etTwo.setText("")
        binding.etThree.setText("")
        binding.etFour.setText("")
        binding.etFive.setText("")
        binding.etSix.setText("")
        binding.etOne.requestFocus()
    }

    /**
     * Asks the user to confirm before leaving, because the OTP flow would otherwise be lost on
     * back.
     */
    private fun showCancelDialog() {
        val title = getString(R.string.are_you_sure_you_want_to_exit)
        val message = getString(R.string.you_will_have_to_wait_for_30)
        AppAndroidUtils.openAlertDialog(
            this, title, message, object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    backOnLastScreen()
                }
            })
    }

    private fun backOnLastScreen() {
        // Calls the superclass directly so that the overridden onBackPressed, which only opens the
        // dialog, is not run again.
        super.onBackPressed()
        startBackAnimation(this)
    }

    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * Both in-flight requests are stopped here, so no response callback updates the views after
     * the screen stops. The timer keeps running until the screen is destroyed.
     */
    override fun onStop() {
        dismissLoader()
        disposableVerifyUser?.dispose()
        disposableResentOtp?.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to views
        // of a destroyed screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}

/*
 * Verifies a six-digit one-time password for ABDM and Aadhaar flows and then sends the user to a
 * follow-up screen chosen from the server's answer. The launching screen passes from, type,
 * type_value, transaction_id, message and a Children model as extras. initToolBar reads these
 * before initView uses type to pick the icon and prompt, and type later chooses the scope,
 * encryption and endpoint for both verify and resend. A verify tap checks the six digit boxes,
 * plus a mobile box for aadhaar-enrol, joins them and sends an RxJava Retrofit call whose handler
 * saves tokens and txnId before opening the next activity. txnId is shared mutable state: each
 * successful response overwrites it with the body's txnId, so later requests carry the newest
 * transaction.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmVerifyOtpBinding
import com.soldarel.connect.model.abdm.AadhaarMobileOtp
import com.soldarel.connect.model.abdm.AadharOtpVerify
import com.soldarel.connect.model.abdm.AadharOtpVerifyAuth
import com.soldarel.connect.model.abdm.AadharOtpVerifyConsent
import com.soldarel.connect.model.abdm.AadharOtpVerifyRequest
import com.soldarel.connect.model.abdm.AadharOtpVerifyResponse
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.AuthDataMobileOtpVerify
import com.soldarel.connect.model.abdm.MobileOtp
import com.soldarel.connect.model.abdm.MobileOtpResponse
import com.soldarel.connect.model.abdm.MobileOtpVerify
import com.soldarel.connect.model.abdm.MobileOtpVerifyResponse
import com.soldarel.connect.model.abdm.OtpMobileVerify
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import com.soldarel.connect.util.extension.validateMobileNumber
import com.soldarel.connect.viewmodel.AbdmViewModel
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AbdmVerifyOTPActivity : BaseActivity() {
    private lateinit var binding: ActivityAbdmVerifyOtpBinding
    /**
     * Flow key read from the "type" extra. It selects the prompt in initView, the scope,
     * encryption and endpoint in prepareVerifyOTPRequest and resentOTPRequest, and the next screen
     * in the response handlers.
     */
    private var type: String? = null
    /**
     * Transaction id sent with each verify and resend request. Successful responses replace it, so
     * the next request and the next screen get the latest value.
     */
    private var txnId: String? = null
    /**
     * The mobile number or email being verified. It is shown in the prompt and encrypted for
     * resend, and it is replaced by the typed mobile before the mobile-OTP screen opens.
     */
    private var typeValue: String? = null
    /**
     * When "login", verify and resend use the login endpoints instead of the enrolment ones, and
     * the "mobile" type gets the login scope.
     */
    private var from: String? = null
    /**
     * When non-empty, this text is shown as the prompt instead of the formatted default message.
     */
    private var successMessage: String? = null
    /**
     * Handle for the resend request; it is assigned in resentOTPRequest and disposed in onStop.
     */
    private var disposableResendOtp: Disposable? = null
    /**
     * Handle for whichever verify call was sent, either the Aadhaar one or the ABDM one.
     */
    private var disposableVerifyOtp: Disposable? = null
    private var disposableVerifyUser: Disposable? = null
    private var disposableSaveAbha: Disposable? = null
    /**
     * Handle for the mobile-OTP request sent after Aadhaar verification; unlike the handles
     * cleared in onStop, it is disposed only in onDestroy.
     */
    private var disposableAbhaNumberMobile: Disposable? = null
    private var disposableRefreshToken: Disposable? = null
    private lateinit var viewModel: AbdmViewModel
    /**
     * Profile model from the "MODEL" extra, defaulting to an empty Children. It is passed
     * unchanged to every next screen and saved as the login user in the ABHA address flows.
     */
    private var children = Children()
    /**
     * Kept so that onDestroy can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[AbdmViewModel::class.java]
        // Must run before initView, because it fills type, typeValue, successMessage and children
        // from the intent, and initView reads them.
        initToolBar()
        // Sets the icon and prompt for the current type and starts the first 60-second resend
        // lock.
        initView()
        initListener()
    }

    private fun initView() {
        // Types with no branch here keep the icon and title defined in the layout. The phone-style
        // types get a green-tinted call icon, the email types get a blue-tinted mail icon, and the
        // Aadhaar types pass a null tint.
        when (type) {
            "mobile" -> updateDefaultUI(
                R.drawable.ic_baseline_call_24, R.color.soft_green, typeValue,
                "Enter OTP received through ABDM to verify mobile number (%s)"
            )

            "abha-address-mobile" -> {
                updateDefaultUI(
                    R.drawable.ic_baseline_call_24, R.color.soft_green, typeValue,
                    "Enter OTP received through ABDM to verify mobile number (%s)"
                )
            }

            "aadhaar-enrol" -> {
                // With a null tint, updateDefaultUI skips setColorFilter, so no color filter is
                // set on the Aadhaar icon.
                updateDefaultUI(
                    R.drawable.ic_aadhaar, null, typeValue,
                    "Enter OTP received through Aadhaar to verify mobile number (%s)"
                )
            }

            "abha-address-email" -> {
                updateDefaultUI(
                    R.drawable.ic_email_gray_18dp, R.color.blue_border_color, typeValue.toString(),
                    "Enter OTP received through ABDM to verify email id (%s)"
                )
            }

            "email_otp" -> {
                updateDefaultUI(
                    R.drawable.ic_email_gray_18dp, R.color.blue_border_color, typeValue.toString(),
                    "Enter OTP received through ABDM to verify email id (%s)"
                )
            }

            "mobile_otp" -> {
                updateDefaultUI(
                    R.drawable.ic_baseline_call_24, R.color.soft_green, typeValue,
                    "Enter OTP received through ABDM to verify mobile number (%s)"
                )
            }

            "abha-number-mobile" -> {
                updateDefaultUI(
                    R.drawable.ic_baseline_call_24, R.color.soft_green, typeValue,
                    "Enter OTP received through ABDM to verify mobile number (%s)"
                )
            }

            "abha-number-aadhar" -> {
                updateDefaultUI(
                    R.drawable.ic_aadhaar, null, typeValue,
                    "Enter OTP received through Aadhaar to verify mobile number (%s)"
                )
            }
        }
        // Only aadhaar-enrol asks for a separate mobile number. validatedEnterOTP checks that
        // number and the Aadhaar verify request sends it.
        if (type == "aadhaar-enrol") binding.llAadharMobile.visibility = View.VISIBLE
        // Resend stays disabled until this first countdown finishes.
        startCountdownTimer()
    }

    private fun initListener() {
        // Hides the keyboard first so any field error set during validation is not hidden behind
        // it.
        binding.btnVerifyOTP.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this@AbdmVerifyOTPActivity)
            validatedEnterOTP()
        }
        // Resend can only be tapped after the countdown's onFinish re-enables the view.
        binding.tvResendOtp.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this@AbdmVerifyOTPActivity)
            resentOTPRequest()
        }

        // Each box shows a hyphen hint while it is empty and unfocused. The focus helper here and
        // the text watchers below keep that hint in step with focus and content.
        setupHintBehavior(binding.etOne, binding.inputOne, getString(R.string.hyphen))
        setupHintBehavior(binding.etTwo, binding.inputTwo, getString(R.string.hyphen))
        setupHintBehavior(binding.etThree, binding.inputThree, getString(R.string.hyphen))
        setupHintBehavior(binding.etFour, binding.inputFour, getString(R.string.hyphen))
        setupHintBehavior(binding.etFive, binding.inputFive, getString(R.string.hyphen))
        setupHintBehavior(binding.etSix, binding.inputSix, getString(R.string.hyphen))

        // Apply text change listeners to fields
        setupTextWatcher(binding.etOne, binding.inputOne, getString(R.string.hyphen))
        setupTextWatcher(binding.etTwo, binding.inputTwo, getString(R.string.hyphen))
        setupTextWatcher(binding.etThree, binding.inputThree, getString(R.string.hyphen))
        setupTextWatcher(binding.etFour, binding.inputFour, getString(R.string.hyphen))
        setupTextWatcher(binding.etFive, binding.inputFive, getString(R.string.hyphen))
        setupTextWatcher(binding.etSix, binding.inputSix, getString(R.string.hyphen))
        // Focus moves happen in afterTextChanged. TextView calls every watcher's onTextChanged
        // before any afterTextChanged, so the hint update for an edit lands before focus jumps to
        // another box.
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
     * The checks run top to bottom. The first failing check sets an error, focuses the failing box
     * and returns, so no request is sent until every check passes.
     */
    private fun validatedEnterOTP() {
        val otp1 = binding.etOne.text.toString()
        val otp2 = binding.etTwo.text.toString()
        val otp3 = binding.etThree.text.toString()
        val otp4 = binding.etFour.text.toString()
        val otp5 = binding.etFive.text.toString()
        val otp6 = binding.etSix.text.toString()

        when {
            // When all six boxes are empty, the first box gets a separate message instead of the
            // per-box one.
            otp1.isEmpty() && otp2.isEmpty() && otp3.isEmpty() && otp4.isEmpty() && otp5.isEmpty() && otp6.isEmpty() -> {
                binding.etOne.error = getString(R.string.error_otp_number)
                binding.etOne.requestFocus()
                return
            }

            // Reached only when at least one box is filled. The leftmost empty box gets the error
            // and focus.
            otp1.isEmpty() -> {
                binding.etOne.error = getString(R.string.error_please_valid_otp_number)
                binding.etOne.requestFocus()
                return
            }

            otp2.isEmpty() -> {
                binding.etTwo.error = getString(R.string.error_please_valid_otp_number)
                binding.etTwo.requestFocus()
                return
            }

            otp3.isEmpty() -> {
                binding.etThree.error = getString(R.string.error_please_valid_otp_number)
                binding.etThree.requestFocus()
                return
            }

            otp4.isEmpty() -> {
                binding.etFour.error = getString(R.string.error_please_valid_otp_number)
                binding.etFour.requestFocus()
                return
            }

            otp5.isEmpty() -> {
                binding.etFive.error = getString(R.string.error_please_valid_otp_number)
                binding.etFive.requestFocus()
                return
            }

            otp6.isEmpty() -> {
                binding.etSix.error = getString(R.string.error_please_valid_otp_number)
                binding.etSix.requestFocus()
                return
            }

            // Reached only when all six boxes are filled. For aadhaar-enrol the typed mobile must
            // also pass three checks; every other type matches no branch and falls through to
            // sending.
            type == "aadhaar-enrol" -> {
                val mobile = binding.etAadharMobile.text.toString()
                when {
                    mobile.isEmpty() -> {
                        binding.etAadharMobile.error = getString(R.string.mobile_number_required)
                        binding.etAadharMobile.requestFocus()
                        return
                    }
                    // The length is checked before validateMobileNumber, which returns an error
                    // string or null. For example, a 9-digit entry stops here with the
                    // invalid-number message.
                    mobile.length != 10 -> {
                        binding.etAadharMobile.error = getString(R.string.error_invaild_mobile_no)
                        binding.etAadharMobile.requestFocus()
                        return
                    }
                }
                val mobileError = mobile.validateMobileNumber()
                if (mobileError != null) {
                    binding.etAadharMobile.error = mobileError
                    binding.etAadharMobile.requestFocus()
                    return
                }
            }
        }

        // Joins the boxes in order, so boxes 4,0,7,1,2,9 give "407129". prepareVerifyOTPRequest
        // then encrypts this string.
        val otpNumber = otp1 + otp2 + otp3 + otp4 + otp5 + otp6
        prepareVerifyOTPRequest(otpNumber)

    }

    /**
     * Besides setting the toolbar title, this reads the launch extras. The keys match those
     * written by getIntent, and any missing string extra leaves its field null.
     */
    private fun initToolBar() {
        setUpActivityToolBar(binding.header, getString(R.string.verify_otp))
        from = intent?.extras?.getString("from")
        type = intent?.extras?.getString("type")
        typeValue = intent?.extras?.getString("type_value")
        txnId = intent?.extras?.getString("transaction_id")
        successMessage = intent?.extras?.getString("message")
        // Falls back to an empty Children, so children is never null for the screens that follow.
        children = intent?.getParcelableExtra<Children>("MODEL") ?: Children()

    }

    private fun openAbhaCreateActivity() {
        // finish removes this screen from the back stack, so pressing Back on the next screen
        // skips OTP entry.
        startActivity(AbdmProfileDetailsActivity.getIntent(this@AbdmVerifyOTPActivity, from, type, typeValue, txnId, children))
        finish()

    }

    private fun openAbhaAlreadyExitActivity(users: ArrayList<AbdmUser>?, accounts: ArrayList<AbdmUser>?) {
        startActivity(
            AbdmAbhaAlreadyExitActivity.getIntent(
                this@AbdmVerifyOTPActivity, children, from, type, typeValue, users, accounts, txnId
            )
        )
        // Passes the users and accounts lists from the verify response along with the flow extras.
        finish()
    }

    private fun openAbdmAbhaAddressExitActivity(body: AadharOtpVerifyResponse?) {
        startActivity(
            AbdmAbhaAddressExitActivity.getIntent(
                this@AbdmVerifyOTPActivity, children, from, type, typeValue, body?.ABHAProfile, txnId
            )
        )
        finish()
        // The forward transition is started after finish, as in the other Aadhaar-path openers.
        AppAndroidUtils.startFwdAnimation(this@AbdmVerifyOTPActivity)
    }

    private fun openAbhaCreateAddressActivity(body: AadharOtpVerifyResponse?) {
        // Passes the literal "aadhaar-enrol" in the position where the other openers pass from.
        startActivity(
            AbdmCreateAddressActivity.getIntent(
                this@AbdmVerifyOTPActivity, "aadhaar-enrol", type, txnId, body?.ABHAProfile, children
            )
        )
        finish()
        AppAndroidUtils.startFwdAnimation(this@AbdmVerifyOTPActivity)
    }

    private fun openAbdmAbhaNumberMobileActivity(body: AadharOtpVerifyResponse?, message: String?) {
        startActivity(
            AbdmAbhaNumberMobileOtpActivity.getIntent(
                this@AbdmVerifyOTPActivity, children, from, type, typeValue, body?.ABHAProfile, message, txnId
            )
        )
        finish()
        AppAndroidUtils.startFwdAnimation(this@AbdmVerifyOTPActivity)
    }

    // --- Show confirmation dialog before leaving ---
    private fun showCancelDialog() {
        val title = getString(R.string.are_you_sure_you_want_to_exit)
        val message = getString(R.string.you_will_have_to_wait_for_30)

        // Only the positive button is handled, so dismissing the dialog leaves the user on this
        // screen with the timer still running.
        AppAndroidUtils.openAlertDialog(
            this@AbdmVerifyOTPActivity, title, message,
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    backOnLastScreen()
                }
            })
    }

    private fun prepareVerifyOTPRequest(otpValve: String) {
        // The response handlers dismiss the loader; handleAadharVerifyOtpResponse leaves it up
        // while a follow-up mobile OTP request is pending.
        showLoader()

        // The two abha-number types use the Aadhaar helper to encrypt the code, and every other
        // type uses getEncryptedValue.
        val encrypted = when (type) {
            "abha-number-mobile", "abha-number-aadhar" -> ABDMHelper.getEncryptedAadhaarValue(otpValve)
            else -> ABDMHelper.getEncryptedValue(otpValve)
        }

        val otpVerify = OtpMobileVerify(txnId, encrypted)
        // The auth block lists "otp" as the only method and carries txnId with the encrypted code.
        val auth = AuthDataMobileOtpVerify(listOf("otp"), otpVerify)

        // Picks the scope by type. For example, type "mobile" with from "login" gives
        // abha-address-login plus mobile-verify, and any other from gives abha-address-enroll plus
        // mobile-verify. Types not listed throw IllegalArgumentException.
        val scope = when (type) {
            "abha-number" -> listOf("abha-login", "mobile-verify")
            "update_mobile" -> listOf("abha-address-profile", "mobile-verify")
            "mobile" -> if (from == "login") {
                listOf("abha-address-login", "mobile-verify")
            } else {
                listOf("abha-address-enroll", "mobile-verify")
            }
            "update_email" -> listOf("abha-address-profile", "email-verify")
            "abha-address-mobile" -> listOf("abha-address-login", "mobile-verify")
            "aadhaar-enrol" -> listOf("abha-enrollment")
            "abha-address-email" -> listOf("abha-address-login", "email-verify")
            "abha-address" -> listOf("abha-login", "aadhaar-verify")
            "abha-number-aadhar" -> listOf("abha-login", "aadhaar-verify")
            "abha-number-mobile" -> listOf("abha-login", "mobile-verify")
            else -> throw IllegalArgumentException("Invalid type: $type")
        }

        val requestOTP = MobileOtpVerify(scope, auth)

        // aadhaar-enrol builds its own request body, sends it to the HIP service and returns
        // early, so the scope-based request above is not sent for it.
        if (type == "aadhaar-enrol") {
            val aadhaarOTP = ABDMHelper.getEncryptedAadhaarValue(otpValve)
            // The Aadhaar body carries the current ISO timestamp, txnId, the OTP encrypted with
            // the Aadhaar helper and the mobile as typed.
            val aadharOtpVerify = AadharOtpVerifyAuth(
                listOf("otp"), AadharOtpVerify(
                    AppDateTimeUtils.getCurrentDateInISOFormat(), txnId, aadhaarOTP, binding.etAadharMobile.text.toString()
                )
            )
            // Adds a consent block with the code "abha-enrollment" and version "1.4".
            val requestAadharOtpVerifyRequest = AadharOtpVerifyRequest(
                aadharOtpVerify, AadharOtpVerifyConsent("abha-enrollment", "1.4")
            )
            disposableVerifyOtp = AbdmApiClient.createHipService(AbdmInterface::class.java)
                .postAadharOtpVerify(requestAadharOtpVerifyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleAadharVerifyOtpResponse(it) }, { handleApiError(it) })
            return
        }

        // The value of from chooses between the login and enrolment verify endpoints; both share
        // one response handler.
        val call = if (from == "login") {
            AbdmApiClient.createService(AbdmInterface::class.java).postLoginVerifyOtp(requestOTP)
        } else {
            AbdmApiClient.createService(AbdmInterface::class.java).postMobileOtpVerify(requestOTP)
        }
        disposableVerifyOtp = call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleVerifyOtpResponse(it) }, { handleApiError(it) })

    }

    private fun handleAadharVerifyOtpResponse(result: Response<AadharOtpVerifyResponse>) {
        // Only an empty authResult string is excluded here. Inside the when, "failed" shows an
        // error and every other value, null included, takes the success path.
        if (result.isSuccessful && result.body()?.authResult != "") {
            when (result.body()?.authResult) {
                "failed" -> {
                    dismissLoader()
                    val errorMessage = result.body()?.message
                    // A server message containing "OTP validation failed" is replaced by the app's
                    // own correct-OTP prompt; any other message is shown as sent.
                    if (errorMessage != null && errorMessage.contains("OTP validation failed")) {
                        showToast(getString(R.string.please_enter_correct_otp))
                    } else {
                        showToast(errorMessage)
                    }
                }
                else -> {
                    // txnId and both tokens are saved before branching, so the follow-up mobile
                    // OTP request and the next screens can use them.
                    txnId = result.body()?.txnId
                    SharedPreferenceManager.saveAbdmXAuthToken(result.body()?.tokens?.token)
                    SharedPreferenceManager.saveAbdmRefreshAuthToken(result.body()?.tokens?.refreshToken)
                    // isNew false takes the existing-account path. The typed mobile is compared
                    // with the profile mobile by exact string equality, so any formatting
                    // difference counts as a mismatch and triggers a mobile OTP.
                    if (result.body()?.isNew == false) {
                        val typedMobile = binding.etAadharMobile.text.toString()
                        val profileMobile = result.body()?.ABHAProfile?.mobile
                        if (typedMobile == profileMobile) {
                            dismissLoader()
                            openAbdmAbhaAddressExitActivity(result.body())
                        } else {
                            // The loader stays up here; updateAbhaNumberMobileOtpResponse
                            // dismisses it when the mobile OTP request returns.
                            callSentAbhaNumberMobileOtp(result)
                        }
                    } else {
                        // New accounts run the same mobile test. A match goes straight to address
                        // creation.
                        val typedMobile = binding.etAadharMobile.text.toString()
                        val profileMobile = result.body()?.ABHAProfile?.mobile
                        if (typedMobile == profileMobile) {
                            openAbhaCreateAddressActivity(result.body())
                        } else {
                            callSentAbhaNumberMobileOtp(result)
                        }
                    }
                }
            }
        } else if (result.code() == 422) {
            dismissLoader()
            showToast(getString(R.string.please_enter_correct_otp))
        } else {
            dismissLoader()
            val apiError = ErrorUtils.parseErrorBody(result.errorBody())
            // Uses the generic error string when the parsed message is null or empty.
            val message = apiError?.message.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.error_something_went_wrong)
            showToast(message)
        }
    }

    /**
     * Requests an OTP for the typed mobile using the txnId just saved from the Aadhaar verify
     * response. The Aadhaar response is carried into the callback so the next screen still gets
     * its profile.
     */
    private fun callSentAbhaNumberMobileOtp(result: Response<AadharOtpVerifyResponse>) {
        val typedMobile = binding.etAadharMobile.text.toString()
        val encryptedMobile = ABDMHelper.getEncryptedAadhaarValue(typedMobile)
        // The scope is abha-enrol plus mobile-verify, the login hint is "mobile", and the OTP
        // system is "abdm".
        val requestMobileOtp =
            AadhaarMobileOtp(listOf("abha-enrol", "mobile-verify"), "mobile", encryptedMobile, "abdm", txnId)

        disposableAbhaNumberMobile =
        AbdmApiClient.createHipService(AbdmInterface::class.java).postAadhaarMobileOtpRequest(requestMobileOtp)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateAbhaNumberMobileOtpResponse(it, result, typedMobile) }, ::handleApiError)

    }

    private fun updateAbhaNumberMobileOtpResponse(
        result: Response<MobileOtpResponse>,
        aadhaarVerifyResponse: Response<AadharOtpVerifyResponse>?,
        typedMobile: String
    ) {
        // Dismissed first because both branches end in a toast or navigation.
        dismissLoader()
        if (result.isSuccessful) {
            // These assignments must come before the opener below: the new txnId replaces the
            // Aadhaar one, and typeValue becomes the typed mobile, and both are passed to the next
            // screen.
            txnId = result.body()?.txnId
            typeValue = typedMobile
            showToast(result.body()?.message)
            openAbdmAbhaNumberMobileActivity(aadhaarVerifyResponse?.body(), result.body()?.message)
        } else {
            val apiError = ErrorUtils.parseErrorBody(result.errorBody())
            val message = apiError?.message.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.error_something_went_wrong)
            showToast(message)
        }
    }

    private fun handleVerifyOtpResponse(result: Response<MobileOtpVerifyResponse>) {
        // Dismissed up front because every branch below ends in a toast or navigation.
        dismissLoader()
        if (result.isSuccessful && result.body()?.authResult != "") {
            when (result.body()?.authResult) {
                "failed" -> showToast(result.body()?.message)
                else -> {
                    txnId = result.body()?.txnId
                    showToast(result.body()?.message)
                    // ABHA address logins finish here. Tokens, the Children profile and a
                    // logged-in flag are saved before the card screen opens.
                    if (type == "abha-address-email" || type == "abha-address-mobile") {
                        SharedPreferenceManager.saveAbdmXAuthToken(result.body()?.tokens?.token)
                        SharedPreferenceManager.saveAbdmRefreshAuthToken(result.body()?.tokens?.refreshToken)
                        SharedPreferenceManager.saveAbhaLoginUser(children)
                        SharedPreferenceManager.saveAbhaLoginStatus(true)
                        openMyAbhaCardActivity(children)
                    } else {
                        SharedPreferenceManager.saveAbdmXAuthToken(result.body()?.tokens?.token)
                        SharedPreferenceManager.saveAbdmRefreshAuthToken(result.body()?.tokens?.refreshToken)
                        // A null or empty users list counts as no existing account and opens
                        // profile creation. Otherwise the users and accounts go to the
                        // already-exists screen.
                        if (result.body()?.users.isNullOrEmpty()) {
                            openAbhaCreateActivity()
                        } else {
                            openAbhaAlreadyExitActivity(result.body()?.users, result.body()?.accounts)
                        }
                    }
                }
            }
        } else if (result.code() == 422) {
            showToast(getString(R.string.please_enter_correct_otp))
        } else {
            val apiError = ErrorUtils.parseErrorBody(result.errorBody())
            val message = apiError?.message.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.error_something_went_wrong)
            showToast(message)
        }
    }

    private fun resentOTPRequest() {
        showLoader()
        // The two abha-number types and aadhaar-enrol encrypt typeValue with the Aadhaar helper;
        // all other types use getEncryptedValue.
        val encryptedTypeValue =
            if (type == "abha-number-mobile" || type == "abha-number-aadhar" || type == "aadhaar-enrol") {
                ABDMHelper.getEncryptedAadhaarValue(typeValue)
            } else {
                ABDMHelper.getEncryptedValue(typeValue)
            }
        // Mirrors the verify scopes, except that aadhaar-enrol uses "abha-enrol" here. Types not
        // listed throw IllegalArgumentException.
        val scope: List<String> = when (type) {
            "abha-number" -> listOf("abha-login", "mobile-verify")
            "update_mobile" -> listOf("abha-address-profile", "mobile-verify")
            "mobile" -> {
                if (from == "login") {
                    listOf("abha-address-login", "mobile-verify")
                } else {
                    listOf("abha-address-enroll", "mobile-verify")
                }
            }
            "update_email" -> listOf(
                "abha-address-profile",
                "email-verify"
            )
            "abha-address-mobile" -> listOf(
                "abha-address-login",
                "mobile-verify"
            )
            "aadhaar-enrol" -> listOf("abha-enrol")
            "abha-address-email" -> listOf(
                "abha-address-login",
                "email-verify"
            )
            "abha-number-aadhar", "abha-address" -> listOf(
                "abha-login",
                "aadhaar-verify"
            )
            "abha-number-mobile" -> listOf("abha-login", "mobile-verify")
            else -> throw IllegalArgumentException("Invalid type: $type")
        }

        // Tells the server what kind of identifier typeValue is. For example, abha-address-mobile
        // sends "abha-address", and both abha-number types send "abha-number".
        val loginHint: String = when (type) {
            "abha-number" -> "abha-number"
            "update_mobile" -> "mobile-number"
            "mobile" -> "mobile-number"
            "update_email" -> "email"
            "abha-address-mobile" -> "abha-address"
            "aadhaar-enrol" -> "aadhaar"
            "abha-address-email" -> "abha-address"
            "abha-number-aadhar", "abha-number-mobile" -> "abha-number"
            "abha-address" -> "abha-number"
            else -> throw java.lang.IllegalArgumentException("Invalid type: $type")
        }
        // The fourth argument names the OTP system: "aadhaar" for abha-number-aadhar, abha-address
        // and aadhaar-enrol, and "abdm" otherwise. For example, abha-address-email is sent with
        // getEncryptedValue, the scope abha-address-login plus email-verify, the hint
        // "abha-address" and the system "abdm".
        val requestOtp = MobileOtp(
            scope, loginHint, encryptedTypeValue, when (type) {
                "abha-number-aadhar", "abha-address", "aadhaar-enrol" -> "aadhaar"
                else -> "abdm"
            }
        )

        when (type) {
            "update_mobile", "update_email" -> {
                // Profile updates go to the profile endpoint with the saved x-auth token as a
                // Bearer header.
                disposableResendOtp =
                AbdmApiClient.createService(AbdmInterface::class.java)
                    .postLoginProfileRequestOtp("Bearer " + SharedPreferenceManager.getAbdmXAuthToken(), requestOtp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleResendOtpResponse(it) }, { handleApiError(it) })
            }
            "aadhaar-enrol" -> {
                // aadhaar-enrol resends through the HIP service and needs no token header.
                disposableResendOtp = AbdmApiClient.createHipService(AbdmInterface::class.java)
                    .postMobileOtpRequest(requestOtp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleResendOtpResponse(it) }, { handleApiError(it) })
            }
            else -> {
                // Other types pick the login or enrolment OTP endpoint from the value of from.
                val call = if (from == "login") {
                    AbdmApiClient.createService(AbdmInterface::class.java).postLoginRequestOtp(requestOtp)
                } else {
                    AbdmApiClient.createService(AbdmInterface::class.java).postMobileOtpRequest(requestOtp)
                }
                disposableResendOtp = call
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleResendOtpResponse(it) }, { handleApiError(it) })
            }
        }
    }

    private fun handleResendOtpResponse(result: Response<MobileOtpResponse>) {
        dismissLoader()
        // On success this restarts the 60-second lock, clears the boxes and replaces txnId, so the
        // next verify uses the new transaction. A failure leaves the boxes and resend state as
        // they were.
        if (result.isSuccessful) {
            startCountdownTimer()
            clearOtpFields()
            txnId = result.body()?.txnId
            showToast(result.body()?.message)
        } else {
            showToast(ErrorUtils.parseError(result).message)
        }
    }

    // --- Setup hint behavior on focus/blur ---
    private fun setupHintBehavior(editText: EditText, textInputLayout: TextInputLayout, defaultHint: String) {
        // Focus clears the hint. Losing focus keeps the current hint if the box has text and
        // restores the hyphen otherwise; because the text watcher already blanked the hint for
        // filled boxes, a filled box stays without a hint.
        editText.setOnFocusChangeListener { _, hasFocus ->
            textInputLayout.hint =
                if (hasFocus) "" else if (!editText.text.isNullOrEmpty()) textInputLayout.hint else defaultHint
        }
    }

    private fun setupTextWatcher(editText: EditText, textInputLayout: TextInputLayout, defaultHint: String) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A non-empty box shows no hint, and emptying a box brings the hyphen back.
                textInputLayout.hint = if (s?.isNotEmpty() == true) "" else defaultHint
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // Input fields are expected in order: etOne through etSix
    private fun setupEditTextFocusChange(vararg editTexts: EditText) {
        // Each listener captures its own index i, which it uses to reach the neighbouring boxes.
        // Clearing the first box or filling a middle box only moves focus, and filling the last
        // box hides the keyboard instead.
        for (i in editTexts.indices) {
            editTexts[i].addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    if (s.isNullOrEmpty() && i > 0) {
                        // If text is removed and not the first field, move to the previous field
                        editTexts[i - 1].requestFocus()
                    } else if (s?.isNotEmpty() == true && i < editTexts.size - 1) {
                        // If text is entered and not the last field, move to the next field
                        editTexts[i + 1].requestFocus()
                    } else if (s?.isNotEmpty() == true && i == editTexts.size - 1) {
                        // The last field is filled, so hide the keyboard
                        AppAndroidUtils.hideKeyboard(this@AbdmVerifyOTPActivity)
                    }
                }
            })
        }
    }

    /**
     * Sets the type icon and, when a tint is given, applies it with SRC_IN. It then sets the title
     * from successMessage if present, or otherwise from the template.
     */
    private fun updateDefaultUI(@DrawableRes iconRes: Int, @ColorRes tintColorRes: Int?, typeValue: String?, defaultMessage: String) {
        binding.ivType.setImageResource(iconRes)
        tintColorRes?.let {
            val color = ContextCompat.getColor(this, it)
            binding.ivType.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        val displayMessage = if (!successMessage.isNullOrEmpty()) {
            successMessage
        } else {
            // For example, typeValue "9876543210" passes "+91 9876543210" to formatMobileNumber,
            // and the result fills the %s. Email types fill the %s with typeValue as is.
            String.format(
                defaultMessage,
                if (type == "abha-address-email" || type == "email_otp") typeValue
                else AppCommonUtils.formatMobileNumber("+91 $typeValue")
            )
        }

        binding.tvTitle.text = displayMessage
    }

    /**
     * Disables resend and greys it out, then counts down 60 seconds; onFinish re-enables resend.
     */
    private fun startCountdownTimer() {
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.setTextColor(
            ContextCompat.getColor(this@AbdmVerifyOTPActivity, R.color.defaultAppTextColor)
        )

        // Ticks once per second. Integer division drops the remainder, so 42,700 ms left shows
        // "Expires in 42 sec".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.tvExpiresTimer.text = "Expires in $seconds sec"
            }

            override fun onFinish() {
                // Clears the expiry text and turns resend back on in the highlighted color.
                binding.tvExpiresTimer.text = ""
                binding.tvResendOtp.isEnabled = true
                binding.tvResendOtp.setTextColor(ContextCompat.getColor(this@AbdmVerifyOTPActivity, R.color.prescription))
            }
        }
        countDownTimer?.start()
    }

    /**
     * Each setText("") fires the focus-chaining watcher, which moves focus back one box; clearing
     * etSix leaves focus on etFive. The final requestFocus puts the cursor back on the first box.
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

    private fun backOnLastScreen() {
        // Calls the super method directly because the override below opens the dialog; calling
        // onBackPressed here would open it again.
        super.onBackPressed()
        startBackAnimation(this@AbdmVerifyOTPActivity)
    }

    override fun onBackPressed() {
        // Back always asks for confirmation before leaving.
        showCancelDialog()
    }

    /**
     * Pending requests are disposed so their callbacks do not touch views once the screen is
     * stopped. The timer keeps running while stopped and is cancelled at destroy.
     */
    override fun onStop() {
        dismissLoader()
        disposableResendOtp?.dispose()
        disposableVerifyOtp?.dispose()
        disposableVerifyUser?.dispose()
        disposableSaveAbha?.dispose()
        disposableRefreshToken?.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        // The mobile-OTP request handle is disposed only here, together with cancelling the
        // countdown.
        disposableAbhaNumberMobile?.dispose()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * The extra keys must match those read in initToolBar. children is stored as a Parcelable
         * and read back with getParcelableExtra.
         */
        fun getIntent(
            activity: Activity, from: String?, type: String?, typeValue: String?, txnId: String?, message: String?, children: Children
        ): Intent {
            val intent = Intent(activity, AbdmVerifyOTPActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("type", type)
            intent.putExtra("type_value", typeValue)
            intent.putExtra("transaction_id", txnId)
            intent.putExtra("message", message)
            intent.putExtra("MODEL", children)
            return intent
        }
    }
}

/*
 * Runs the ABDM login or registration screen. It reads `from`, `type` and a `Children` model from
 * the launching intent and shows the input section for an ABHA address, an ABHA number or a mobile
 * number. On Continue the input is checked for the current `type`. The screen then either requests
 * an OTP and opens `AbdmVerifyOTPActivity` with the returned transaction id, or, for password
 * login, runs an address search followed by a password-verify call that stores tokens and opens
 * the ABHA card screen. The validators can overwrite `type` before an OTP request, so the value
 * passed on names the OTP option chosen. Network calls subscribe on the io scheduler and deliver
 * on the main thread, and their disposables are released in `onStop`.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmLoginRegisterBinding
import com.soldarel.connect.model.abdm.AbhaAddressResponse
import com.soldarel.connect.model.abdm.AbhaAddressSearch
import com.soldarel.connect.model.abdm.MobileOtp
import com.soldarel.connect.model.abdm.MobileOtpResponse
import com.soldarel.connect.model.abdm.MobileOtpVerifyResponse
import com.soldarel.connect.model.abdm.PasswordVerify
import com.soldarel.connect.model.abdm.PasswordVerifyAuthData
import com.soldarel.connect.model.abdm.PasswordVerifyRequest
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import com.soldarel.connect.util.extension.validateABHANumber
import com.soldarel.connect.util.extension.validateMobileNumber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AbdmLoginRegisterActivity : BaseActivity() {
    /**
     * Flow selector taken from the intent; compared with "login" and "register" to pick titles and
     * extra views, and with "login" and several other values to pick the OTP endpoint.
     */
    private var from: String? = null
    /**
     * Input mode taken from the intent, such as "mobile" or "abha-address"; the validators may
     * replace it with a more specific value such as "abha-address-email" before an OTP request.
     */
    private var type: String? = null
    lateinit var binding: ActivityAbdmLoginRegisterBinding
    /**
     * Saved user profile; only its mobile number is used, to prefill the mobile field.
     */
    private var userData = Data()
    /**
     * Each disposable holds one in-flight request so `onStop` can cancel it.
     */
    private var disposableSendOtp: Disposable? = null
    private var disposableSearch: Disposable? = null
    private var disposablePasswordLogin: Disposable? = null
    /**
     * Parcelled model passed on to the register and OTP screens and saved as the logged-in ABHA
     * user after a password login.
     */
    private var children = Children()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmLoginRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)
        // `initToolBar` must run before `initView`, because it is what fills `from` and `type`,
        // which `initView` reads.
        initToolBar()
        initView()
        initListener()
    }

    private fun initView() {
        binding.etMobile.setText(userData.mobile)
        // The consent checkboxes, privacy view and create-new link appear only in the register
        // flow. A null `from` matches neither "register" nor "login", so it gets the register
        // titles below without these extra views.
        if (from.equals("register")) {
            binding.cbAuthoriseAbha.visibility = View.VISIBLE
            binding.cbLinkMyHealth.visibility = View.VISIBLE
            binding.viewPrivacy.visibility = View.VISIBLE
            binding.llCreateNewAbhaNumber.visibility = View.VISIBLE
        }
        // A `type` that is not listed here changes no section's visibility.
        when (type) {
            "abha-address" -> {
                if (from.equals("login")) {
                    setUpActivityToolBar(binding.header, getString(R.string.login_with_abha_address))
                } else
                    setUpActivityToolBar(
                        binding.header,
                        getString(R.string.register_with_abha_address)
                    )
                binding.ivType.setImageResource(R.drawable.ic_create_abha_card)
                binding.tvTitle.visibility = View.GONE
                binding.llAbhaAddress.visibility = View.VISIBLE
            }

            "abha-number" -> {
                if (from.equals("login")) {
                    setUpActivityToolBar(binding.header, getString(R.string.login_with_abha_number))
                } else
                    setUpActivityToolBar(
                        binding.header,
                        getString(R.string.register_with_abha_number)
                    )
                binding.ivType.setImageResource(R.drawable.ic_create_abha_card)
                binding.tvTitle.visibility = View.GONE
                binding.llAbhaNumber.visibility = View.VISIBLE
            }

            "mobile" -> {
                if (from.equals("login")) {
                    setUpActivityToolBar(binding.header, getString(R.string.login_with_mobile_number))
                }else
                    setUpActivityToolBar(binding.header, getString(R.string.register_with_mobile_number))

                binding.ivType.setImageResource(R.drawable.ic_baseline_call_24)
                // The call icon is tinted green; the ABHA card icons in the other branches keep
                // their own colours.
                val color = ContextCompat.getColor(this, R.color.soft_green)
                binding.ivType.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                binding.tvTitle.setText(getString(R.string.abdm_will_send_you_a_6_digit_code))
                binding.llMobile.visibility = View.VISIBLE
            }

        }
    }

    private fun initListener() {
        binding.btnContinue.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // The specific values such as "abha-number-mobile" are listed because the validators
            // overwrite `type`, and a second tap must still reach the same validator.
            when (type) {
                "abha-number",
                "abha-number-aadhar",
                "abha-number-mobile" -> validatedAbhaNumber()

                "mobile" -> validatedMobile()
                "abha-address",
                "abha-address-mobile",
                "abha-address-email" -> validatedAbhaAddress()
            }
        }
        // Switches to the registration screen and closes this one, so Back does not return here.
        binding.llCreateNewAbhaNumber.setOnClickListener {
            startActivity(AbdmRegisterActivity.getIntent(this, children))
            finish()
            AppAndroidUtils.startFwdAnimation(this)
        }
        // Password mode shows the password field and hides the OTP channel choices; OTP mode does
        // the reverse.
        binding.rGAbhaAddressLoginOption.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rbAbhaAddressPassword -> {
                    binding.tILPassword.visibility = View.VISIBLE
                    binding.tvEnterYourPassword.visibility = View.VISIBLE

                    binding.tvValidateUsing.visibility = View.GONE
                    binding.rGValidateOptions.visibility = View.GONE
                }

                R.id.rbAbhaAddressOTP -> {
                    binding.tILPassword.visibility = View.GONE
                    binding.tvEnterYourPassword.visibility = View.GONE

                    binding.tvValidateUsing.visibility = View.VISIBLE
                    binding.rGValidateOptions.visibility = View.VISIBLE
                }
            }
        }
        // Four boxes that together hold one ABHA number.
        val editTexts =
            listOf(
                binding.etAbhaNumberOne,
                binding.etAbhaNumberTwo,
                binding.etAbhaNumberThree,
                binding.etAbhaNumberFour
            )

        editTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The first box takes 2 digits and the others take 4, for 2+4+4+4 = 14 digits
                    // in all. Filling a box moves focus forward, and filling the last box hides
                    // the keyboard; deleting text never moves focus back.
                    val boxLength = if (index == 0) 2 else 4
                    if (editText.length() == boxLength) {
                        if (index < editTexts.size - 1) {
                            editTexts[index + 1].requestFocus()
                        } else {
                            AppAndroidUtils.hideKeyboard(this@AbdmLoginRegisterActivity)

                        }
                    }
                }
            })
        }

    }

    /**
     * Checks run in order: empty, then exact length 10, then the extension validator. Only a
     * number that passes all three, for example a 10-digit entry, leads to an OTP request, and
     * only when the network is reported available. "98765" stops at the length check.
     */
    private fun validatedMobile() {
        val mobileNumber = binding.etMobile.text.toString().trim()
        if (mobileNumber.isEmpty()) {
            binding.etMobile.error = getString(R.string.mobile_number_required)
            binding.etMobile.requestFocus()
        } else if (mobileNumber.length != 10) {
            binding.etMobile.error = getString(R.string.error_invaild_mobile_no)
            binding.etMobile.requestFocus()
        } else {
            val mobileError = mobileNumber.validateMobileNumber()
            if (mobileError != null) {
                binding.etMobile.error = mobileError
                binding.etMobile.requestFocus()
            } else {
                if (AppAndroidUtils.isNetWorkAvailable()) {
                    prepareSendOtpRequest(mobileNumber)
                }
            }
        }
    }

    private fun validatedAbhaAddress() {
        val enteredAbhaAddress = binding.etAbhaAddress.text.toString().trim()
        if (enteredAbhaAddress.isEmpty()) {
            binding.etAbhaAddress.error = getString(R.string.abha_address_is_required)
            binding.etAbhaAddress.requestFocus()
        } else {
            // The fixed suffix is appended to the entered address. Both the password and OTP
            // branches work with this suffixed form.
            val finalAbhaAddress = enteredAbhaAddress + "@sbx"
            val encryptedLoginValue: String = ABDMHelper.getEncryptedValue(finalAbhaAddress)
            // Password login sends the plain address to the search call. The password is encrypted
            // only later, inside the verify request.
            if (binding.rbAbhaAddressPassword.isChecked) {
                //Password login
                val userPassword = binding.etPassword.text.toString();
                if (userPassword.isEmpty()) {
                    binding.etPassword.error = getString(R.string.password_is_required)
                    binding.etPassword.requestFocus()
                } else {
                    callAbhaAddressSearchAPI(finalAbhaAddress, userPassword)
                }
            } else if (binding.rbAbhaAddressEmailOTP.isChecked || binding.rbAbhaAddressMobileOTP.isChecked) {
                // `type` is rewritten so the OTP screen knows which channel was used. If both
                // channel options were checked, the mobile block runs second and its body is the
                // one sent.
                var requestOTPBody = MobileOtp()
                if (binding.rbAbhaAddressEmailOTP.isChecked) {
                    type = "abha-address-email"
                    requestOTPBody = MobileOtp(
                        listOf("abha-address-login", "email-verify"),
                        "abha-address",
                        encryptedLoginValue, "abdm"
                    )
                }
                if (binding.rbAbhaAddressMobileOTP.isChecked) {
                    type = "abha-address-mobile"
                    requestOTPBody = MobileOtp(
                        listOf("abha-address-login", "mobile-verify"),
                        "abha-address",
                        encryptedLoginValue, "abdm"
                    )
                }
                if (AppAndroidUtils.isNetWorkAvailable()) {
                    callSentOTPApi(requestOTPBody, finalAbhaAddress)
                }
            } else
                showToast(getString(R.string.please_select_otp_options))
        }
    }

    private fun callAbhaAddressSearchAPI(enteredAbhaAddress: String, userPassword: String) {
        // The loader shown here is dismissed by the response handlers. On success it stays up
        // across the follow-up password call.
        showLoader()
        val passwordSearch =
            AbhaAddressSearch(enteredAbhaAddress)
        val request =
            AbdmApiClient.createService(AbdmInterface::class.java).postLoginSearch(passwordSearch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        disposableSearch = request.subscribe({ response ->
            handleLoginSearchResponse(enteredAbhaAddress, userPassword, response)
        }, { error ->
            handleApiError(error)
        })
    }

    private fun handleLoginSearchResponse(
        enteredAbhaAddress: String,
        userPassword: String,
        response: Response<AbhaAddressResponse>
    ) {
        // Only the HTTP status is checked; the search result body is not read. A success chains
        // straight into password verification with the address and the encrypted password.
        if (response.isSuccessful) {
            callLoginWithPasswordApi(
                PasswordVerifyRequest(
                    listOf("abha-address-login", "password-verify"),
                    PasswordVerifyAuthData(
                        listOf("password"),
                        PasswordVerify(
                            enteredAbhaAddress,
                            ABDMHelper.getEncryptedValue(userPassword)
                        )
                    )
                )
            )
        } else {
            dismissLoader()
            // Prefers the message parsed from the error body and falls back to a generic string
            // when that message is null or empty.
            val errorResponse: ErrorUtils.ErrorResponse? = ErrorUtils.parseErrorBody(response.errorBody())
            val errorMessage =
                if (!errorResponse?.message.isNullOrEmpty()) errorResponse?.message
                else getString(R.string.error_something_went_wrong)
            showToast(errorMessage)
        }
    }

    private fun callLoginWithPasswordApi(passwordVerifyRequest: PasswordVerifyRequest) {
        val request = AbdmApiClient.createService(AbdmInterface::class.java)
            .postLoginWithPasswordVerify(passwordVerifyRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposablePasswordLogin = request.subscribe({ response ->
            handlePasswordLoginResponse(response)
        }, { error ->
            handleApiError(error)
        })
    }

    private fun handlePasswordLoginResponse(response: Response<MobileOtpVerifyResponse>) {
        dismissLoader()
        // An empty `authResult` is handled on the error-body path. "failed" shows the server's
        // message, and any other value counts as a successful login.
        if (response.isSuccessful && response.body()?.authResult != "") {
            if (response.body()?.authResult == "failed") {
                showToast(response.body()?.message)
            } else {
                // The tokens, the user model and the login flag are all saved before the card
                // screen opens, so that screen can read them.
                SharedPreferenceManager.saveAbdmXAuthToken(response.body()?.tokens?.token)
                SharedPreferenceManager.saveAbdmRefreshAuthToken(response.body()?.tokens?.refreshToken)
                SharedPreferenceManager.saveAbhaLoginUser(children)
                SharedPreferenceManager.saveAbhaLoginStatus(true)
                openMyAbhaCardActivity(children)
            }
        } else {
            val errorResponse: ErrorUtils.ErrorResponse? = ErrorUtils.parseErrorBody(response.errorBody())
            val errorMessage =
                if (!errorResponse?.message.isNullOrEmpty()) errorResponse?.message
                else getString(R.string.error_something_went_wrong)
            showToast(errorMessage)
        }
    }

    private fun validatedAbhaNumber() {
        val abhaNumberOne = binding.etAbhaNumberOne.text.toString().trim()
        val abhaNumberTwo = binding.etAbhaNumberTwo.text.toString().trim()
        val abhaNumberThree = binding.etAbhaNumberThree.text.toString().trim()
        val abhaNumberFour = binding.etAbhaNumberFour.text.toString().trim()
        // Joined with dashes, for example "12-3456-7890-1234", and this dashed form is what the
        // validator checks and what is sent on.
        val abhaNumber =
            abhaNumberOne + "-" + abhaNumberTwo + "-" + abhaNumberThree + "-" + abhaNumberFour
        // The first empty box gets the error and the focus; the later boxes are not checked until
        // it is filled.
        if (abhaNumberOne.isEmpty()) {
            binding.etAbhaNumberOne.error = getString(R.string.abha_number_is_required)
            binding.etAbhaNumberOne.requestFocus()

        } else if (abhaNumberTwo.isEmpty()) {
            binding.etAbhaNumberTwo.error = getString(R.string.abha_number_is_required)
            binding.etAbhaNumberTwo.requestFocus()

        } else if (abhaNumberThree.isEmpty()) {
            binding.etAbhaNumberThree.error = getString(R.string.abha_number_is_required)
            binding.etAbhaNumberThree.requestFocus()

        } else if (abhaNumberFour.isEmpty()) {
            binding.etAbhaNumberFour.error = getString(R.string.abha_number_is_required)
            binding.etAbhaNumberFour.requestFocus()
        } else {
            val abhaNumberError = abhaNumber.validateABHANumber()
            if (abhaNumberError != null) {
                // A format error from the validator is always shown on the last box.
                binding.etAbhaNumberFour.error = abhaNumberError
                binding.etAbhaNumberFour.requestFocus()
            } else {
                // This is a two-tap flow. The first valid Continue only reveals the validate-using
                // options, and the next tap sends the OTP for the checked option.
                if (binding.llAbhaNumberValidateUsing.visibility == View.VISIBLE) {
                    // The dashed number is encrypted with the Aadhaar helper for both the Aadhaar
                    // and the mobile option.
                    val encryptedAadhaarValue: String = ABDMHelper.getEncryptedAadhaarValue(abhaNumber)
                    var requestOTPBody = MobileOtp()
                    if (binding.rbAbhaNoAadharOtp.isChecked) {
                        type = "abha-number-aadhar"
                        requestOTPBody = MobileOtp(
                            listOf("abha-login", "aadhaar-verify"),
                            "abha-number", encryptedAadhaarValue, "aadhaar"
                        )
                    }
                    if (binding.rbAbhaNoMobileOtp.isChecked) {
                        type = "abha-number-mobile"
                        requestOTPBody = MobileOtp(
                            listOf("abha-login", "mobile-verify"),
                            "abha-number", encryptedAadhaarValue, "abdm"
                        )
                    }
                    if (AppAndroidUtils.isNetWorkAvailable()) {
                        callSentOTPApi(requestOTPBody, abhaNumber)
                    }
                } else
                    binding.llAbhaNumberValidateUsing.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds an OTP body from `type` and `from`. For example, `type` "mobile" with `from`
     * "register" gives methods ["abha-address-enroll","mobile-verify"], label "mobile-number" and
     * last argument "abdm". A `type` outside the listed values throws IllegalArgumentException.
     */
    private fun prepareSendOtpRequest(inputValue: String) {
        val encryptedValue: String = ABDMHelper.getEncryptedValue(inputValue)
        val authMethods =
            when (type) {
                "abha-number" -> listOf("abha-login", "mobile-verify")
                "mobile" -> if (from == "login") listOf(
                    "abha-address-login",
                    "mobile-verify"
                ) else listOf("abha-address-enroll", "mobile-verify")

                "abha-address-mobile" -> listOf("abha-address-login", "mobile-verify")
                "abha-address-email" -> listOf("abha-address-login", "email-verify")
                "abha-address" -> listOf("abha-login", "aadhaar-verify")
                "abha-number-aadhar" -> listOf("abha-login", "aadhaar-verify")
                "abha-number-mobile" -> listOf("abha-login", "mobile-verify")
                else -> throw IllegalArgumentException("Invalid type: $type")
            }

        var value = when (type) {
            "abha-number" -> "abha-number"
            "mobile" -> "mobile-number"
            "abha-address-mobile" -> "abha-address"
            "abha-address-email" -> "abha-address"
            "abha-address" -> "abha-number"
            "abha-number-aadhar" -> "abha-number"
            "abha-number-mobile" -> "abha-number"
            else -> throw IllegalArgumentException("Invalid type: $type")
        }

        // The last argument is "aadhaar" only for "abha-address" and "abha-number-aadhar", and
        // "abdm" for every other type.
        val requestOTPBody = MobileOtp(
            authMethods,
            value,
            encryptedValue,
            if (type == "abha-address" || type == "abha-number-aadhar") "aadhaar" else "abdm"
        )

        // The unencrypted input is passed along so the OTP screen receives the readable value.
        callSentOTPApi(requestOTPBody, inputValue)
    }

    private fun callSentOTPApi(requestOTPBody: MobileOtp, inputValue: String) {
        showLoader()
        // `from` equal to "login" or one of the four listed values uses the login OTP endpoint.
        // Anything else, for example "register", uses `postMobileOtpRequest`.
        val request = if (from == "login" || from == "abha-number-aadhar" || from == "abha-number-mobile"
            || from == "abha-address-email" || from == "abha-address-mobile") {
            AbdmApiClient.createService(AbdmInterface::class.java).postLoginRequestOtp(requestOTPBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            AbdmApiClient.createService(AbdmInterface::class.java)
                .postMobileOtpRequest(requestOTPBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        disposableSendOtp = request.subscribe({ response ->
            handleOtpResponse(response, inputValue)
        }, { error ->
            handleApiError(error)
        })
    }


    private fun handleOtpResponse(response: Response<MobileOtpResponse>, inputValue: String) {
        dismissLoader()
        if (response.isSuccessful) {
            // On success the server message is shown, then the transaction id and message are
            // handed to the OTP screen.
            showToast(response.body()?.message)
            openAbhaOtpActivity(inputValue, response.body()?.txnId, response.body()?.message)
        } else {
            val errorResponse: ErrorUtils.ErrorResponse? = ErrorUtils.parseErrorBody(response.errorBody())
            val errorMessage =
                if (!errorResponse?.message.isNullOrEmpty()) errorResponse?.message
                else getString(R.string.error_something_went_wrong)
            showToast(errorMessage)
        }
    }

    private fun openAbhaOtpActivity(
        connectingValue: String?,
        txn: String?,
        message: String?
    ) {
        // `from`, the possibly rewritten `type`, the entered value, the transaction id and
        // `children` are all forwarded.
        startActivity(
            AbdmVerifyOTPActivity.getIntent(
                this@AbdmLoginRegisterActivity,
                from,
                type,
                connectingValue,
                txn,
                message,
                children
            )
        )
        // This screen is finished so that Back from the OTP screen skips it.
        finish()
        AppAndroidUtils.startFwdAnimation(this@AbdmLoginRegisterActivity)
    }


    private fun initToolBar() {
        // A missing MODEL extra falls back to an empty `Children`; missing `from` or `type` stay
        // null.
        children = intent?.getParcelableExtra<Children>("MODEL") ?: Children()
        from = intent?.getStringExtra("from")
        type = intent?.getStringExtra("type")
    }

    override fun onStop() {
        // Disposing here stops any response from reaching the views after the screen is no longer
        // visible. The loader is dismissed first so it does not stay on screen.
        dismissLoader()
        disposableSendOtp?.dispose()
        disposablePasswordLogin?.dispose()
        disposableSearch?.dispose()
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    companion object {
        /**
         * The extra keys "from", "type" and "MODEL" must match the keys read in `initToolBar`.
         */
        fun getIntent(activity: Activity, from: String, type: String?, children: Children): Intent {
            val intent = Intent(activity, AbdmLoginRegisterActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("type", type)
            intent.putExtra("MODEL", children)
            return intent
        }
    }

}

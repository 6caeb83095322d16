/*
 * Lets a user request an ABHA enrolment OTP using an Aadhaar number typed across three input
 * fields. On start it requests an ABDM bearer token when the network check passes, and saves the
 * returned access token through SharedPreferenceManager. Tapping Create checks the fields and
 * consent boxes, joins the three parts, encrypts the result with ABDMHelper and posts it as a
 * MobileOtp request. A successful reply opens AbdmVerifyOTPActivity with the transaction id and
 * closes this screen, while failures are shown as toasts. The Children model from the intent is
 * passed on to the register sheet, the login screen and the OTP screen, and both network
 * subscriptions are disposed in onStop.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmRegisterBinding
import com.soldarel.connect.fragments.abdm.AbdmRegisterFragment
import com.soldarel.connect.fragments.abdm.AbdmUserAgreementFragment
import com.soldarel.connect.model.abdm.AbdmBearerAuthenticationTokenRequest
import com.soldarel.connect.model.abdm.MobileOtp
import com.soldarel.connect.model.abdm.MobileOtpResponse
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import com.soldarel.connect.util.extension.validateAadhaarNumber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AbdmRegisterActivity : BaseActivity() {

    private lateinit var binding: ActivityAbdmRegisterBinding
    /**
     * Kept so onStop can cancel the token request and the OTP request while they are still in
     * flight.
     */
    private var disposableAuth: Disposable? = null

    private var disposableSendOtp: Disposable? = null
    /**
     * Starts empty and is replaced in initToolBar by the MODEL extra. The click lambdas read this
     * property when clicked, so they see the replaced value.
     */
    private var children = Children()
    /**
     * Mirrors the mask checkbox, where true draws digits as dots. It stays true until the checkbox
     * first changes state.
     */
    private var isMaskAadhaar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The token is only requested when this check passes, and nothing on this screen retries
        // it later.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            fetchBearerAuthToken()
        }
        // initToolBar also loads children from the intent, not just the header.
        initToolBar()
        initListener()
    }

    private fun initListener() {
        binding.tvRegister.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("MODEL", children)
            bundle.putString("type", "register")
            val fragment = AbdmRegisterFragment()
            fragment.arguments= bundle
            fragment.show(supportFragmentManager, fragment.tag)
        }
        binding.tvLogin.setOnClickListener {
            startActivity(AbdmLoginActivity.getIntent(this, children))
            AppAndroidUtils.startFwdAnimation(this)
        }
        binding.tvUserInfoAgreement.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type", "aadhaar-enrol")
            val fragment = AbdmUserAgreementFragment()
            fragment.arguments= bundle
            fragment.show(supportFragmentManager, fragment.tag)
        }

        // Mask Aadhaar checkbox listener
        binding.cbMaskUnmaskAadhaar.setOnCheckedChangeListener { _, isChecked ->
            isMaskAadhaar = isChecked
            // Reapplies the transformation to all three fields so the new state shows at once.
            updateAadharMask()
            // Update the checkbox text based on state
            binding.cbMaskUnmaskAadhaar.text = getString(if (isChecked) R.string.unmask_aadhaar_number else R.string.mask_aadhaar_number)
        }
        val aadhaarFields = listOf(
            binding.etAadharNo1,
            binding.etAadharNo2,
            binding.etAadharNo3
        )

        // Move focus to the next field once four digits are entered; hide the keyboard after the last one
        aadhaarFields.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Example: the fourth digit in etAadharNo1 (index 0) moves focus to
                    // etAadharNo2, and the fourth digit in etAadharNo3 (index 2, the last) hides
                    // the keyboard instead. Fewer than four characters leaves focus where it is.
                    if (editText.length() == 4) {
                        if (index < aadhaarFields.size - 1) {
                            aadhaarFields[index + 1].requestFocus()
                        } else {
                           AppAndroidUtils.hideKeyboard(this@AbdmRegisterActivity)
                        }
                    }
                    // Runs on every edit, deletions included, so the transformation and cursor
                    // position are reapplied each time.
                    updateAadharMask()
                }
            })
        }


        binding.btnCreateAbha.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this@AbdmRegisterActivity)
            validatedInputs()
        }
    }

    /**
     * Applies one shared PasswordTransformationMethod instance to all three fields, or null to
     * show plain digits. It then moves every cursor to the end, because changing the
     * transformation can move the selection.
     */
    internal fun updateAadharMask() {
        // Update transformation method based on mask state
        if (isMaskAadhaar) {
            val mask = PasswordTransformationMethod.getInstance()
            binding.etAadharNo1.transformationMethod = mask
            binding.etAadharNo2.transformationMethod = mask
            binding.etAadharNo3.transformationMethod = mask

            updateAadhaarSelection()
        } else {
            // Show actual digits
            binding.etAadharNo1.transformationMethod = null
            binding.etAadharNo2.transformationMethod = null
            binding.etAadharNo3.transformationMethod = null

            updateAadhaarSelection()
        }
    }

    /**
     * Empty fields are skipped, and on the others setSelection(length) puts the cursor after the
     * last character.
     */
    private fun updateAadhaarSelection() {
        // Ensure the cursor is placed at the end of each field after the masking update.
        if (!binding.etAadharNo1.text.isNullOrEmpty()) {
            binding.etAadharNo1.setSelection(binding.etAadharNo1.text.length)
        }
        if (!binding.etAadharNo2.text.isNullOrEmpty()) {
            binding.etAadharNo2.setSelection(binding.etAadharNo2.text.length)
        }
        if (!binding.etAadharNo3.text.isNullOrEmpty()) {
            binding.etAadharNo3.setSelection(binding.etAadharNo3.text.length)
        }
    }
    /**
     * Checks run in order and stop at the first failure: empty fields, then the pattern of the
     * combined number, then the two consent checkboxes. Only when all of them pass is the number
     * encrypted and the request sent.
     */
    private fun validatedInputs() {
        val first4 = binding.etAadharNo1.text.toString().trim()
        val second4 = binding.etAadharNo2.text.toString().trim()
        val last4 = binding.etAadharNo3.text.toString().trim()
        // Joined before the checks so the validator sees the whole number at once; for example
        // "1234", "5678" and "9012" give the single string "123456789012".
        val aadhaarNumber = first4+second4+last4

        if (first4.isEmpty()) {
            binding.etAadharNo1.error = getString(R.string.aadhar_number_is_required)
            binding.etAadharNo1.requestFocus()
            return
        }
        if (second4.isEmpty()) {
            binding.etAadharNo2.error = getString(R.string.aadhar_number_is_required)
            binding.etAadharNo2.requestFocus()
            return
        }
        if (last4.isEmpty()) {
            binding.etAadharNo3.error = getString(R.string.aadhar_number_is_required)
            binding.etAadharNo3.requestFocus()
            return
        }

        // Valid Aadhaar pattern check
        val aadhaarError = aadhaarNumber.validateAadhaarNumber()
        // A non-null result is the message to show, and it is always attached to the last field,
        // whichever group holds the problem.
        if (aadhaarError != null) {
            binding.etAadharNo3.error = aadhaarError
            binding.etAadharNo3.requestFocus()
            return
        }
        if (!binding.cbLinkMyHealth.isChecked) {
            AppCommonUtils.showToastLong(getString(R.string.agree_link_my_health_data_from_soldarel))
            return
        }

        if (!binding.cbTermsNConditions.isChecked) {
            AppCommonUtils.showToastLong(getString(R.string.agree_the_terms_and_conditions))
            return
        }

        // Only the encrypted value goes into the request, while the plain number is passed
        // separately to the OTP screen.
        val encryptedAadhaar: String = ABDMHelper.getEncryptedAadhaarValue(aadhaarNumber)

        val request = MobileOtp(
            scope = listOf("abha-enrol"),
            loginHint = "aadhaar",
            loginId = encryptedAadhaar,
            otpSystem = "aadhaar"
        )

        // When offline nothing is sent, and the next tap repeats every check and the encryption.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            callSentOTPApi(request, aadhaarNumber)
        }
    }

    /**
     * typeValue carries the plain Aadhaar number. finish() removes this screen, so going back from
     * the OTP screen does not return here.
     */
    private fun openAbhaOtpActivity(typeValue: String, txnId: String?, sendMessage: String?) {
        startActivity(AbdmVerifyOTPActivity.getIntent(this, "register",
            "aadhaar-enrol", typeValue, txnId, sendMessage, children))
        finish()
        AppAndroidUtils.startFwdAnimation(this)
    }

    private fun callSentOTPApi(request: MobileOtp, inputValue: String) {
        // On a reply, the loader is dismissed at the start of handleOtpResponse; on a thrown
        // error, control goes to handleApiError instead.
        showLoader()
        val apiService: AbdmInterface = AbdmApiClient.createHipService(AbdmInterface::class.java)
        // The call runs on the io scheduler and its result is delivered on the main thread, so the
        // handlers can update views.
        disposableSendOtp = apiService.postMobileOtpRequest(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    handleOtpResponse(
                        response,
                        inputValue
                    )
                },
                { throwable -> handleApiError(throwable) }
            )
    }

    private fun handleOtpResponse(
        response: Response<MobileOtpResponse>,
        aadhaarNumber: String
    ) {
        dismissLoader()
        // Non-2xx replies also arrive here, because the call yields a Retrofit Response; only
        // thrown errors reach the second callback.
        if (response.isSuccessful) {
            showToast(response.body()?.message)
            // A null txnId is still forwarded unchanged.
            openAbhaOtpActivity(aadhaarNumber, response.body()?.txnId, response.body()?.message)
        } else {
            val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
            // Falls back to the generic string when the parsed body is null or its message is null
            // or empty.
            val message: String? =
                if (errorResponse?.message.isNullOrEmpty()) getString(R.string.error_something_went_wrong)
                else errorResponse?.message
            showToast(message)
        }
    }

    private fun initToolBar() {
        setUpActivityToolBar(binding.header, getString(R.string.create_abha_number))
        // Defaults to an empty Children when the extra is missing, so children is never null.
        children = intent?.getParcelableExtra<Children>("MODEL") ?: Children()
    }

    private fun fetchBearerAuthToken() {
        val abdmBearerAuthenticationTokenRequest = AbdmBearerAuthenticationTokenRequest(
            "YOUR_ABDM_CLIENT_ID", "YOUR_ABDM_CLIENT_SECRET"
        )
        val apiService = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
        // Only a successful response saves the access token; a failed response or an error just
        // dismisses the loader.
        disposableAuth = apiService.fetchRefreshBearerAuthenticationToken(
            abdmBearerAuthenticationTokenRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    dismissLoader()
                    if (response.isSuccessful) {
                        SharedPreferenceManager.saveAbdmBearerAuthenticationToken(response.body()?.accessToken)
                    }
                },
                { dismissLoader() }
            )
    }

    /**
     * Disposing here stops the token and OTP callbacks from running once the screen is stopped.
     * The loader is dismissed first so it is not left on screen.
     */
    override fun onStop() {
        dismissLoader()
        disposableAuth?.dispose()
        disposableSendOtp?.dispose()
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the back transition after the default back handling has run.
        startBackAnimation(this)
    }


    companion object {
        /**
         * Stores children under the MODEL key that initToolBar reads back.
         */
        fun getIntent(activity: Activity, children: Children): Intent {
            val intent = Intent(activity, AbdmRegisterActivity::class.java)
            intent.putExtra("MODEL", children)
            return intent
        }
    }
}

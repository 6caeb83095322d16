/*
 * Collects a mobile number, checks it locally and requests a login OTP, then hands the transaction
 * over to the OTP verification screen. When a network is available at creation, it also fetches a
 * bearer token in the background and saves it to shared preferences. The Children model arrives
 * through the "MODEL" extra, is read in initToolBar and is passed on to both the alternative-login
 * dialog and the verification screen. Both network subscriptions are kept as Disposables and
 * disposed in onStop.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmLoginBinding
import com.soldarel.connect.fragments.abdm.AbdmLoginFragment
import com.soldarel.connect.fragments.abdm.AbdmUserAgreementFragment
import com.soldarel.connect.model.abdm.AbdmBearerAuthenticationTokenRequest
import com.soldarel.connect.model.abdm.MobileOtp
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import com.soldarel.connect.util.extension.validateMobileNumber
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AbdmLoginActivity : BaseActivity() {

    private lateinit var binding: ActivityAbdmLoginBinding
    private var disposableAuth: Disposable? = null
    private var disposableSendOtp: Disposable? = null

    /**
     * Replaced in initToolBar by the stored user info; until then it holds a default Data.
     */
    private var userData = Data()

    private var children = Children()

    /**
     * initToolBar must run before initView, because initView reads userData and initToolBar is
     * what loads it. The token request is asynchronous, so starting it first does not delay the UI
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            fetchBearerAuthToken()
        }
        initToolBar()
        initView()
        initListener()
    }

    private fun initView() {
        // Prefills the field with the stored user's mobile number so the user only has to confirm
        // it.
        binding.etMobileLogin.setText(userData.mobile)
    }

    private fun initListener() {
        binding.tvLoginOtherOptions.setOnClickListener {
            val bundle = Bundle()
            // Uses the same "MODEL" key that getIntent writes, so the dialog receives the same
            // Children object as this screen.
            bundle.putParcelable("MODEL", children)
            AbdmLoginFragment().apply {
                arguments = bundle
            }.let { it.show(supportFragmentManager, it.tag) }
        }
        binding.tvUserInfoAgreement.setOnClickListener {
            AbdmUserAgreementFragment().let { it.show(supportFragmentManager, it.tag) }
        }
        binding.btnLoginAbha.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            validatedEnterMobile()
        }
    }

    /**
     * The checks run in order and stop at the first failure. For example, "98765" has length 5, so
     * it fails the length check and the extension validator is never reached. Text is trimmed
     * first, so spaces around the number are ignored.
     */
    private fun validatedEnterMobile() {
        val mobileNumber = binding.etMobileLogin.text.toString().trim()
        if (mobileNumber.isEmpty()) {
            binding.etMobileLogin.error = getString(R.string.mobile_number_required)
            binding.etMobileLogin.requestFocus()
            return
        } else if (mobileNumber.length != 10) {
            binding.etMobileLogin.error = getString(R.string.error_invaild_mobile_no)
            binding.etMobileLogin.requestFocus()
            return
        }
        val validMobileNumberError: String? = mobileNumber.validateMobileNumber()
        if (validMobileNumberError != null) {
            binding.etMobileLogin.error = validMobileNumberError
            binding.etMobileLogin.requestFocus()
            return
        }

        // A request is only sent when the network check passes.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            prepareSendOtpRequest(mobileNumber)
        }
    }

    private fun prepareSendOtpRequest(mobileNumber: String) {
        // Only the encrypted form of the number goes into the request; the plain number is kept
        // for the next screen.
        val encryptedValue = ABDMHelper.getEncryptedValue(mobileNumber)
        val sendOtpRequest = MobileOtp(
            scope = listOf("abha-address-login", "mobile-verify"),
            loginHint = "mobile-number",
            loginId = encryptedValue,
            otpSystem = "abdm"
        )
        showLoader()
        disposableSendOtp =
            AbdmApiClient.createService(AbdmInterface::class.java).postLoginRequestOtp(sendOtpRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissLoader()
                    // A completed call with a non-2xx status still arrives here, so ErrorUtils
                    // extracts the server's message. Transport failures go to the error lambda
                    // instead and show a generic message.
                    if (it.isSuccessful) {
                        showToast(it.body()?.message)
                        openAbhaOtpActivity(
                            mobileNumber = mobileNumber,
                            txnId = it.body()?.txnId,
                            it.body()?.message
                        )
                    } else {
                        val error = ErrorUtils.parseError(it)
                        showToast(error.message)
                    }
                }, {
                    dismissLoader()
                    AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                })
    }

    private fun openAbhaOtpActivity(mobileNumber: String, txnId: String?, message: String?) {
        startActivity(
            AbdmVerifyOTPActivity.getIntent(
                this,
                "login",
                "mobile",
                mobileNumber,
                txnId,
                message,
                children
            )
        )
        // Finishing this activity removes it from the back stack, so pressing Back on the OTP
        // screen does not return to the number entry.
        finish()
        AppAndroidUtils.startFwdAnimation(this)
    }

    private fun initToolBar() {
        setUpActivityToolBar(binding.header, getString(R.string.login_with_mobile_number))
        userData = SharedPreferenceManager.getUserInfo(this)
        // Falls back to an empty Children when the extra is missing, so later uses never receive
        // null.
        children = intent?.getParcelableExtra<Children>("MODEL") ?: Children()
    }

    private fun fetchBearerAuthToken() {
        val tokenRequest = AbdmBearerAuthenticationTokenRequest(
            clientId = "YOUR_ABDM_CLIENT_ID",
            clientSecret = "YOUR_ABDM_CLIENT_SECRET"
        )
        disposableAuth =
            AbdmApiClient.createAuthService(AbdmAuthInterface::class.java).fetchRefreshBearerAuthenticationToken(tokenRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    dismissLoader()
                    if (it.isSuccessful) {
                        val token = it.body()?.accessToken
                        // The token is saved even when it is null, which happens when the body
                        // lacks accessToken. A failed response leaves any previously stored token
                        // unchanged.
                        SharedPreferenceManager.saveAbdmBearerAuthenticationToken(token)
                    }
                }, {
                    dismissLoader()
                })
    }

    override fun onStop() {
        dismissLoader()
        // Disposing stops pending callbacks from running and touching the UI after the activity
        // has stopped.
        disposableAuth?.dispose()
        disposableSendOtp?.dispose()
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    companion object {
        /**
         * Writes the extra under "MODEL", the key that initToolBar reads.
         */
        fun getIntent(activity: Activity, children: Children) =
            Intent(activity, AbdmLoginActivity::class.java).apply {
                putExtra("MODEL", children)
            }
    }
}

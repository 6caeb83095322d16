/*
 * Runs the login screen over two routes: Google sign-in and a mobile OTP request. For Google
 * sign-in, the ID token, email, messaging token and ANDROID_ID go to the email login endpoint. A
 * successful email login stores the user info and keys, then opens MainActivity in a fresh task. A
 * 401 on either route opens CreateAccountActivity instead. The country dialog and the OTP button
 * switch between the email and mobile layouts. Rx subscriptions live in fields and are disposed in
 * onStop, and the delayed button re-enable is cancelled in onDestroy.
 */
package com.soldarel.connect.activity.authentication

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.adapters.CountryListAdapter
import com.soldarel.connect.base.App
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityLoginBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.login.CountryCode
import com.soldarel.connect.model.user.SessionEmail
import com.soldarel.connect.model.user.SignInEmailRequest
import com.soldarel.connect.model.user.SignInOtpResponse
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppSignatureHelper
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.getJsonFile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initListener runs; every listener and API callback reads views
     * through it.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * The empty list is replaced by the list parsed from the bundled JSON asset a few lines below;
     * the country dialog shows whatever list this holds.
     */
    private lateinit var countryCodeList: ArrayList<CountryCode>
    private var disposableLogin: Disposable? = null
    private var disposableEmailLogin: Disposable? = null
    /**
     * Posts to the main thread so the delayed re-enable can touch views; pending posts are removed
     * in onDestroy.
     */
    private val loginButtonHandler = Handler(Looper.getMainLooper())

    companion object {
        // Matched in onActivityResult to recognise the result of the Google sign-in intent.
        const val RC_SIGN_IN = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        countryCodeList = ArrayList()
        val appSignatureHashHelper = AppSignatureHelper(applicationContext)
        appSignatureHashHelper.appSignatures
        // Requires App.appContext to be set already; the !! throws otherwise.
        val jsonFileString = getJsonFile(App.appContext!!, "data/country_codes.json")
        val gson = Gson()
        val listCountryType = object : TypeToken<ArrayList<CountryCode>>() {}.type
        countryCodeList = gson.fromJson(jsonFileString, listCountryType)
        initListener()
        // While the country field is disabled, Android delivers no clicks to it, so the dialog
        // listener set in initListener cannot fire.
        binding.tvCountry.isEnabled = false
        SharedPreferenceManager.getDisclaimerStatus()

    }

    private fun initListener() {

        binding.tvCountry.setOnClickListener {
            showCountryCodeDialog()
        }
        binding.btnGoogle.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            googleSignIn()
        }

    }
    /**
     * Checks only the cached last signed-in account, with no network call.
     */
    private fun isUserSignedIn(): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(this)
        return account != null
    }
    /**
     * If an account is cached, signOut runs first and its success callback calls back here. The
     * second pass finds no account and launches the picker, so an account is always chosen afresh.
     */
    private fun googleSignIn() {
        if (!isUserSignedIn()) {
            val signInIntent = getGoogleSignInClient().signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        } else {
            signOut()
        }
    }
    /**
     * Builds a new client on each call. requestIdToken with default_web_client_id makes the
     * returned account carry the ID token that is later sent to the server.
     */
    private fun getGoogleSignInClient(): GoogleSignInClient {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        return GoogleSignIn.getClient(this, gso)
    }
    /**
     * Both callback branches run on completion; only a failed sign-out stops the flow, with a
     * toast.
     */
    private fun signOut() {
        if (isUserSignedIn()) {
            getGoogleSignInClient().signOut().addOnCompleteListener {
                if (it.isSuccessful) {
                    googleSignIn()
                } else {
                    showToast(getString(R.string.there_is_issue_with_google_sign_out))
                }
            }
        }
    }
    /**
     * Any result code for RC_SIGN_IN, including a cancel, goes to handleSignData. There a
     * cancelled sign-in yields a failed task and the generic snackbar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN)
            handleSignData(data)
    }

    private fun handleSignData(data: Intent?, ) {
        // Two async stages run in sequence: the account task, then the messaging-token task. Only
        // when both succeed is the login request built.
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener {
            when {
                it.isSuccessful -> {

                    val idToken = it.result.idToken
                    val email = it.result.email
                    // Without a device token no request is sent; the user sees the generic error
                    // and can retry.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            showSnackBar(getString(R.string.error_something_went_wrong))
                            return@addOnCompleteListener
                        }
                        val deviceToken = task.result
                        val androidId = Settings.Secure.getString(
                            applicationContext.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        // SessionEmail takes, in order: email, device id, messaging token, ID
                        // token.
                        val sessionEmail = SessionEmail(email, androidId, deviceToken, idToken)
                        val emailRequest = SignInEmailRequest(sessionEmail)
                        callEmailLoginApi(emailRequest)
                    }
                }
                else -> {
                    it.exception?.printStackTrace()
                    showSnackBar(getString(R.string.error_something_went_wrong))
                }
            }
        }

    }
    private fun callEmailLoginApi(emailRequest: SignInEmailRequest) {
        // The loader is dismissed in both the success and the error callback. Results are observed
        // on the main thread, so views can be updated directly.
        showLoader()
        disposableEmailLogin = RetrofitApiClient.createService(ApiInterface::class.java)
            .postEmailLogin(emailRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            ).subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    openHomeScreenActivity(response.body())
                } else {
                    when (response.code()) {
                        // A 401 means no account exists for this email. The create-account screen
                        // gets the email (or "" if null), the current country text and the ID
                        // token.
                        401 -> {
                            openCreateAccountActivity(
                                "email",
                                emailRequest.session.login ?: "",
                                binding.tvCountry.text.toString(),
                                emailRequest.session.idToken
                            )
                        }
                        404 -> {
                            showSnackBar(getString(R.string.invalid_token_please_log_in_again))
                        }
                        else -> {
                            showSnackBar(getString(R.string.error_something_went_wrong))
                        }
                    }
                }
            }, {
                // Network or parse failures are only logged; the user sees no message, just the
                // loader closing.
                AppCommonUtils.logNonFatalException(it, "callEmailLoginApi")
                dismissLoader()
            })

    }

    private fun openHomeScreenActivity(body: SignInOtpResponse?) {
        // The !! throws if a successful response has no body or no data. User info is saved before
        // the key check below, so it stays stored even when that check fails.
        SharedPreferenceManager.setUserInfo(this, body?.data!!)
        App.apiKey = body.data.api_key.toString()
        App.authToken = body.data.auth_token.toString()
        // The login flag is set only when both api key and auth token are non-empty; the deep-link
        // handler reads this flag.
        if (!TextUtils.isEmpty(App.apiKey) && !TextUtils.isEmpty(App.authToken)) {
            SharedPreferenceManager.setUserLoginFlag(this, true)
            openMultiClinicActivity()
        } else
            showSnackBar("Login failed")

    }

    private fun openMultiClinicActivity() {
        dismissLoader()
        val intent = Intent(this@LoginActivity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes this screen and everything under it, so Back from
        // MainActivity does not return to login.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
        startFwdAnimation(this)
    }

    private fun showCountryCodeDialog() {
        // A new dialog and adapter are built on each open, and the shared country list is reused.
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_country_code)
        val rvCountryCode = dialog.findViewById<RecyclerView>(R.id.rvCountryCode)!!
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        val dividerDrawable = ContextCompat.getDrawable(
            this,
            R.drawable.ic_recycler_divider
        )

        dividerItemDecoration.setDrawable(dividerDrawable!!)
        rvCountryCode.addItemDecoration(dividerItemDecoration)
        val adapter = CountryListAdapter(countryCodeList, object : OnListItemClickListener<CountryCode> {
            override fun onListItemClick(item: CountryCode) {
                dialog.dismiss()
                binding.tvCountry.setText(item.dialCode)
                // "+91" shows the mobile input and the request-OTP label. Any other code shows the
                // email input and turns the button into a switch back to mobile, which
                // onRequestOtpButtonClick detects by its text.
                if (item.dialCode == "+91") {
                    binding.llEmail.visibility = View.GONE
                    binding.llMobile.visibility = View.VISIBLE
                    binding.buttonRequestOtp.setText(getString(R.string.request_otp))
                } else {
                    binding.llEmail.visibility = View.VISIBLE
                    binding.llMobile.visibility = View.GONE
                    binding.buttonRequestOtp.setText(getString(R.string.login_via_mobile_number))
                }
            }

        })
        rvCountryCode.adapter = adapter
        dialog.show()
    }

    /**
     * The button text serves as the mode flag. In switch mode it resets the country to the string
     * _91 and shows the mobile layout; otherwise it validates the number and requests an OTP. The
     * view argument is unused.
     */
    fun onRequestOtpButtonClick(view: View) {
        binding.tvErrorMessage.visibility = View.GONE
        if (binding.buttonRequestOtp.text.toString() == getString(R.string.login_via_mobile_number)) {
            binding.tvCountry.setText(getString(R.string._91))
            binding.llEmail.visibility = View.GONE
            binding.llMobile.visibility = View.VISIBLE
            binding.buttonRequestOtp.setText(getString(R.string.request_otp))
        } else {
            // Validate mobile number
            val mobileNumber = binding.editTextMobileNo.text.toString().trim()
            // Only the ends are trimmed, so "98765 43210" has 11 characters and is rejected, while
            // "9876543210" passes.
            if (mobileNumber.length != 10) {
                // Show an error for invalid mobile number
                showSnackBar(getString(R.string.error_invaild_mobile_no))
            } else {
                // Mobile number is valid, proceed with requesting OTP
                callLoginApi(binding.editTextMobileNo.text.toString().trim())
            }
        }
    }

    private fun disableLoginButtonFor10Minutes() {
        binding.buttonRequestOtp.isEnabled = false

        // 10 × 60 × 1000 = 600000 ms. The lock is lost if the activity is destroyed first, because
        // onDestroy removes the pending callback.
        loginButtonHandler.postDelayed({

            binding.buttonRequestOtp.isEnabled = true

        }, 10 * 60 * 1000L)
    }

    private fun callLoginApi(mobile: String) {

        val appSignatureHashHelper = AppSignatureHelper(this)
        val appSignatures = appSignatureHashHelper.appSignatures
        // Signatures are computed before the network check, and appSignatures[0] is read only when
        // online; an empty list would throw there.
        if (!NetworkUtilities.isInternet(this)) {
            showSnackBar(getString(R.string.hint_networkError))
        } else {
            showLoader()
            disposableLogin =
                RetrofitApiClient.createService(ApiInterface::class.java).callLogin(mobile, appSignatures[0])
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                    Schedulers.io()
                ).subscribe({ response ->
                    if (response.isSuccessful) {
                        val isTimerEnable = response.body()?.otp_multiple_attempt
                        // When the server reports multiple attempts, the error text is shown and
                        // the button is locked, and the OTP screen is not opened.
                        if (isTimerEnable == true) {
                            binding.tvErrorMessage.visibility = View.VISIBLE
                            disableLoginButtonFor10Minutes()
                        } else {
                            showToastLong(response.body()?.message)
                            // Fixed OTP for the test account number
                            if (mobile == "9000000001"){
                                response.body()?.otp = "1234"
                            }
                            openOtpVerificationActivity(mobile,response.body()?.otp)
                        }

                    } else {
                        // A 401 means the number has no account, so the create-account screen
                        // opens in mobile mode with no country or token.
                        if (response.code() == 401) {
                            openCreateAccountActivity(
                                "mobile",
                                mobile
                            )
                        } else {
                            showSnackBar(ErrorUtils.parseError(response).message)
                        }
                    }
                    // Runs after the branches above, so the loader closes even when a new screen
                    // has just been started.
                    dismissLoader()
                }, {
                    dismissLoader()
                    AppCommonUtils.logNonFatalException(it, "callLoginApi")
                })
        }
    }

    private fun openOtpVerificationActivity(mobileNumber: String,otp:String? = null) {
        // The OTP screen receives the number, the OTP value from the response (possibly null), an
        // empty string and false.
        startActivity(
            OtpVerificationActivity.getIntent(
                this@LoginActivity,
                mobileNumber,
                otp,
                "",
                false
            )
        )
        startFwdAnimation(this)
    }

    /**
     * Disposing here drops any request still in flight when the screen leaves the foreground, so
     * no callback touches views while the activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        disposableLogin?.dispose()
        disposableEmailLogin?.dispose()
        dismissLoader()
    }

    override fun onDestroy() {
        loginButtonHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_down, R.anim.slide_down_info)
    }

    /**
     * The call passes communicationId before communicationType to CreateAccountActivity.getIntent,
     * the reverse of this method's parameter order.
     */
    private fun openCreateAccountActivity(
        communicationType: String,
        communicationId: String,
        countryCode:String? = null,
        idToken:String? = null) {
        startActivity(
            CreateAccountActivity.getIntent(
                this@LoginActivity,
                communicationId,
                communicationType,
                countryCode,
                idToken
            )
        )
        overridePendingTransition(R.anim.slide_up_info, R.anim.slide_up)
    }
}

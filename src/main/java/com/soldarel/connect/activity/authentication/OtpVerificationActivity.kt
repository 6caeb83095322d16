/*
 * Runs the one-time-code step of signing in or signing up. The launch intent supplies the mobile
 * number, the expected code, the date of birth and a sign-up flag. The four one-digit fields are
 * filled by hand, by an SMS that MySMSBroadcastReceiver reads through the SMS Retriever, or
 * straight from the intent for one fixed number. The joined code goes to the verify endpoint with
 * the FCM token and ANDROID_ID. On success the user data and keys are stored, a sign-up also adds
 * the user as their own "Self" patient, and MainActivity then opens on a fresh task. The receiver
 * follows onResume/onStop, onStop disposes the three Rx subscriptions, and onDestroy clears the
 * pending resend re-enable.
 */
package com.soldarel.connect.activity.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.soldarel.connect.R
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.base.App
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityOtpVerificationBinding
import com.soldarel.connect.model.dashboard.AddPatientRequest
import com.soldarel.connect.model.dashboard.Child
import com.soldarel.connect.model.login.LoginResponse
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.model.user.Session
import com.soldarel.connect.model.user.SignInOtpRequest
import com.soldarel.connect.model.user.SignInOtpResponse
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.receiver.MySMSBroadcastReceiver
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppSignatureHelper
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import retrofit2.Response

/**
 * Implements OTPReceiveListener so the receiver can hand the code it extracts from an SMS to
 * onOTPReceived.
 */
class OtpVerificationActivity : BaseActivity() , MySMSBroadcastReceiver.OTPReceiveListener {

    private lateinit var binding: ActivityOtpVerificationBinding
    /**
     * One receiver instance is used for every register and unregister call, so each unregister
     * targets the exact object that onResume registered.
     */
    private val smsBroadcast: MySMSBroadcastReceiver = MySMSBroadcastReceiver()
    /**
     * The three subscriptions are kept so onStop can dispose them and no callback touches the
     * views after the screen stops.
     */
    private var disposableVerifyOtp: Disposable?=null
    private var disposableResendOtp: Disposable?=null
    private var disposableAddChild: Disposable?=null
    /**
     * Bound to the main looper, so the delayed re-enable of the resend button runs on the UI
     * thread; onDestroy drops anything still queued.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var mobileNumber: String?=""
    private var otp: String?=""
    private var dateOfBirth: String?=""
    /**
     * Nullable, so it is tested with == true; a missing extra reads as false through
     * getBooleanExtra's default.
     */
    private var isFromSignUp: Boolean?=false
    companion object {
        private const val ARG_MOBILE_NO = "ARG_MOBILE_NO"
        private const val ARG_OTP = "ARG_OTP"
        private const val ARG_IS_FROM = "ARG_IS_FROM"
        private const val ARG_DOB = "ARG_DOB"
        /**
         * Builds the launch intent; a null otp is stored as an empty string so the extra is always
         * present.
         */
        fun getIntent(activity: Activity, mobileNumber: String, otp: String?,dateOfBirth:String,isFrom:Boolean): Intent {
            val intent = Intent(activity, OtpVerificationActivity::class.java)
            intent.putExtra(ARG_MOBILE_NO, mobileNumber)
            intent.putExtra(ARG_OTP, otp ?: "")
            intent.putExtra(ARG_IS_FROM, isFrom)
            intent.putExtra(ARG_DOB, dateOfBirth)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.header, getString(R.string.verify_otp))
        setUpDataWithView()

    }

    override fun onResume() {
        super.onResume()
        // Hands this activity to the receiver as its listener before registration, so an SMS
        // arriving right after registration already has someone to deliver to.
        smsBroadcast.initOTPListener(this)

        // Add the intent filter
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The registerReceiver overload with a flags argument exists only from API 26, so older
        // devices use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            registerReceiver(smsBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        }else{
            registerReceiver(smsBroadcast, intentFilter)
        }
    }

    private fun setUpDataWithView() {
        AppSignatureHelper(applicationContext).appSignatures
        //Enable SMS reading
        startSMSListener()


        // These fields are read once here, and every later API call uses them, including resend,
        // verify and the sign-up patient request.
        mobileNumber = intent.getStringExtra(ARG_MOBILE_NO)
        otp = intent.getStringExtra(ARG_OTP)
        isFromSignUp = intent.getBooleanExtra(ARG_IS_FROM,false)
        dateOfBirth = intent.getStringExtra(ARG_DOB)

        // Demo number: the OTP passed in the intent is filled in directly
        if (mobileNumber== "5550100123"){
            binding.editTextOne.setText(otp?.substring(0))
            binding.editTextTwo.setText(otp?.substring(1))
            binding.editTextThree.setText(otp?.substring(2))
            binding.editTextFour.setText(otp?.substring(3))
            // Moves each cursor to the end of its text so further typing appends rather than
            // inserting before the prefilled digit.
            binding.editTextOne.setSelection(binding.editTextOne.getText().length)
            binding.editTextTwo.setSelection(binding.editTextTwo.getText().length)
            binding.editTextThree.setSelection(binding.editTextThree.getText().length)
            binding.editTextFour.setSelection(binding.editTextFour.getText().length)
        }
        // "Change number" simply goes back, using the same back animation as the system back key.
        binding.textViewChangeNumber.setOnClickListener {
            onBackPressed()
        }
        binding.textViewDesc.text = "We have sent you an SMS on $mobileNumber with verification code."
        // The four watchers form a chain: a non-empty field moves focus forward, and clearing a
        // field moves focus back to the previous one with its cursor at the end. The first field
        // has no earlier field to return to.
        binding.editTextOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable) {
                if (arg0.length > 0) binding.editTextTwo.requestFocus()
            }
        })
        binding.editTextTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable) {
                if (arg0.length > 0) binding.editTextThree.requestFocus()
                else {
                    binding.editTextOne.setSelection(binding.editTextOne.getText().length)
                    binding.editTextOne.requestFocus()
                }
            }
        })
        binding.editTextThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable) {
                if (arg0.length > 0) binding.editTextFour.requestFocus()
                else{
                    binding.editTextTwo.setSelection(binding.editTextTwo.getText().length)
                    binding.editTextTwo.requestFocus()
                }
            }
        })
        binding.editTextFour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            // The last field has nowhere to advance, so entering a digit hides the keyboard, ready
            // for the verify button.
            override fun afterTextChanged(arg0: Editable) {
                if (arg0.length > 0) {
                    AppAndroidUtils.hideKeyboard(this@OtpVerificationActivity)
                }
                else{
                    binding.editTextThree.setSelection(binding.editTextThree.getText().length)
                    binding.editTextThree.requestFocus()
                }
            }
        })
        binding.buttonResendOtp.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            binding.tvErrorMessage.visibility = View.GONE
            // Resend calls the login endpoint again for the same number; the result can lock the
            // button for ten minutes.
            callLoginApi(mobileNumber)
        }



        binding.buttonVerifyOtp.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            binding.tvErrorMessage.visibility = View.GONE
            validatedEnterData()
        }
    }

    /**
     * Checks run in order and stop at the first match. If all four fields are empty, one general
     * message is shown. Otherwise the first empty field gets focus: for "1", "", "3", "" the
     * cursor goes to the second field.
     */
    private fun validatedEnterData() {
        val otp1 = binding.editTextOne.text.toString()
        val otp2 = binding.editTextTwo.text.toString()
        val otp3 = binding.editTextThree.text.toString()
        val otp4 = binding.editTextFour.text.toString()
        if (otp1.isEmpty() && otp2.isEmpty() && otp3.isEmpty() && otp4.isEmpty()) {
            showSnackBar(getString(R.string.error_otp_number))
            return
        } else if (otp1.isEmpty()) {
            showSnackBar(getString(R.string.error_valid_otp_number))
            binding.editTextOne.requestFocus()
            return
        } else if (otp2.isEmpty()) {
            showSnackBar(getString(R.string.error_valid_otp_number))
            binding.editTextTwo.requestFocus()
            return
        } else if (otp3.isEmpty()) {
            showSnackBar(getString(R.string.error_valid_otp_number))
            binding.editTextThree.requestFocus()
            return
        } else if (otp4.isEmpty()) {
            showSnackBar(getString(R.string.error_valid_otp_number))
            binding.editTextFour.requestFocus()
            return
        }
        // Digits are joined in field order, so "4", "7", "2", "9" become "4729".
        val enteredOTP = otp1 + otp2 + otp3 + otp4
        // Verification waits for the FCM token; if it cannot be fetched, only a toast is shown and
        // no request is sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                AppAndroidUtils.showLongToastMessage(getString(R.string.failed_to_retrieve_the))
                return@addOnCompleteListener
            }
            val token = task.result
            // ANDROID_ID is sent with the FCM token, so the server receives both a device
            // identifier and a push token with the session.
            val currentDeviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            callVerifyOtpApi(mobileNumber, enteredOTP, currentDeviceId, token)
        }
    }

    // OTP verify API
    private fun callVerifyOtpApi(mobileNumber: String?, enteredOTP: String, currentDeviceId: String, token: String) {
        // The SMS listener is dropped as soon as a verify is attempted, even if the network check
        // below then fails, so a late SMS cannot refill the fields.
        unregisterBroadcastReceiver()
        if (!NetworkUtilities.isInternet(this)) {
            showSnackBar(getString(R.string.hint_networkError))
            return
        }
        // The session carries number, code, device id and push token in that positional order,
        // which must match the Session constructor.
        val signInOtpRequest = SignInOtpRequest(Session(mobileNumber, enteredOTP, currentDeviceId, token))
        showLoader()
        val service = RetrofitApiClient.createService(ApiInterface::class.java)
        // The request runs on the io scheduler and results are handled on the main thread, where
        // the views and snackbar are touched.
        disposableVerifyOtp = service.callVerifyOtp(signInOtpRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { loginResponse: Response<SignInOtpResponse> ->
                            if (loginResponse.isSuccessful) {
                                // The loader is left showing here; openHomeScreenActivity or the
                                // patient request dismisses it once the follow-up work ends.
                                openHomeScreenActivity(loginResponse.body()!!)
                            } else if (loginResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                dismissLoader()
                                showSnackBar(getString(R.string.hint_invaild_otp))
                            } else {
                                dismissLoader()
                                showSnackBar(ErrorUtils.parseError(loginResponse).message)
                            }
                        }
                ) { t: Throwable? ->
                    dismissLoader()
                    AppCommonUtils.logNonFatalException(t!!,"callVerifyOtpApi")
                }
    }

    /**
     * Called from onStop, verify and SMS receipt, so it can run when nothing is registered.
     * unregisterReceiver then throws IllegalArgumentException, a RuntimeException, which is caught
     * and only logged.
     */
    private fun unregisterBroadcastReceiver() {
        try {
            if (smsBroadcast != null) {
                unregisterReceiver(smsBroadcast)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun openHomeScreenActivity(body: SignInOtpResponse) {
        // User info is saved before the keys are checked, so it stays stored even when the login
        // is then reported as failed.
        SharedPreferenceManager.setUserInfo(this, body.data!!)
        App.apiKey = body.data!!.api_key.toString()
        App.authToken = body.data!!.auth_token.toString()
        // The login flag is set only when both the api key and the auth token are non-empty;
        // otherwise the loader closes and "Login failed" is shown.
        if (!TextUtils.isEmpty(App.apiKey) && !TextUtils.isEmpty(App.authToken)) {
            SharedPreferenceManager.setUserLoginFlag(this, true)
            // Loader dismissal and navigation are handed on to addAdminAsPatient, which is the
            // only path to MainActivity after a verify.
            addAdminAsPatient(body.data!!)
        } else {
            dismissLoader()
            showSnackBar("Login failed")
        }
    }

    private fun addAdminAsPatient(data: Data){
        // Only the sign-up flow registers the account holder as a patient, with relation "Self"
        // and the date of birth from the intent turned into UTC form. Login goes straight to
        // MainActivity.
        if (isFromSignUp==true){
            val addPatientRequest= AddPatientRequest(
                Child(
                    AppAndroidUtils.getUTCDateFromyyyyMMdd(dateOfBirth?:""),
                    data.gender,
                    data.name,
                    data.profile_image,
                    "Self",
                    data.mobile)
            )
            val service = RetrofitApiClient.createService(ApiInterface::class.java)
            // The user id is read from preferences that setUserInfo has just written; a missing id
            // is sent as an empty string.
            disposableAddChild = service.callAddPatient(SharedPreferenceManager.getUserId(this) ?: "",addPatientRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { addPatientResponse ->
                        dismissLoader()
                        if (addPatientResponse.isSuccessful) {
                            // Only success opens MainActivity. A 401 hands off to the shared
                            // authorization-failure handler, and other errors leave the user on
                            // this screen with a message, even though the login flag is already
                            // set.
                            openMultiClinicActivity()
                        } else if (addPatientResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            handleAuthorizationFailed()
                        } else {
                            showSnackBar( ErrorUtils.parseError(addPatientResponse).message)
                        }
                    }
                ) { t: Throwable? ->
                    dismissLoader()
                    AppCommonUtils.logNonFatalException(t!!,"addAdminAsPatient")
                }
        }else{
            dismissLoader()
            openMultiClinicActivity()

        }
    }


    /**
     * Resends the code by calling login again with the app signature hash, which the SMS Retriever
     * relies on to match the SMS to this app.
     */
    private fun callLoginApi(mobileNumber: String?) {
        val appSignatureHelper= AppSignatureHelper(this)
        val hashkey=appSignatureHelper.appSignatures
        if (!NetworkUtilities.isInternet(this)) {
            showSnackBar(getString(R.string.hint_networkError))
            return
        }
        showLoader()
        val service = RetrofitApiClient.createService(ApiInterface::class.java)
        disposableResendOtp = service.callLogin(mobileNumber ?: "",hashkey[0]).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { loginResponse: Response<LoginResponse> ->
                    dismissLoader()
                    // A successful reply flagging multiple attempts takes priority over a plain
                    // success: it shows the error text and locks resend instead of showing the
                    // reply's message.
                    if (loginResponse.isSuccessful && loginResponse.body()?.otp_multiple_attempt==true){
                        binding.tvErrorMessage.visibility = View.VISIBLE
                        disableResendOTPButtonFor10Minutes()

                    }else if (loginResponse.isSuccessful) {
                        // A plain success hides any earlier attempt-limit text and shows the
                        // server's message.
                        binding.tvErrorMessage.visibility = View.GONE
                        showSnackBar(loginResponse.body()?.message)
                    } else if (loginResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        showSnackBar(ErrorUtils.parseError(loginResponse).message)
                    } else {
                        showSnackBar(ErrorUtils.parseError(loginResponse).message)
                    }
                }
            ) { t: Throwable? ->
                dismissLoader()
                AppCommonUtils.logNonFatalException(t!!,"OTP-callLoginApi")
            }
    }

    private fun disableResendOTPButtonFor10Minutes() {
        binding.buttonResendOtp.isEnabled = false

        val myRunnable = Runnable {
            binding.buttonResendOtp.isEnabled = true
        }

        // 10 × 60 × 1000 = 600,000 ms. Only resend is locked; verify stays usable.
        mainHandler.postDelayed(myRunnable, (10 * 60 * 1000).toLong())
    }

    private fun openMultiClinicActivity() {
        dismissLoader()
        val activityIntent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so back from
        // MainActivity cannot return to OTP entry.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(activityIntent)
        startFwdAnimation(this)
    }

    /**
     * Unregistering and disposing here pair with the registration in onResume. A request still
     * running when the screen stops is abandoned, and its result is never handled.
     */
    override fun onStop() {
        unregisterBroadcastReceiver()
        disposableVerifyOtp?.dispose()
        disposableResendOtp?.dispose()
        disposableAddChild?.dispose()
        dismissLoader()
        super.onStop()
    }

    override fun onDestroy() {
        // Passing null removes every pending message, including the ten-minute re-enable, so it
        // cannot touch the binding after destroy.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Unregisters first, so only the first SMS delivered fills the fields. A substring index
     * larger than the code's length throws; that exception is caught and printed, and any fields
     * already set stay filled.
     */
    override fun onOTPReceived(otp: String) {
        try {
            unregisterBroadcastReceiver()
            binding.editTextOne.setText(otp.substring(0))
            binding.editTextTwo.setText(otp.substring(1))
            binding.editTextThree.setText(otp.substring(2))
            binding.editTextFour.setText(otp.substring(3))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startSMSListener() {

        // The retriever task's success and failure listeners do nothing; the code only ever
        // arrives through the SMS_RETRIEVED_ACTION broadcast.
        val mClient = SmsRetriever.getClient(this)

        val task = mClient.startSmsRetriever()
        task.addOnSuccessListener {
        }

        task.addOnFailureListener {
        }
    }

    /**
     * The back animation runs after the default back handling, which finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}

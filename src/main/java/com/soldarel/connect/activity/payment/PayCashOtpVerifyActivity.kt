/*
 * Collects a four-digit OTP across four single-character fields, submits it with the current
 * transaction id to confirm an offline cash payment, and opens the payment result screen. onCreate
 * reads the bill, partner, cashback and transaction values from the launching intent and the
 * stored user, then setUpDataWithView wires focus movement and the two buttons. Resend goes
 * through getOrderDetailsOffline, which re-initiates the points transaction and may replace
 * transactionId and otp. Verify goes through validatedEnterData and then callVerifyOtpApi, whose
 * outcome is routed to openPaymentResultActivity. Both network calls subscribe on the io
 * scheduler, deliver on the main thread, and keep their Disposable so the lifecycle callbacks can
 * release them.
 */
package com.soldarel.connect.activity.payment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPayCashOtpVerifyBinding
import com.soldarel.connect.model.partners.InitiatePoints
import com.soldarel.connect.model.partners.InitiatePointsDetails
import com.soldarel.connect.model.partners.InitiatePointsResponse
import com.soldarel.connect.model.partners.VerifyInitiatePoints
import com.soldarel.connect.model.partners.VerifyInitiatePointsResponse
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.AppDetailsExtension
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class PayCashOtpVerifyActivity : BaseActivity() {
    private lateinit var binding: ActivityPayCashOtpVerifyBinding
    /**
     * Null only when the intent has no extras at all; when extras exist but lack "resource_id",
     * getInt yields 0.
     */
    private var partnerId: Int? = null
    private var cashbackPercentage: Float = 0.0f
    private var payableAmount: Float = 0.0f
    private var itemCashbackPoints: Float = 0.0f
    /**
     * Not used in any request; it is only forwarded to the result screen.
     */
    private var enteredBill: String = ""
    private var name: String = ""
    private var mobile: String = ""
    /**
     * Sent with the verify request and replaced by the resend response's txnId when that response
     * carries one.
     */
    private var transactionId: String = ""
    private lateinit var userData: Data
    /**
     * Starts from the intent, may be replaced by a resend response, and is always overwritten by
     * the typed digits just before verification.
     */
    private var otp: String? = ""

    private var disposableOrdersOffline: Disposable? = null
    private var disposableVerifyOtp: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayCashOtpVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)
        partnerId = intent.extras?.getInt("resource_id")
        cashbackPercentage = intent.getFloatExtra("cashback_percentage", 0.0f)
        itemCashbackPoints = intent.getFloatExtra("cashback_points", 0.0f)
        payableAmount = intent.getFloatExtra("total_bill", 0.0f)
        // toString on a nullable value turns a missing extra into the text "null" instead of an
        // empty string; the same applies to the four lines below.
        enteredBill = intent.getStringExtra("entered_bill").toString()
        name = intent.extras?.getString("name").toString()
        mobile = intent.extras?.getString("mobile").toString()
        otp = intent.extras?.getString("otp").toString()
        transactionId = intent.extras?.getString("transaction_id").toString()
        setUpActivityToolBar(binding.header, getString(R.string.verify_otp))
        setUpDataWithView()
    }


    private fun setUpDataWithView() {
        binding.textViewDesc.text = "We have sent an 4 digit OTP to $name $mobile"

        // The watchers move focus forward once a field gets a character and back to the previous
        // field when it is cleared; the first field has no earlier field to return to.
        binding.editTextOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) binding.editTextTwo.requestFocus()
            }
        })
        binding.editTextTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) binding.editTextThree.requestFocus() else binding.editTextOne.requestFocus()
            }
        })

        binding.editTextThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) binding.editTextFour.requestFocus() else binding.editTextTwo.requestFocus()

            }
        })
        binding.editTextFour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // The last field has no next field, so filling it closes the keyboard instead.
                if (editable.isNotEmpty()) AppAndroidUtils.hideKeyboard(this@PayCashOtpVerifyActivity) else binding.editTextThree.requestFocus()

            }
        })
        binding.buttonResendOtp.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            getOrderDetailsOffline()
        }
        binding.buttonVerifyOtp.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            validatedEnterData()
        }
    }

    /**
     * Checks run in order: all four empty gives a general error; otherwise the first empty field
     * gets the error and focus. Example: "1", "", "3", "4" focuses the second field and never
     * calls the API.
     */
    private fun validatedEnterData() {
        val editTextOne = binding.editTextOne.text.toString()
        val editTextTwo = binding.editTextTwo.text.toString()
        val editTextThree = binding.editTextThree.text.toString()
        val editTextFor = binding.editTextFour.text.toString()
        if (editTextOne.isEmpty() && editTextTwo.isEmpty() && editTextThree.isEmpty() && editTextFor.isEmpty()) {
            showSnackBar(getString(R.string.error_otp_number))
            return
        }
        if (editTextOne.isEmpty()) {
            showSnackBar(getString(R.string.error_valid_otp_number))
            binding.editTextOne.requestFocus()
            return
        }
        if (editTextTwo.isEmpty()) {
            showSnackBar(getString(R.string.error_valid_otp_number))
            binding.editTextTwo.requestFocus()
            return
        }
        if (editTextThree.isEmpty()) {
            showSnackBar(getString(R.string.error_valid_otp_number))
            binding.editTextThree.requestFocus()
            return
        }
        if (editTextFor.isEmpty()) {
            showSnackBar(getString(R.string.error_valid_otp_number))
            binding.editTextFour.requestFocus()
            return
        }
        // Digits join in field order, so "1", "2", "3", "4" become "1234", replacing any OTP
        // received earlier.
        otp = editTextOne + editTextTwo + editTextThree + editTextFor
        callVerifyOtpApi()
    }


    /**
     * Resend reposts the same initiate request built from the app id, partner, user id, amount and
     * cashback values captured in onCreate.
     */
    private fun getOrderDetailsOffline() {
        showLoader()
        val initiatePoints = InitiatePoints(
            AppDetailsExtension.getAppId(this), partnerId, userData.id,
            payableAmount, cashbackPercentage, itemCashbackPoints
        )
        disposableOrdersOffline =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .postInitiatePoints(initiatePoints)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: Response<InitiatePointsResponse> ->
                    dismissLoader()
                    // A 401 goes to handleAuthorizationFailed; any other unsuccessful status shows
                    // the message parsed from the error body.
                    if (response.isSuccessful) {
                        showSnackBar(getString(R.string.otp_successfully_resend))
                        // Keeps the previous id when the body, data or txnId is missing, so
                        // verification still has a transaction to reference.
                        transactionId = response.body()?.data?.txnId ?: transactionId
                        // Only a non-empty OTP from the server replaces the stored one and reruns
                        // the view setup.
                        if (!response.body()?.data?.otp.isNullOrEmpty()) {
                            otp = response.body()?.data?.otp
                            setUpDataWithView()
                        }
                    } else if (response.code() == 401) handleAuthorizationFailed()
                    else showAPIErrorDialog(ErrorUtils.parseError(response).message)
                }, { _: Throwable? ->
                    dismissLoader()
                    // Reached on transport or parsing failures, where no HTTP response is
                    // available.
                    showServerError()
                })
    }


    private fun callVerifyOtpApi() {
        showLoader()
        // Uses the transactionId as it stands now, which may have been updated by a resend.
        val initiatePointsDetails = InitiatePointsDetails(transactionId, otp)

        disposableVerifyOtp =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .putVerifyAddPointsOTP(initiatePointsDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: Response<VerifyInitiatePointsResponse> ->
                    dismissLoader()
                    // Success alone is not enough: the result counts as paid only when the body
                    // holds data with a non-empty txnId.
                    if (response.isSuccessful) {
                        val data: VerifyInitiatePoints? = response.body()?.data
                        if (data != null && !data.txnId.isNullOrEmpty()) {
                            // Any other outcome, including non-401 HTTP errors below, opens the
                            // result screen as a failure with 0 points and the locally held
                            // transaction id, not an error dialog.
                            openPaymentResultActivity(data, "PAYMENT_SUCCESS")
                        } else openPaymentResultActivity(
                            VerifyInitiatePoints(
                                0.0f,
                                transactionId
                            ), "PAYMENT_FAIL"
                        )
                    } else if (response.code() == 401) handleAuthorizationFailed()
                    else openPaymentResultActivity(
                        VerifyInitiatePoints(
                            0.0f,
                            transactionId
                        ), "PAYMENT_FAIL"
                    )
                }, { _: Throwable? ->
                    dismissLoader()
                    // Unlike HTTP errors, a network failure keeps the user on this screen so they
                    // can retry.
                    showServerError()
                })
    }


    /**
     * The result screen gets the status, earned points, transaction id and the bill values this
     * screen received, under fixed extra keys.
     */
    private fun openPaymentResultActivity(data: VerifyInitiatePoints?, statusType: String) {
        val intent = Intent(this, PaymentResultActivity::class.java)
        intent.putExtra("type", "OFFLINE")
        intent.putExtra("RESULT_TYPE", statusType)
        intent.putExtra("cash_back", data?.pointsEarned)
        intent.putExtra("transaction_id", data?.txnId)
        intent.putExtra("total_bill", payableAmount)
        intent.putExtra("entered_bill", enteredBill)
        // CLEAR_TASK with NEW_TASK makes the result screen the root of a fresh task, so back
        // navigation cannot return to this OTP screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        startFwdAnimation(this)
    }


    /**
     * Stopping dismisses the loader and cancels a pending resend, so its callback cannot run while
     * the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        dismissLoader()
        // A verify request is left running here and is only disposed in onDestroy.
        disposableOrdersOffline?.dispose()
    }

    override fun onDestroy() {
        disposableVerifyOtp?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the exit animation applies to the finishing activity.
        startBackAnimation(this)
    }
}

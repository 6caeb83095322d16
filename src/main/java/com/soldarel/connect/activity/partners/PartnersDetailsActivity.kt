/*
 * Shows one partner's offer, works out cashback, discount and payable amount as the user types a
 * bill amount, and then takes payment along one of three paths. In online mode it creates an
 * order, opens Razorpay Checkout and on success transfers the order to the partner. In offline
 * mode it initiates points and hands off to the OTP screen. When a serialized consultation request
 * arrives, it creates the appointment, opens Checkout for it and marks it paid. calculateCashback
 * writes payableAmount and itemCashback, which the pay button and the requests read. Network
 * responses fill mOrdersDetails, appointmentResponse, orderId and appointmentId, which the
 * Checkout launchers and onPaymentSuccess read later.
 */
package com.soldarel.connect.activity.partners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.activity.payment.PayCashOtpVerifyActivity
import com.soldarel.connect.activity.payment.PaymentResultActivity
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPartnersDetailsBinding
import com.soldarel.connect.model.appointment.AppointmentPaidRequest
import com.soldarel.connect.model.appointment.CreateAppointmentResponse
import com.soldarel.connect.model.appointment.ParentBuyConsultationRequest
import com.soldarel.connect.model.appointment.PaymentError
import com.soldarel.connect.model.appointment.PaymentPaid
import com.soldarel.connect.model.partners.InitiatePoints
import com.soldarel.connect.model.partners.InitiatePointsDetails
import com.soldarel.connect.model.partners.OrdersDetails
import com.soldarel.connect.model.partners.OrdersRequest
import com.soldarel.connect.model.partners.OrdersTransfer
import com.soldarel.connect.model.partners.OrdersTransferRequest
import com.soldarel.connect.model.partners.Partners
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.AppDetailsExtension
import com.soldarel.connect.util.extension.focusAndShowKeyboard
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Implements PaymentResultWithDataListener so Checkout reports to onPaymentSuccess and
 * onPaymentError here; the order and appointment flows share these callbacks and are told apart by
 * whether appointmentRequest has an amount.
 */
class PartnersDetailsActivity : BaseActivity(), PaymentResultWithDataListener {

    private lateinit var binding: ActivityPartnersDetailsBinding
    /**
     * Set in initIntent and appended to most failure messages, so any handler that uses it must
     * run after onCreate.
     */
    private lateinit var failedMsg: String
    private lateinit var userData: Data
    private var disposablePartners: Disposable? = null
    private var disposableOrders: Disposable? = null
    private var disposableOrdersOffline: Disposable? = null
    private var disposableOrdersTransfer: Disposable? = null
    private var disposableParentBuyConsultation: Disposable? = null
    private var disposableAppointmentPaid: Disposable? = null
    private var mPartners: Partners? = null
    /**
     * True only when onStop cancelled the partner request before it finished; onRestart consumes
     * it to retry.
     */
    private var partnersPending: Boolean = false
    private var partnerId: Int? = null
    /**
     * Written by calculateCashback; the offline points request and the OTP screen read it, while
     * the online flow only displays it.
     */
    private var itemCashback: Float = 0.0f
    /**
     * Entered amount minus discount, reset to 0 when the field is empty or "."; the pay button's
     * minimum checks use this value, not the raw text.
     */
    private var payableAmount: Float = 0.0f
    private var type: String? = null
    /**
     * Non-null with a non-empty amount switches the screen into appointment mode for prefill, the
     * pay button and onPaymentSuccess routing.
     */
    private var appointmentRequest: ParentBuyConsultationRequest? = null
    /**
     * Stays empty or 0 until postParentBuyConsultation succeeds; once both are set, a later pay
     * tap reopens Checkout instead of creating another appointment.
     */
    private var orderId: String = ""
    private var appointmentId: Int = 0
    private var appointmentResponse: CreateAppointmentResponse? = null
    private var mOrdersDetails: OrdersDetails? = null
    private var mInitiatePointsDetails: InitiatePointsDetails? = null
    /**
     * Sent as the field list argument of postPartnersOffer.
     */
    private var fields: String = "id,name,contact_person_name,primary_mobile_number," +
            "area,address,distance,discount_percentage,cashback_percentage, is_internal," +
            "soldarel_cashback_txn_percentage"

    companion object {
        /**
         * appointmentRequest is expected to be a ParentBuyConsultationRequest in JSON and travels
         * under "total_bill"; the default "" leaves the screen out of appointment mode because
         * initIntent skips empty strings.
         */
        fun getIntent(
            activity: Activity?,
            partnerId: Int?,
            type: String?,
            appointmentRequest: String? = ""
        ): Intent {
            val intent = Intent(activity, PartnersDetailsActivity::class.java).apply {
                putExtra("resource_id", partnerId)
                putExtra("type", type)
                putExtra("total_bill", appointmentRequest)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartnersDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Checkout.preload(applicationContext)
        initIntent()
    }

    private fun initIntent() {
        userData = SharedPreferenceManager.getUserInfo(this)
        failedMsg = getString(R.string.dont_worry_your_money_is_safe)
        // Bundle.getInt returns 0 when the key is absent, so partnerId is only null when there are
        // no extras at all.
        partnerId = intent?.extras?.getInt("resource_id")
        type = intent?.extras?.getString("type")
        if (intent.hasExtra("total_bill")) {
            val strAppointmentParentBuy = intent?.extras?.getString("total_bill")
            if (!TextUtils.isEmpty(strAppointmentParentBuy)) {
                // Parsed only when the extra is non-empty; the result decides appointment mode for
                // the rest of the screen.
                appointmentRequest = Gson().fromJson(
                    strAppointmentParentBuy,
                    ParentBuyConsultationRequest::class.java
                )
            }
        }
        // The offers request is asynchronous, so its response always lands after initListener has
        // attached the text watcher.
        getPartnerOffers()
        initListener()
        // Only "OFFLINE" relabels the button and cashback row; every other type keeps the layout's
        // labels.
        if ("OFFLINE" == type) {
            binding.buttonPay.text = getString(R.string.verify_payment)
            binding.tvCashbackLabel.text = getString(R.string.credit_points)
        }
    }

    private fun getPartnerOffers() {

        // Runs the request on the io scheduler and delivers results on the main thread, where the
        // views are updated.
        disposablePartners = RetrofitApiClient.createService(ApiInterface::class.java)
            .postPartnersOffer(partnerId, AppDetailsExtension.getAppId(this), 1, fields)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    mPartners = response.body()?.offers
                    initToolbar()
                    setUpDataWithView()
                    // Text typed before the offer arrived was priced with zero percentages, so it
                    // is recomputed now that mPartners is set; "." is skipped because it cannot be
                    // parsed.
                    val entered = binding.editTextPayment.text.toString()
                    if (entered.isNotEmpty() && entered != ".") calculateCashback(entered)
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val mErrorResponse = ErrorUtils.parseError(response)
                    showAPIErrorDialog(mErrorResponse.message)
                }
            }, { e ->
                binding.buttonPay.isEnabled = false
                showServerError()
            })
    }

    private fun setUpDataWithView() {

        AppAndroidUtils.hideKeyboard(this)
        // The discount badge is gated on discountPercentage being present. The discount row is
        // then hidden when the discount is null, zero or negative.
        if (mPartners?.discountPercentage != null) {
            // roundToInt rounds to the nearest integer, so 7.5 shows "8% OFF" while the
            // calculation still uses 7.5.
            val discount = "${(mPartners?.discountPercentage)?.roundToInt()}% OFF"
            binding.tvDiscountOffer.text = discount
            binding.tvDiscountOffer.visibility = View.VISIBLE
            if ((mPartners?.discountPercentage ?: 0.0f) <= 0.0f) {
                binding.llDiscount.visibility = View.GONE
            } else binding.llDiscount.visibility = View.VISIBLE

        } else binding.tvDiscountOffer.visibility = View.GONE


        // Appointment mode fixes the bill; setText fires the text watcher, so cashback, discount
        // and payable are computed right away, and disabling the field stops the user from editing
        // it.
        if (!TextUtils.isEmpty(appointmentRequest?.amount)) {
            binding.tvEnterBillAmount.text = "Total Bill Amount"
            binding.editTextPayment.setText(appointmentRequest?.amount)
            binding.editTextPayment.isEnabled = false
        }
    }

    /**
     * Sends the entered bill before discount; the server replies with the orderId and txnAmount
     * that startPayment hands to Checkout.
     */
    private fun getOrderDetails() {

        showLoader()
        val orderRequest = OrdersRequest(
            AppDetailsExtension.getAppId(this),
            SharedPreferenceManager.getPersonalClinicId(this),
            mPartners?.id,
            binding.editTextPayment.text.toString().toFloat()
        )
        disposableOrders = RetrofitApiClient.createService(ApiInterface::class.java)
            .postPharmacyOrders(orderRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    val ordersDetails = response.body()?.data
                    this.mOrdersDetails = ordersDetails
                    // Checkout cannot be opened without a server order id, so an empty one ends
                    // here with a failure dialog.
                    if (!ordersDetails?.orderId.isNullOrEmpty())
                        startPayment()
                    else showPaymentFailedDialog(
                        getString(R.string.order_failed),
                        getString(R.string.hint_for_this_payment_not_available)
                    )
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val mErrorResponse = ErrorUtils.parseError(response)
                    showAPIErrorDialog(mErrorResponse.message)
                }
            }, { e ->
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Sends the discounted payableAmount and the full-percentage itemCashback; a returned txnId
     * opens the OTP screen with the OTP and amounts. No task flags are set, so this screen stays
     * on the back stack.
     */
    private fun getOrderDetailsOffline() {

        showLoader()
        val orderRequest = InitiatePoints(
            AppDetailsExtension.getAppId(this), mPartners?.id, userData.id, payableAmount,
            mPartners?.cashbackPercentage, itemCashback
        )
        disposableOrdersOffline = RetrofitApiClient.createService(ApiInterface::class.java)
            .postInitiatePoints(orderRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    val mInitPoints = response.body()?.data
                    this.mInitiatePointsDetails = mInitPoints
                    if (!mInitPoints?.txnId.isNullOrEmpty()) {
                        val intent = Intent(this, PayCashOtpVerifyActivity::class.java).apply {
                            putExtra("resource_id", mPartners?.id)
                            putExtra(
                                "cashback_percentage",
                                mPartners?.cashbackPercentage
                            )
                            putExtra("cashback_points", itemCashback)
                            putExtra("total_bill", payableAmount)
                            putExtra(
                                "entered_bill",
                                binding.editTextPayment.text.toString()
                            )
                            putExtra("name", mPartners?.contactPersonName)
                            putExtra("mobile", mPartners?.primaryMobileNumber)
                            putExtra("otp", mInitiatePointsDetails?.otp)
                            putExtra("transaction_id", mInitiatePointsDetails?.txnId)
                        }
                        startActivity(intent)
                        startFwdAnimation(this)
                    } else showPaymentFailedDialog(
                        getString(R.string.order_failed),
                        getString(R.string.hint_for_this_payment_not_available)
                    )
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val mErrorResponse = ErrorUtils.parseError(response)
                    showAPIErrorDialog(mErrorResponse.message)
                }
            }, { e ->
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Online cashback is the partner's cashback percentage minus soldarelPercentage; offline uses
     * the full cashback percentage. Discount always uses discountPercentage. For 200 entered with
     * 10% cashback, 2% soldarel and 5% discount: online cashback 8 × 2 = 16, offline 10 × 2 = 20,
     * discount 2 × 5 = 10, payable 190.
     */
    private fun calculateCashback(amount: String) {
        // Callers filter out empty text and "."; other text must parse as a float.
        val enterAmount = amount.toFloat()
        val cashbackPercent =
            if (type == "OFFLINE") (mPartners?.cashbackPercentage
                ?: 0.0f) else (mPartners?.cashbackPercentage
                ?: 0.0f) - (mPartners?.soldarelPercentage ?: 0.0f)
        // Example: 10% cashback and 2% soldarel on 300 online gives 8 × 3 = 24; if soldarel
        // exceeds cashback the value turns negative and the label below shows 0.
        itemCashback = cashbackPercent * (enterAmount / 100)
        val itemDiscount = (enterAmount / 100) * (mPartners?.discountPercentage ?: 0.0f)
        // Only the label is rounded to two decimals; itemCashback keeps full float precision for
        // the requests.
        if (itemCashback > 0) binding.tvCashback.text = getString(R.string.hint_rupee) +
                " " + AppDetailsExtension.roundTwoDecimal(
            itemCashback
        ) else binding.tvCashback.text = getString(R.string.hint_rupee) + "0"
        if (itemDiscount > 0) binding.tvDiscount.text = getString(R.string.hint_rupee) +
                " " + AppDetailsExtension.roundTwoDecimal(
            itemDiscount
        ) else binding.tvDiscount.text = getString(R.string.hint_rupee) + "0"

        // Cashback is not subtracted; only the discount lowers what is paid.
        payableAmount = enterAmount - itemDiscount
        binding.tvTotalAmount.text = getString(R.string.hint_rupee) +
                " " + AppDetailsExtension.roundTwoDecimal(
            payableAmount
        )
    }

    /**
     * Online-order launcher: builds Checkout options from mOrdersDetails and opens the Razorpay
     * UI; the outcome arrives later through onPaymentSuccess or onPaymentError, not as a return
     * value.
     */
    private fun startPayment() {
        if (!TextUtils.isEmpty(mOrdersDetails?.orderId)) {
            val activity: Activity = this
            val co = Checkout()
            try {
                //Amount is in paise
                val amount: Double = (mOrdersDetails?.txnAmount?.toDouble() ?: 0.0) * 100

                val options = JSONObject()
                options.put("name", getString(R.string.app_name))
                options.put("description", getString(R.string.order_online))
                options.put("currency", "INR")
                options.put("amount", amount)
                options.put("order_id", mOrdersDetails?.orderId)

                val preFill = JSONObject()
                // Prefill carries the stored user's email and mobile so the checkout form starts
                // filled in.
                preFill.put("email", userData.email)
                preFill.put("contact", userData.mobile)
                options.put("prefill", preFill)

                co.open(activity, options)
            } catch (e: Exception) {
                dismissLoader()
                e.printStackTrace()
                showErrorDialog()
            }
        } else {
            dismissLoader()
            AppAndroidUtils.showNegativeAlertDialog(this,
                getString(R.string.order_failed),
                getString(R.string.hint_for_this_payment_not_available),
                object : AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                    }
                }
            )
        }

    }

    /**
     * The loader stays up through the follow-up request, and each of the two requests dismisses it
     * when it finishes.
     */
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {

        if (!paymentId.isNullOrEmpty()) {
            showLoader()
            // The same check as the pay button decides whether the payment belonged to an
            // appointment or to a partner order.
            if (!TextUtils.isEmpty(appointmentRequest?.amount)) {
                updateAppointmentPayment(paymentId)
            } else {
                orderTransferToPartner(paymentId)
            }
        } else {
            dismissLoader()
            showPaymentFailedDialog(
                getString(R.string.payment_failed),
                failedMsg
            )
        }
    }

    /**
     * Links the Razorpay payment to the created appointment using the request amount, the creation
     * response's ecomm_txn_id, orderId and paymentId.
     */
    private fun updateAppointmentPayment(paymentId: String) {

        val paymentRequest = AppointmentPaidRequest()
        val paymentPaid = PaymentPaid(
            appointmentRequest?.amount,
            appointmentResponse?.cahsback_details?.ecomm_txn_id,
            orderId,
            paymentId
        )
        paymentRequest.payment = paymentPaid
        paymentRequest.is_cashback = true

        disposableAppointmentPaid = RetrofitApiClient.createService(ApiInterface::class.java)
            .updateAppointmentPaid(appointmentId, paymentRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                    if (response.isSuccessful) {
                        // Success here depends on the creation response holding a non-empty
                        // ecomm_txn_id, not on this response's body; otherwise the result screen
                        // reports failure with cashback 0.
                        if (appointmentResponse?.cahsback_details != null && !appointmentResponse?.cahsback_details?.ecomm_txn_id.isNullOrEmpty()) {
                            openPaymentResultActivity("PAYMENT_SUCCESS")
                        } else {
                            openPaymentResultActivity(
                                OrdersTransfer(0.0f, appointmentResponse?.cahsback_details?.ecomm_txn_id),
                                "PAYMENT_FAIL"
                            )
                        }
                    } else if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        openPaymentResultActivity(
                            OrdersTransfer(0.0f, appointmentResponse?.cahsback_details?.ecomm_txn_id),
                            "PAYMENT_FAIL"
                        )
                    }
            }, { e ->
                dismissLoader()
                showServerError()
            })
    }


    /**
     * Reports the completed payment with the order's ecommTxnId so the partner transfer can be
     * recorded; the outcome always leads to the result screen except on 401 or a network error.
     */
    private fun orderTransferToPartner(paymentId: String?) {

        val orderRequest = OrdersTransferRequest(
            AppDetailsExtension.getAppId(this),
            SharedPreferenceManager.getPersonalClinicId(this),
            mPartners?.id,
            paymentId,
            mOrdersDetails?.ecommTxnId
        )
        // Reuses disposableOrders, so onStop's dispose of that field cancels this request.
        disposableOrders = RetrofitApiClient.createService(ApiInterface::class.java)
            .postOrdersTransferToPartner(orderRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                    if (response.isSuccessful) {
                        // Success needs a returned ecommTxnId; the returned object is forwarded so
                        // the result screen shows the server's cashback.
                        if (response.body()?.data != null && !response.body()?.data?.ecommTxnId.isNullOrEmpty()) {
                            openPaymentResultActivity(
                                response.body()?.data,
                                "PAYMENT_SUCCESS"
                            )
                        } else {
                            openPaymentResultActivity(
                                OrdersTransfer(0.0f, mOrdersDetails?.ecommTxnId),
                                "PAYMENT_FAIL"
                            )
                        }
                    } else if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        openPaymentResultActivity(
                            OrdersTransfer(0.0f, mOrdersDetails?.ecommTxnId),
                            "PAYMENT_FAIL"
                        )
                    }
            }, { e ->
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Appointment success path: shows the loader, waits 6000 ms, then opens the result screen.
     * Cashback and transaction id are read from appointmentResponse when the delay ends.
     */
    private fun openPaymentResultActivity(status: String) {
        showLoader()
        val afterMilliSec: Long = 6000
        Handler(Looper.getMainLooper()).postDelayed({
            dismissLoader()
            val intent = Intent(
                this,
                PaymentResultActivity::class.java
            ).apply {
                putExtra("type", "ONLINE")
                putExtra("RESULT_TYPE", status)
                putExtra(
                    "cash_back",
                    appointmentResponse?.cahsback_details?.cashback_amount
                )
                putExtra(
                    "transaction_id",
                    appointmentResponse?.cahsback_details?.ecomm_txn_id
                )
                // "total_bill" carries the discounted payable amount and "entered_bill" the raw
                // field text.
                putExtra("total_bill", payableAmount)
                putExtra("entered_bill", binding.editTextPayment.text.toString())
                // NEW_TASK with CLEAR_TASK removes this screen and the rest of the task, so back
                // from the result does not return to payment.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
            startFwdAnimation(this)
        }, afterMilliSec)
    }


    /**
     * Failure paths pass cashback 0.0f with the order's or the appointment's ecommTxnId. The result screen always gets
     * type "ONLINE", even for appointment payments.
     */
    private fun openPaymentResultActivity(mOrdersTransfer: OrdersTransfer?, status: String) {
        // Opens immediately, with no delay and no loader, unlike the status-only overload.
        val intent = Intent(this, PaymentResultActivity::class.java).apply {
            putExtra("type", "ONLINE")
            putExtra("RESULT_TYPE", status)
            putExtra("cash_back", mOrdersTransfer?.cashback)
            putExtra("transaction_id", mOrdersTransfer?.ecommTxnId)
            putExtra("total_bill", payableAmount)
            putExtra("entered_bill", binding.editTextPayment.text.toString())
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        startFwdAnimation(this)
    }


    /**
     * Parses Checkout's response string as JSON to read error.reason; unparsable text gives null,
     * and a null reason matches no branch, so it falls to the generic failure dialog.
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {

        val mPaymentError = try {
            Gson().fromJson(
                response,
                PaymentError::class.java
            )
        } catch (e: JsonSyntaxException) {
            null
        }
        dismissLoader()
        // The comparisons ignore case; a cancellation only shows a snackbar, since no money moved.
        if (mPaymentError?.error?.reason.equals("PAYMENT_CANCELLED", true)) {
            showSnackBar("Payment processing cancelled")
        } else if (mPaymentError?.error?.reason.equals("NETWORK_ERROR", true)) {
            showPaymentFailedDialog(
                getString(R.string.payment_failed),
                "Due to unstable internet connection your payment has been not completed $failedMsg"
            )
        } else if (mPaymentError?.error?.reason.equals(
                "INVALID_OPTIONS",
                true
            )
        ) {
            showPaymentFailedDialog(
                getString(R.string.payment_failed),
                failedMsg
            )
        } else if (mPaymentError?.error?.reason.equals("TLS_ERROR", true)) {
            showPaymentFailedDialog(
                getString(R.string.payment_failed),
                "Device does not support, Please contact to support $failedMsg"
            )
        } else {
            showPaymentFailedDialog(
                getString(R.string.payment_failed),
                failedMsg
            )
        }
    }

    /**
     * The positive button does nothing more, so the user stays on this screen and can try again.
     */
    private fun showPaymentFailedDialog(title: String, message: String) {
        AppAndroidUtils.showNegativeAlertDialog(this,
            title,
            message,
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                }
            }
        )
    }

    private fun initToolbar() {
        binding.toolbarLayout.toolbarTitle.text = mPartners?.name
        binding.toolbarLayout.tvLocation.text = mPartners?.address
        binding.toolbarLayout.tvPhone.text = mPartners?.primaryMobileNumber
    }

    private fun initListener() {

        binding.toolbarLayout.llBack.setOnClickListener {
            onBackPressed()
        }
        // Field gets focus and the keyboard as soon as the screen opens; in appointment mode the
        // field is later disabled by setUpDataWithView.
        binding.editTextPayment.focusAndShowKeyboard()
        binding.editTextPayment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text or a lone "." cannot be parsed, so payable and labels reset to 0,
                // which makes the pay button ask for an amount; itemCashback keeps its last value.
                if ((s?.length ?: 0) > 0 && s.toString() != ".") {
                    calculateCashback(s.toString())
                } else {
                    payableAmount = 0.0f
                    binding.tvCashback.text = getString(R.string.hint_rupee) + " 0"
                    binding.tvDiscount.text = getString(R.string.hint_rupee) + " 0"
                    binding.tvTotalAmount.text = getString(R.string.hint_rupee) + " 0"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // ACTION_DIAL only opens the dialer with the number filled in; before the offer loads the
        // number is null.
        binding.toolbarLayout.llCall.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL, Uri.fromParts(
                        "tel",
                        mPartners?.primaryMobileNumber,
                        null
                    )
                )
            )
        }
        binding.buttonPay.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // Checks run in order: amount present, at least 10, then appointment mode, which skips
            // the network check, then network. Example: 9.5 payable shows the minimum-amount
            // message; with no network, nothing happens.
            when {
                payableAmount <= 0.0f -> {
                    showSnackBar(getString(R.string.please_enter_bill_amount))
                }
                payableAmount < 10.0f -> {
                    showSnackBar(getString(R.string.minimu_amount_10_rupee))
                }
                !TextUtils.isEmpty(appointmentRequest?.amount) -> {
                    showLoader()
                    // After a dismissed Checkout the appointment already exists, so only Checkout
                    // is reopened.
                    if (!TextUtils.isEmpty(orderId) && appointmentId > 0) {
                        startAppointmentPayment()
                    } else postParentBuyConsultation()
                }
                AppAndroidUtils.isNetWorkAvailable() -> {
                    // Any type other than "ONLINE", including null, takes the offline points path.
                    if ("ONLINE" == type)
                        getOrderDetails() else getOrderDetailsOffline()

                }
            }
        }
    }


    /**
     * Reached only from the appointment branch, where appointmentRequest has an amount and so is
     * non-null. The response supplies the appointment id and the Razorpay order id that
     * startAppointmentPayment needs.
     */
    private fun postParentBuyConsultation() {
        disposableParentBuyConsultation =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .postParentBuyConsultation(appointmentRequest!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissLoader()
                    if (response.isSuccessful) {
                        appointmentResponse = response.body()
                        // Missing values fall back to 0 and "", which fail the check below and
                        // show the failure dialog.
                        appointmentId = response.body()?.appointment?.id ?: 0
                        orderId = response.body()?.cahsback_details?.raz_order_id ?: ""
                        if (!TextUtils.isEmpty(orderId) && appointmentId > 0)
                            startAppointmentPayment()
                        else showPaymentFailedDialog(
                            getString(R.string.payment_failed),
                            failedMsg
                        )
                    } else if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils.parseError(response)
                        // A server message is shown in a dialog followed by failedMsg; without one
                        // only failedMsg appears, as a snackbar.
                        if (!error.message.isNullOrEmpty())
                            AppAndroidUtils.showNegativeAlertDialog(this,
                                getString(R.string.appointment_failed),
                                "${error.message} $failedMsg",
                                object :
                                    AppAndroidUtils.OnAlertDialogSelectListener {
                                    override fun onPositiveButtonClick() {

                                    }
                                }
                            )
                        else showSnackBar(failedMsg)
                    }
                }, { e ->
                    dismissLoader()
                    showServerError()
                })
    }

    /**
     * Appointment launcher: charges the server's total_amount rather than payableAmount, and
     * reports back through the same Checkout callbacks.
     */
    private fun startAppointmentPayment() {
        if (!TextUtils.isEmpty(orderId) && appointmentId > 0) {
            val activity: Activity = this
            val co = Checkout()
            try {
                // The loader shown by the pay button is dismissed before the Checkout UI takes
                // over.
                dismissLoader()
                //Amount is in paise
                val amount: Double =
                    (appointmentResponse?.cahsback_details?.total_amount?.toDouble()
                        ?: 0.0) * 100

                val options = JSONObject()
                options.put("name", getString(R.string.app_name))
                options.put("description", getString(R.string.order_online))
                options.put("currency", "INR")
                options.put("amount", amount)
                options.put("order_id", orderId)

                val preFill = JSONObject()
                preFill.put("email", userData.email)
                preFill.put("contact", userData.mobile)
                options.put("prefill", preFill)

                co.open(activity, options)
            } catch (e: Exception) {
                dismissLoader()
                e.printStackTrace()
                showErrorDialog()
            }
        } else {
            dismissLoader()
            AppAndroidUtils.showNegativeAlertDialog(this,
                getString(R.string.payment_failed),
                getString(R.string.hint_for_this_payment_not_available),
                object : AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                    }
                }
            )
        }
    }

    /**
     * Cancels every in-flight request so no callback touches views while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        dismissLoader()
        // Read before dispose, because after dispose isDisposed is true and an unfinished request
        // could no longer be told apart from a completed one.
        partnersPending = disposablePartners?.isDisposed == false
        disposablePartners?.dispose()
        disposableOrders?.dispose()
        disposableOrdersOffline?.dispose()
        disposableOrdersTransfer?.dispose()
        disposableParentBuyConsultation?.dispose()
        disposableAppointmentPaid?.dispose()
    }

    override fun onRestart() {
        super.onRestart()
        // Reissues the partner offer request if it was cancelled before completing.
        if (partnersPending) {
            partnersPending = false
            getPartnerOffers()
        }
    }

    /**
     * The keyboard is hidden before the screen closes, and startBackAnimation runs after super so
     * the transition applies to the finishing screen.
     */
    override fun onBackPressed() {
        AppAndroidUtils.hideKeyboard(this)
        super.onBackPressed()
        startBackAnimation(this)
    }
}

/*
 * Shows a patient's lab-test cart, lets the user remove items, totals the prices, loads the
 * patient's address and places the order either as cash or after an online Razorpay payment.
 * onCreate reads the patient, doctor and item list from the intent, fills the list, computes
 * totals and fetches the address. The online button fetches a Razorpay order id, opens Checkout
 * with it, and on success posts the order with the payment id, while the cash button posts the
 * order directly. payableAmount and orderId are shared state: initItemTotal sets the first and
 * prepareAppointmentData the second, and both are read later by startPayment and
 * createOrderLabTestAppointment.
 */
package com.soldarel.connect.activity.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.activity.AddressActivity
import com.soldarel.connect.adapters.test.OrderLabTestPreviewAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityOrderLabTestPreviewBinding
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicine.CreateRazorPayOrder
import com.soldarel.connect.model.medicine.OrderMedicinePatient
import com.soldarel.connect.model.medicine.RazorPayOrderResponse
import com.soldarel.connect.model.patient.ParentAddress
import com.soldarel.connect.model.test.OrderTest
import com.soldarel.connect.model.test.OrderTestAppointment
import com.soldarel.connect.model.test.OrderTestRequest
import com.soldarel.connect.model.test.Payment
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.APIError
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.SharedPreferenceManager
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class OrderLabTestPreviewActivity : BaseActivity(), OnListItemClickTypeListener<OrderTest>,
    PaymentResultWithDataListener {

    private lateinit var binding: ActivityOrderLabTestPreviewBinding
    private lateinit var userData: Data
    /**
     * Starts as an empty Children so later reads of id and name never hit a null object, even when
     * the MODEL extra is missing.
     */
    private var mPatient: Children = Children()
    private var mDoctor: ChildDoctor = ChildDoctor()
    private lateinit var mAdapter: OrderLabTestPreviewAdapter

    /**
     * Nullable because getParcelableArrayListExtra can return null. The same list is edited by
     * deletions and handed back to the caller in onBackPressed.
     */
    private var itemList: ArrayList<OrderTest>? = arrayListOf()
    /**
     * Net amount after discounts, recalculated by initItemTotal on every change to itemList. It is
     * used both for the Checkout amount and for the posted payment amount.
     */
    private var payableAmount = 0f

    private var disposableGetRazorPayOrder: Disposable? = null
    private var disposableCreateOrder: Disposable? = null
    /**
     * Empty until prepareAppointmentData receives a Razorpay order. startPayment treats an empty
     * value as a failed order.
     */
    private var orderId: String = ""

    private var disposableAddress: Disposable? = null
    private var patientAddress: ParentAddress = ParentAddress()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderLabTestPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)

        // Keys here must match those written by getIntent in the companion object.
        mPatient = intent?.getParcelableExtra("MODEL") ?: Children()
        mDoctor = intent?.getParcelableExtra("child_doctor") ?: ChildDoctor()
        itemList = intent?.getParcelableArrayListExtra("MODEL_LIST")
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.item_in_your_cart))
        setUpDataWithView()
        initItemTotal()
        initListener()
        // The address is fetched only when the network is available. Without it tvAddress stays
        // empty and both payment buttons refuse to proceed.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            getPatientParentDetails()
        }
    }

    /**
     * Only the "delete" type removes the item, but every click type recomputes the totals. Once
     * the last item is removed the screen closes and returns the empty list through onBackPressed.
     */
    override fun onListItemClick(item: OrderTest, string: String) {
        if (string == "delete") {
            itemList?.remove(item)
        }
        initItemTotal()
        if (itemList.isNullOrEmpty()) {
            onBackPressed()
        }
    }

    private fun initListener() {
        binding.llAddMoreTest.setOnClickListener {
            onBackPressed()
        }
        binding.btnCash.setOnClickListener {
            // An empty address blocks ordering. The text is trimmed, so an address of only spaces
            // is treated as missing.
            if (binding.tvAddress.text.toString().trim().isEmpty()) {
                binding.tvAddress.error = getString(R.string.delivery_address_is_required)
                binding.tvAddress.requestFocus()
                return@setOnClickListener
            }
            if (AppAndroidUtils.isNetWorkAvailable()) {
                createOrderLabTestAppointment()
            }
        }
        binding.btnOnline.setOnClickListener {
            if (binding.tvAddress.text.toString().trim().isEmpty()) {
                binding.tvAddress.error = getString(R.string.delivery_address_is_required)
                binding.tvAddress.requestFocus()
                return@setOnClickListener
            }
            if (AppAndroidUtils.isNetWorkAvailable()) {
                prepareAppointmentData()
            }
        }
    }

    /**
     * Asks the server for a Razorpay order for payableAmount, using patient id 0 when the id is
     * null. On success it stores the id in orderId and goes straight to startPayment, which
     * handles an empty id itself.
     */
    private fun prepareAppointmentData() {
        val request =
            CreateRazorPayOrder(
                OrderMedicinePatient(
                    mPatient.id?.toInt() ?: 0,
                    "Pharmacy"
                ),
                payableAmount
            )
        showLoader()
        disposableGetRazorPayOrder = RetrofitApiClient.createService(ApiInterface::class.java)
            .getRazorPayOrderIdForOrderLabTest(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                when {
                    response.isSuccessful -> {
                        val body: RazorPayOrderResponse? = response.body()
                        orderId = body?.data?.id?.toString() ?: ""
                        startPayment()
                    }
                    // A 401 is routed to the shared authorization handler rather than shown as an
                    // ordinary API error.
                    response.code() == 401 -> {
                        handleAuthorizationFailed()
                    }
                    else -> {
                        val errorModel: APIError = ErrorUtils.parseError(response)
                        if (TextUtils.isEmpty(errorModel.message)) {
                            showErrorDialog()
                        } else {
                            showAPIErrorDialog(errorModel.message)
                        }
                    }
                }
            }) { throwable: Throwable? ->
                dismissLoader()
                showServerError()
            }
    }

    private fun setUpDataWithView() {
        // The cash button is shown only when the feature flag is exactly true, so a null
        // featureData or a null flag hides it.
        if (BaseFragment.featureData?.is_cash_on_delivery == true) {
            binding.btnCash.visibility = android.view.View.VISIBLE
        } else {
            binding.btnCash.visibility = android.view.View.GONE
        }
        binding.recyclerViewList.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(ContextCompat.getDrawable(this@OrderLabTestPreviewActivity, R.drawable.ic_recycler_divider)!!)
            }
        )
        mAdapter = OrderLabTestPreviewAdapter(itemList ?: arrayListOf(), this)
        binding.recyclerViewList.adapter = mAdapter
    }

    /**
     * Sums the line prices and discounts for every item. A "Percent" discount is turned into a
     * per-unit amount first, and both price and discount are multiplied by qty when qty is above
     * zero. For example, an amount of 500 with a 10 percent discount and qty 2 gives a discount of
     * 5*10=50 per unit, so the total is 1000, the discount 100 and the payable amount 900.
     */
    private fun initItemTotal() {
        var itemDiscountTotal = 0f
        var itemTotal = 0f
        itemList?.forEach {
            var discount = it.customer_discount
            if (it.customer_discount_type == "Percent") {
                discount = (it.customer_amount / 100) * it.customer_discount
            }
            if (it.qty > 0) {
                itemTotal += (it.customer_amount) * (it.qty)
                discount *= it.qty
            } else {
                itemTotal += it.customer_amount
            }
            itemDiscountTotal += discount
        }
        payableAmount = itemTotal - itemDiscountTotal
        binding.textViewItemTotal.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(itemTotal)}"
        binding.textViewDiscount.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(itemDiscountTotal)}"
        binding.textViewPayableAmount.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(payableAmount)}"
    }

    /**
     * Only the exact response text "Payment Cancelled" shows the dismiss-only dialog and keeps the
     * user on this screen. Every other error goes to the failure dialog, which navigates to the
     * dashboard.
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        dismissLoader()
        if (response == "Payment Cancelled") {
            AppAndroidUtils.showNegativeAlertDialog(
                this@OrderLabTestPreviewActivity,
                getString(R.string.payment_failed),
                getString(R.string.dont_worry_your_money_is_safe),
                object : AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                    }
                }
            )
        } else {
            showPaymentFailedDialog()
        }
    }

    /**
     * A payment id is required to place the paid order. A success callback without one is handled
     * as a failed payment.
     */
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        if (!paymentId.isNullOrEmpty()) {
            showLoader()
            createOrderLabTestAppointment(paymentId)
        } else {
            dismissLoader()
            showPaymentFailedDialog()
        }
    }

    private fun startPayment() {
        // An empty orderId means the Razorpay order request returned no id. The user is sent to
        // the dashboard instead of opening Checkout.
        if (TextUtils.isEmpty(orderId)) {
            dismissLoader()
            AppAndroidUtils.showNegativeAlertDialog(
                this,
                getString(R.string.order_failed),
                getString(R.string.hint_for_this_clinic_lab_not_available),
                object : AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                        openDashboardActivity()
                    }
                })
            return
        }
        val checkout = Checkout()
        try {
            val obj = JSONObject()
            obj.put("name", getString(R.string.app_name))
            obj.put("description", "Pharmacy")
            obj.put("currency", "INR")
            // Checkout expects the amount in the smallest currency unit, so rupees are multiplied
            // by 100, for example 900 becomes 90000 paise.
            obj.put("amount", payableAmount.toDouble() * 100)
            obj.put("order_id", orderId)
            val preFill = JSONObject()
            preFill.put("email", userData.email)
            preFill.put("contact", userData.mobile)
            obj.put("prefill", preFill)
            // Checkout reports its result back through onPaymentSuccess or onPaymentError on this
            // activity.
            checkout.open(this, obj)
        } catch (e: Exception) {
            dismissLoader()
            e.printStackTrace()
            showErrorDialog()
        }
    }

    /**
     * With no payment id this places a cash order with status pending. With an id it attaches the
     * Razorpay order and payment ids and marks the order paid. The items in itemList are changed
     * in place before they are added to the invoice.
     */
    private fun createOrderLabTestAppointment(razorpayPaymentId: String? = null) {
        // The choice between clinic and home visit comes from the radio buttons. When neither is
        // checked, source is sent as null.
        val source = when {
            binding.rbClinicVist.isChecked -> "opd"
            binding.rbHomeVist.isChecked -> "home_delivery"
            else -> null
        }
        val orderTestRequest = OrderTestRequest()
        val appointment = OrderTestAppointment().apply {
            child_id = mPatient.id?.toInt()
            doctor_id = mDoctor.doctor_id?.toInt() ?: 0
            // This expects the stored personal clinic id to be present and numeric, otherwise the
            // !! or toInt throws before the request is built.
            clinic_id = SharedPreferenceManager.getPersonalClinicId(this@OrderLabTestPreviewActivity)!!.toInt()
            buy_consultation = true
            is_without_time_slot = true
            purpose_of_visit = "Pharmacy"
            schedule = ""
        }
        orderTestRequest.appointment = appointment
        orderTestRequest.is_cart = true
        orderTestRequest.source = source

        val testList = arrayListOf<OrderTest>()
        itemList?.forEach {
            // Each item's discount is converted to an absolute amount for the whole line, which is
            // why is_percentage is then set to false. For example, an amount of 200 with a flat
            // discount of 20 and qty 3 gives a line total of 600, a discount of 60 and a total of
            // 540.
            it.sell_price = it.customer_amount
            var discount = it.customer_discount
            if (it.customer_discount_type == "Percent") {
                discount = (it.customer_amount / 100) * it.customer_discount
            }
            var lineTotal = it.customer_amount
            if (it.qty > 0) {
                lineTotal *= it.qty
                discount *= it.qty
            }
            it.discount = discount
            it.is_percentage = false
            // The total is reduced only when the raw customer_discount is positive. A zero or
            // negative discount leaves the line total unchanged.
            if (it.customer_discount > 0) {
                it.total = lineTotal - discount
            } else {
                it.total = lineTotal
            }
            testList.add(it)
        }
        orderTestRequest.invoice = testList
        orderTestRequest.delivery_address = binding.tvAddress.text.toString()
        if (!razorpayPaymentId.isNullOrEmpty()) {
            val payment = Payment()
            payment.amount = payableAmount
            payment.order_id = orderId
            payment.id = razorpayPaymentId
            orderTestRequest.payment = payment
            orderTestRequest.billing_status = "paid"
        } else {
            val payment = Payment()
            payment.amount = payableAmount
            orderTestRequest.payment = payment
            orderTestRequest.billing_status = "pending"
            orderTestRequest.payment_mode = "Cash"
        }

        if (!razorpayPaymentId.isNullOrEmpty()) {
            val payment = Payment()
            payment.amount = payableAmount
            payment.order_id = orderId
            payment.id = razorpayPaymentId
            orderTestRequest.payment = payment
        }

        showLoader()
        // The request's disposable is kept in the same field as the Razorpay order call, so onStop
        // disposes it too.
        disposableGetRazorPayOrder = RetrofitApiClient.createService(ApiInterface::class.java)
            .postCreateOrderLabTestAppointment(orderTestRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                when {
                    response.isSuccessful -> {
                        // The success dialog is chosen by whether a payment id was passed in:
                        // online orders get the payment dialog, cash orders get the order dialog.
                        if (!razorpayPaymentId.isNullOrEmpty()) {
                            showPaymentSuccessDialog()
                        } else {
                            showCashOrderSuccessDialog()
                        }
                    }
                    response.code() == 401 -> {
                        handleAuthorizationFailed()
                    }
                    else -> {
                        val errorModel: APIError = ErrorUtils.parseError(response)
                        if (TextUtils.isEmpty(errorModel.message)) {
                            showPaymentFailedDialog()
                        } else {
                            showAPIErrorDialog(errorModel.message)
                        }
                    }
                }
            }) { throwable: Throwable? ->
                dismissLoader()
                showServerError()
            }
    }

    /**
     * The cart stored for this patient is cleared only when the user confirms the dialog, just
     * before going to the dashboard.
     */
    private fun showCashOrderSuccessDialog() {
        AppAndroidUtils.showPositiveAlertDialog(
            this,
            getString(R.string.order_received),
            getString(R.string.your_order_successfully_placed_for, mPatient.name),
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    SharedPreferenceManager.clearUserCartLabTest(this@OrderLabTestPreviewActivity, mPatient.id)
                    openDashboardActivity()
                }
            })
    }

    private fun showPaymentSuccessDialog() {
        AppAndroidUtils.showPositiveAlertDialog(
            this,
            getString(R.string.payment_received),
            getString(R.string.your_order_successfully_placed_for, mPatient.name),
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    SharedPreferenceManager.clearUserCartLabTest(this@OrderLabTestPreviewActivity, mPatient.id)
                    openDashboardActivity()
                }
            })
    }

    /**
     * Shared by failed order responses, failed payments and payment callbacks without an id. It
     * always ends on the dashboard.
     */
    private fun showPaymentFailedDialog() {
        AppAndroidUtils.showNegativeAlertDialog(
            this,
            getString(R.string.order_failed),
            getString(R.string.dont_worry_your_money_is_safe),
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    openDashboardActivity()
                }
            })
    }

    /**
     * Loads the patient's parent record and takes its address attributes, falling back to an empty
     * ParentAddress. When the body has no data the address is left untouched and the edit icon
     * stays without a listener.
     */
    private fun getPatientParentDetails() {
        showLoader()
        disposableAddress = RetrofitApiClient.createService(ApiInterface::class.java)
            .getPatientParentDetails(
                userData.resource_id ?: "", mPatient.id ?: ""
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    if (response.body()?.data != null) {
                        patientAddress = response.body()?.data?.child?.parent?.address_attributes
                            ?: ParentAddress()
                        updatePatientAddress()
                    }
                } else {
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val errorModel: APIError = ErrorUtils.parseError(response)
                        if (!errorModel.message.isNullOrEmpty()) {
                            showAPIErrorDialog(errorModel.message)
                        } else {
                            showAPIErrorDialog(getString(R.string.no_data_available))
                        }
                    }
                }
            }) { throwable: Throwable? ->
                dismissLoader()
                showServerError()
            }
    }

    /**
     * The edit listener is attached only here, so the address can be edited only after it has
     * loaded or been returned by AddressActivity.
     */
    private fun updatePatientAddress() {
        val address = AppAndroidUtils.getAddressStringFromAttributes(patientAddress)
        binding.tvAddress.text = address

        binding.imageViewEditAddress.setOnClickListener {
            startActivityForResult(
                AddressActivity.getIntent(
                    this, userData.resource_id?.toInt(), mPatient.id?.toInt(), patientAddress
                ), 1943
            )
        }
    }

    /**
     * The request code is not checked, so any RESULT_OK replaces the address. A result without the
     * MODEL extra resets it to an empty ParentAddress.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            patientAddress = data?.getParcelableExtra("MODEL") ?: ParentAddress()
            updatePatientAddress()
        }
    }

    /**
     * Disposing here means an order or payment request still running when the screen stops
     * delivers no result to this activity.
     */
    override fun onStop() {
        super.onStop()
        disposableGetRazorPayOrder?.dispose()
        disposableCreateOrder?.dispose()
        dismissLoader()
    }

    /**
     * The address request is disposed only on destroy, so its result can still arrive while the
     * screen is stopped.
     */
    override fun onDestroy() {
        disposableAddress?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Builds the launch intent under the same keys that onCreate reads back.
         */
        fun getIntent(
            activity: Activity,
            children: Children,
            doctor: ChildDoctor,
            labTestList: ArrayList<OrderTest>
        ): Intent {
            val intent = Intent(activity, OrderLabTestPreviewActivity::class.java)
            intent.putExtra("MODEL", children)
            intent.putExtra("child_doctor", doctor)
            intent.putParcelableArrayListExtra("MODEL_LIST", labTestList)
            return intent
        }
    }

    /**
     * Sends the current, possibly shortened, item list back under MODEL_LIST with
     * AppConstants.INTENT_RESULT, so the caller can mirror any deletions made here.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putParcelableArrayListExtra("MODEL_LIST", itemList)
        setResult(AppConstants.INTENT_RESULT, intent)
        finish()
        startBackAnimation(this@OrderLabTestPreviewActivity)
    }
}

package com.soldarel.connect.activity.medicine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.activity.AddressActivity
import com.soldarel.connect.adapters.medicine.OrderMedicinePreviewAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityOrderMedicinesPreviewBinding
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicine.CreateRazorPayOrder
import com.soldarel.connect.model.medicine.OrderMedicine
import com.soldarel.connect.model.medicine.OrderMedicineAppointment
import com.soldarel.connect.model.medicine.OrderMedicinePatient
import com.soldarel.connect.model.medicine.OrderMedicineRequest
import com.soldarel.connect.model.medicine.Payment
import com.soldarel.connect.model.patient.ParentAddress
import com.soldarel.connect.model.user.Data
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

/**
 * Activity to show the order summary for medicines in the cart of a patient.
 * It shows the list of medicines with the calculation of item total, discount and
 * payable amount, and allows the user to pay online via the Razor Pay payment gateway or by cash.
 *
 * For online payment an order is created on the server to get an order id, then the payment
 * is started. On payment success a request with the payment details is sent to the server and
 * a success or fail dialog is shown to the user.
 *
 * For cash payment the request is sent to the server as a pending cash order and
 * a success or fail dialog is shown to the user.
 */
class OrderMedicinesPreviewActivity : BaseActivity(),
    OnListItemClickTypeListener<OrderMedicine>, PaymentResultWithDataListener {

    private var binding: ActivityOrderMedicinesPreviewBinding? = null
    private var disposableAddress: Disposable? = null
    private var disposableGetRazorPayOrder: Disposable? = null
    private var disposableCreateOrder: Disposable? = null
    private var userData: Data? = null
    private var mPatient: Children = Children()
    private var mDoctor: ChildDoctor = ChildDoctor()
    private var itemList: ArrayList<OrderMedicine>? = ArrayList<OrderMedicine>()
    private var mAdapter: OrderMedicinePreviewAdapter? = null
    private var orderId: String = ""
    private var payableAmount: Float = 0.toFloat()
    private var patientAddress: ParentAddress = ParentAddress()

    companion object {
        /**
         * Returns the intent of this Activity with the patient, the doctor and the list of
         * items added to the cart.
         *
         * @activity activity used as the context of the intent
         * @children patient info
         * @doctor doctor info related to the patient in the selected clinic
         * @medicineList items added by the user for the selected patient
         *
         */
        fun getIntent(
            activity: Activity,
            children: Children?,
            doctor: ChildDoctor?,
            medicineList: ArrayList<OrderMedicine>?
        ): Intent {
            val intent = Intent(activity, OrderMedicinesPreviewActivity::class.java)
            intent.putExtra("MODEL", children)
            intent.putExtra("child_doctor", doctor)
            intent.putParcelableArrayListExtra("MODEL_LIST", medicineList)
            return intent
        }
    }

    /**
     * Initializes binding, reads the selected patient, doctor and item list from the intent,
     * sets up the toolbar and views and loads the patient address when the network is available.
     *
     * @savedInstanceState  current object of instance
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderMedicinesPreviewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // This preloads the Razorpay checkout resources so that opening it later is faster.
        Checkout.preload(applicationContext)

        userData = SharedPreferenceManager.getUserInfo(this)

        // Missing extras fall back to empty models. itemList may still be null, so every loop
        // below uses an empty list in that case.
        mPatient = intent?.getParcelableExtra("MODEL") ?: Children()
        mDoctor = intent?.getParcelableExtra("child_doctor") ?: ChildDoctor()
        itemList = intent?.getParcelableArrayListExtra("MODEL_LIST")

        setUpActivityToolBar(binding!!.toolbarLayout, getString(R.string.item_in_your_cart))

        setUpDataWithView()
        initItemTotal()
        initListener()

        if (AppAndroidUtils.isNetWorkAvailable()) {
            getPatientParentDetails()
        }
    }

    /**
     * Totals are recalculated for every click type, not only after a delete. An empty cart returns
     * the list to the caller.
     */
    override fun onListItemClick(item: OrderMedicine, string: String) {
        if (string == "delete") {
            itemList?.remove(item)
        }

        initItemTotal()

        if (itemList.isNullOrEmpty()) {
            onBackPressed()
        }
    }

    /**
     * Initializes the listeners of this Activity. The order buttons require a delivery address;
     * if it is missing an error is set on the address field, otherwise the cash order or the
     * online payment is started.
     *
     */
    private fun initListener() {
        binding!!.llAddMoreTest.setOnClickListener { onBackPressed() }

        binding!!.btnCash.setOnClickListener {
            // An address made of only spaces counts as missing. The same check guards both payment
            // buttons.
            if (binding!!.tvAddress.text.toString().trim().isEmpty()) {
                binding!!.tvAddress.error = getString(R.string.delivery_address_is_required)
                binding!!.tvAddress.requestFocus()
                return@setOnClickListener
            }
            if (AppAndroidUtils.isNetWorkAvailable()) {
                createOrderMedicineAppointment()
            }
        }

        binding!!.btnOnline.setOnClickListener {
            if (binding!!.tvAddress.text.toString().trim().isEmpty()) {
                binding!!.tvAddress.error = getString(R.string.delivery_address_is_required)
                binding!!.tvAddress.requestFocus()
                return@setOnClickListener
            }
            if (AppAndroidUtils.isNetWorkAvailable()) {
                prepareAppointmentData()
            }
        }
    }

    /**
     * Creates a Razor Pay order on the server for the payable amount, stores the returned
     * order id and starts the payment.
     */
    private fun prepareAppointmentData() {
        // The server order gets payableAmount as it is, not multiplied by 100 as in the checkout
        // options. A missing patient id is sent as 0.
        val request = CreateRazorPayOrder(
            OrderMedicinePatient(mPatient.id?.toInt() ?: 0, "Pharmacy"),
            payableAmount
        )

        showLoader()

        // The request runs on the io scheduler and results arrive on the main thread, so the views
        // can be updated directly.
        disposableGetRazorPayOrder = RetrofitApiClient.createService(ApiInterface::class.java)
            .getRazorPayOrderIdForOrderMedicine(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    orderId = it.body()?.data?.id?.toString() ?: ""
                    startPayment()
                } else {
                    when (it.code()) {
                        401 -> handleAuthorizationFailed()
                        else -> {
                            val error = ErrorUtils.parseError(it)
                            if (!TextUtils.isEmpty(error.message)) {
                                showAPIErrorDialog(error.message)
                            } else {
                                showErrorDialog()
                            }
                        }
                    }
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Sets up the views: visibility of the cash button, the divider decoration and the adapter
     * with the list of cart medicines.
     */
    private fun setUpDataWithView() {

        // Cash on delivery is shown only when the feature flag is exactly true; a null featureData
        // hides it.
        binding!!.btnCash.visibility = if (BaseFragment.featureData?.is_cash_on_delivery == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val itemDecorator = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )

        val drawable =
            ContextCompat.getDrawable(this, R.drawable.ic_recycler_divider)
        // The !! throws if the divider drawable cannot be loaded.
        itemDecorator.setDrawable(drawable!!)
        binding!!.recyclerViewList.addItemDecoration(itemDecorator)

        mAdapter = OrderMedicinePreviewAdapter(itemList ?: ArrayList<OrderMedicine>(), this)
        binding!!.recyclerViewList.adapter = mAdapter
    }

    /**
     * Calculates the item total, the discount and the payable amount and shows them.
     */
    @SuppressLint("SetTextI18n")
    private fun initItemTotal() {
        var itemTotal = 0f
        var itemDiscountTotal = 0f

        for (medicine in itemList ?: ArrayList<OrderMedicine>()) {
            var discount = medicine.customer_discount
            // A "Percent" discount is a share of one unit's mrp: mrp 250 at 10 percent gives 25
            // per unit. Any other type uses customer_discount as a flat amount per unit.
            if (medicine.customer_discount_type == "Percent") {
                discount = medicine.mrp / 100f * medicine.customer_discount
            }
            // A qty of 0 or less counts as one unit: mrp is added once and the per-unit discount
            // is not multiplied.
            if (medicine.qty > 0) {
                itemTotal += medicine.mrp * medicine.qty
                discount *= medicine.qty.toFloat()
            } else {
                itemTotal += medicine.mrp
            }
            itemDiscountTotal += discount
        }

        // Payable is the item total minus the discount total. For example, mrp 100, qty 2 and 10
        // Percent gives 200 - 20 = 180. This value is used for both the Razorpay order and the
        // payment record.
        payableAmount = AppCommonUtils.roundAndRemoveDecimal(itemTotal - itemDiscountTotal).toFloat()

        binding!!.textViewItemTotal.text = "\u20b9 ${AppCommonUtils.roundAndRemoveDecimal(itemTotal)}"
        binding!!.textViewDiscount.text =
            "\u20b9 ${AppCommonUtils.roundAndRemoveDecimal(itemDiscountTotal)}"
        binding!!.textViewPayableAmount.text = "\u20b9 ${AppCommonUtils.roundAndRemoveDecimal(payableAmount)}"
    }

    /**
     * Razor Pay result callbacks [onPaymentError] and [onPaymentSuccess].
     * On a cancelled payment a payment failed dialog is shown, on other errors the order failed dialog.
     * On success the order is created on the server with the payment id.
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        dismissLoader()
        // The second argument is compared with a fixed text. Only an exact match shows the
        // cancelled dialog; every other error shows the order failed dialog.
        if (response == "Payment Cancelled") {
            AppAndroidUtils.showNegativeAlertDialog(
                this,
                getString(R.string.payment_failed),
                getString(R.string.dont_worry_your_money_is_safe),
                object :
                    AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                    }
                }
            )
        } else {
            showPaymentFailedDialog()
        }
    }

    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        // A success callback without a payment id is treated as a failed payment, and no order is
        // created.
        if (paymentId == null || paymentId.isEmpty()) {
            dismissLoader()
            showPaymentFailedDialog()
        } else {
            showLoader()
            createOrderMedicineAppointment(paymentId)
        }
    }

    /**
     * Starts the Razor Pay checkout for the current order with the amount, order id and
     * the user's contact details. The result is delivered to [onPaymentSuccess] or [onPaymentError].
     * If the checkout can't be opened an error dialog is shown.
     */
    private fun startPayment() {
        // An empty order id means the server gave no order. The user is told the pharmacy is not
        // available and sent to the dashboard.
        if (orderId.isEmpty()) {
            dismissLoader()
            AppAndroidUtils.showNegativeAlertDialog(
                this,
                getString(R.string.order_failed),
                getString(R.string.hint_for_this_clinic_pharmacy_not_available),
                object :
                    AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                        openDashboardActivity()
                    }
                })
            return
        }

        val activity = this
        val co = Checkout()
        try {
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("description", "Pharmacy")
            options.put("currency", "INR")
            // Razorpay Checkout takes the amount in the smallest currency unit, so the rupee total
            // is multiplied by 100. For example, a payable amount of 499 is sent as 49900.
            options.put("amount", payableAmount.toDouble() * 100)
            options.put("order_id", orderId)

            val preFill = JSONObject()
            preFill.put("email", userData!!.email)
            preFill.put("contact", userData!!.mobile)
            options.put("prefill", preFill)

            co.open(activity, options)
        } catch (e: Exception) {
            dismissLoader()
            e.printStackTrace()
            showErrorDialog()
        }
    }

    /**
     * Creates the appointment for the medicine order with the invoice items, the delivery address
     * and the payment details. Without [paymentId] the order is placed as a pending cash order.
     *
     * @paymentId payment id received from Razor Pay for the order.
     */
    private fun createOrderMedicineAppointment(paymentId: String? = null) {

        // The personal clinic id wins. Otherwise the doctor's clinic_id is used, and a null
        // clinic_id turns into the text "null" through toString.
        var clinicId = SharedPreferenceManager.getPersonalClinicId(this)
        if (clinicId.isNullOrEmpty()) {
            clinicId = mDoctor.clinic_id.toString()
        }
        // This maps "null" to "0" so that toInt below does not throw. Any other non-numeric text
        // would still throw.
        if (clinicId == "null") {
            clinicId = "0"
        }

        val request = OrderMedicineRequest()

        val appointment = OrderMedicineAppointment()
        // child_id may stay null, while a missing doctor id is sent as 0.
        appointment.child_id = mPatient.id?.toInt()
        appointment.doctor_id = mDoctor.doctor_id?.toInt() ?: 0
        appointment.clinic_id = clinicId.toInt()
        appointment.buy_consultation = true
        appointment.is_without_time_slot = true
        appointment.purpose_of_visit = "Pharmacy"
        appointment.schedule = ""

        request.appointment = appointment
        request.is_cart = true

        val invoiceList = ArrayList<OrderMedicine>()
        // The cart items themselves are changed in place, not copies. The returned list in
        // onBackPressed carries these invoice fields afterwards.
        for (medicine in itemList ?: ArrayList<OrderMedicine>()) {
            medicine.name = medicine.brand_name
            medicine.other_bill_item_detail = medicine.id
            medicine.sell_price = medicine.sell_price
            medicine.discount = medicine.customer_discount
            medicine.is_percentage = false

            // The line total takes the per-unit discount for each unit, as the payable does.
            if (medicine.customer_discount > 0) {
                val discount = if (medicine.customer_discount_type == "Percent") medicine.mrp / 100f * medicine.customer_discount else medicine.customer_discount
                medicine.total = (medicine.mrp - discount) * medicine.qty
            } else {
                medicine.total = medicine.mrp * medicine.qty
            }

            invoiceList.add(medicine)
        }

        request.invoice = invoiceList
        request.delivery_address = binding!!.tvAddress.text.toString()

        // With no payment id the order is a pending cash order. Otherwise it is marked paid and
        // carries the Razorpay order id and payment id.
        if (paymentId == null || paymentId.isEmpty()) {
            val payment = Payment()
            payment.amount = payableAmount

            request.payment = payment
            request.billing_status = "pending"
            request.payment_mode = "Cash"
        } else {
            val payment = Payment()
            payment.amount = payableAmount
            payment.order_id = orderId
            payment.id = paymentId

            request.payment = payment
            request.billing_status = "paid"
        }

        showLoader()
        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)
        disposableGetRazorPayOrder = apiService.postCreateOrderMedicineAppointment(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    // The same payment id check picks which success dialog to show.
                    if (paymentId == null || paymentId.isEmpty()) {
                        showCashOrderSuccessDialog()
                    } else {
                        showPaymentSuccessDialog()
                    }
                } else {
                    when (it.code()) {
                        401 -> handleAuthorizationFailed()
                        else -> {
                            val error = ErrorUtils.parseError(it)
                            if (!TextUtils.isEmpty(error.message)) {
                                showAPIErrorDialog(error.message)
                            } else {
                                showPaymentFailedDialog()
                            }
                        }
                    }
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Shows the success dialog after a cash order.
     */
    private fun showCashOrderSuccessDialog() {
        AppAndroidUtils.showPositiveAlertDialog(
            this,
            getString(R.string.order_received),
            getString(R.string.your_order_successfully_placed_for, mPatient.name),
            object :
                AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    // The saved cart is cleared only when the user confirms the success dialog.
                    // Leaving it another way keeps the cart.
                    SharedPreferenceManager.clearUserCartMedicine(
                        this@OrderMedicinesPreviewActivity,
                        mPatient.id
                    )
                    openDashboardActivity()
                }
            })
    }

    /**
     * Shows the success dialog after a successful Razor Pay payment.
     */
    private fun showPaymentSuccessDialog() {
        AppAndroidUtils.showPositiveAlertDialog(
            this,
            getString(R.string.payment_received),
            getString(R.string.your_order_successfully_placed_for, mPatient.name),
            object :
                AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    SharedPreferenceManager.clearUserCartMedicine(
                        this@OrderMedicinesPreviewActivity,
                        mPatient.id
                    )
                    openDashboardActivity()
                }
            })
    }

    /**
     * Shows the order failed dialog.
     */
    private fun showPaymentFailedDialog() {
        AppAndroidUtils.showNegativeAlertDialog(
            this,
            getString(R.string.order_failed),
            getString(R.string.dont_worry_your_money_is_safe),
            object :
                AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    openDashboardActivity()
                }
            })
    }

    /**
     * Loads the parent details of the patient and shows the parent's address.
     */
    private fun getPatientParentDetails() {
        showLoader()

        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)
        disposableAddress =
            apiService.getPatientParentDetails(userData!!.resource_id ?: "", mPatient.id ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    dismissLoader()
                    if (it.isSuccessful) {
                        // The address is updated only when data is present. Missing address
                        // attributes show an empty ParentAddress.
                        if (it.body()?.data != null) {
                            val updateParentAddress =
                                it.body()?.data?.child?.parent?.address_attributes

                            patientAddress = updateParentAddress ?: ParentAddress()
                            updatePatientAddress()
                        }
                    } else {
                        when (it.code()) {
                            401 -> handleAuthorizationFailed()
                            else -> {
                                val error = ErrorUtils.parseError(it)
                                if (!error.message.isNullOrEmpty()) {
                                    showAPIErrorDialog(error.message)
                                } else {
                                    showAPIErrorDialog(getString(R.string.no_data_available))
                                }
                            }
                        }
                    }
                }, {
                    dismissLoader()
                    showServerError()
                })
    }

    /**
     * Shows the patient address and sets the click listener to edit it.
     */
    private fun updatePatientAddress() {
        binding!!.tvAddress.text =
            AppAndroidUtils.getAddressStringFromAttributes(patientAddress)

        // The edit listener is set only once an address has been shown. If the address load never
        // succeeds, tapping edit does nothing.
        binding!!.imageViewEditAddress.setOnClickListener {
            startActivityForResult(
                AddressActivity.getIntent(
                    this,
                    userData!!.resource_id?.toInt(),
                    mPatient.id?.toInt(),
                    patientAddress
                ), 1943
            )
        }
    }

    /**
     * Receives the updated address from the Address activity and shows it.
     *
     * @requestCode request code of the started activity
     * @resultCode result code of the started activity
     * @data updated address info from the Address activity
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any RESULT_OK result replaces the address. A result
        // without the "MODEL" extra resets it to an empty ParentAddress.
        if (resultCode == RESULT_OK) {
            patientAddress =
                data?.getParcelableExtra("MODEL") ?: ParentAddress()
            updatePatientAddress()
        }
    }

    /**
     * Returns the updated list of medicine items to the calling activity and finishes.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putParcelableArrayListExtra("MODEL_LIST", itemList)
        // 1239 is a custom result code, not RESULT_OK. The caller has to match it to read the
        // updated list.
        setResult(AppConstants.INTENT_RESULT, intent)
        finish()
        startBackAnimation(this)
    }

    /**
     * Disposes all running requests and dismisses the loader.
     */
    override fun onStop() {
        // Disposing drops any pending response, so neither a dialog nor the loader follows for a
        // request cut off here. Opening the Razorpay checkout can also stop this Activity.
        super.onStop()
        disposableAddress?.dispose()
        disposableGetRazorPayOrder?.dispose()
        disposableCreateOrder?.dispose()
        dismissLoader()
    }
}

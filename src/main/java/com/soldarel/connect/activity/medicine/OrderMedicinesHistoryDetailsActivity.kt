/*
 * Shows the details of one past medicine order passed in through the launching intent, and lets
 * the user cancel it while it is not yet delivered. onCreate reads the OrderHistory extra,
 * setUpDataWithView fills the item list, contact, address and payment views and wires the click
 * listeners, and initItemTotal then computes the price summary and sets the cancel control's
 * visibility. Confirming the cancel dialog sends a refund request whose success hides the cancel
 * control and sets a result for the caller. Pending requests are disposed and the loader dismissed
 * in onStop.
 */
package com.soldarel.connect.activity.medicine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.medicine.OrderMedicinesHistoryDetailsAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityOrderMedicinesHistoryDetailsBinding
import com.soldarel.connect.model.medicine.OrderHistory
import com.soldarel.connect.model.medicine.OrderMedicine
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.extension.capFirstLetter
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderMedicinesHistoryDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderMedicinesHistoryDetailsBinding
    private lateinit var mAdapter: OrderMedicinesHistoryDetailsAdapter
    /**
     * Starts as an empty OrderHistory, so the field holds a usable object even before onCreate
     * replaces it.
     */
    private var mOrderHistory: OrderHistory = OrderHistory()
    private var disposableCancelAppointment: Disposable? = null
    private var disposableRefundAppointment: Disposable? = null

    companion object {
        /**
         * The "MODEL" key must match the one read with getParcelableExtra in onCreate, so
         * OrderHistory travels as a Parcelable extra.
         */
        fun getIntent(activity: Activity, model: OrderHistory): Intent {
            val intent = Intent(activity, OrderMedicinesHistoryDetailsActivity::class.java)
            intent.putExtra("MODEL", model)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderMedicinesHistoryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra the screen is built from an empty OrderHistory, so its views show
        // dashes, "Pending" and zero totals instead of failing.
        mOrderHistory = intent?.getParcelableExtra("MODEL") ?: OrderHistory()
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.order_details))
        setUpDataWithView()
        // Runs after setUpDataWithView, so its choice of cancel control visibility is the one
        // shown at startup.
        initItemTotal()
    }

    private fun setUpDataWithView() {
        binding.recyclerViewList.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The non-null assertion throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(this@OrderMedicinesHistoryDetailsActivity, R.drawable.ic_recycler_divider)!!)
            }
        )
        mAdapter = OrderMedicinesHistoryDetailsAdapter(mOrderHistory.items ?: ArrayList())
        binding.recyclerViewList.adapter = mAdapter
        if (!mOrderHistory.invoice_date.isNullOrEmpty()) {
            binding.textViewOrderDate.text = "Order placed on " + AppDateTimeUtils.getInvoiceDate(mOrderHistory.invoice_date)
        }
        // The dash is used only when both numbers are empty; if just one is present, the other
        // view is given that empty value unchanged.
        if (mOrderHistory.pharmacy_contact_1.isNullOrEmpty() && mOrderHistory.pharmacy_contact_2.isNullOrEmpty()) {
            binding.textViewPharmacyOne.text = "-"
        } else {
            binding.textViewPharmacyOne.text = mOrderHistory.pharmacy_contact_1
            binding.textViewPharmacyTwo.text = mOrderHistory.pharmacy_contact_2
        }
        if(!mOrderHistory.delivery_address.isNullOrEmpty()){
            binding.tvDeliveryAddress.text = mOrderHistory.delivery_address
        }else{
            binding.tvDeliveryAddress.text ="-"
        }
        // Matching is exact and case-sensitive, so only "paid" and "Refund" get their own labels,
        // and null, empty or any other value such as "PAID" falls to the pending label.
        if (!mOrderHistory.billing_status.isNullOrEmpty() && mOrderHistory.billing_status == "paid") {
            binding.tvPaymentStatus.text = "paid".capFirstLetter()
        } else if (!mOrderHistory.billing_status.isNullOrEmpty() && mOrderHistory.billing_status == "Refund") {
            binding.tvPaymentStatus.text = "Refund".capFirstLetter()
        } else {
            binding.tvPaymentStatus.text = "pending".capFirstLetter()
        }

        binding.textViewPharmacyOne.setOnClickListener {
            // Tapping an empty number does nothing; otherwise ACTION_DIAL opens the dialer
            // prefilled with a tel URI without placing the call.
            if (mOrderHistory.pharmacy_contact_1.isNullOrEmpty()) return@setOnClickListener
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", mOrderHistory.pharmacy_contact_1, null)
                )
            )
        }

        binding.textViewPharmacyTwo.setOnClickListener {
            if (mOrderHistory.pharmacy_contact_2.isNullOrEmpty()) return@setOnClickListener
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", mOrderHistory.pharmacy_contact_2, null)
                )
            )
        }

        // set click listeners
        binding.textViewCancelOrder.setOnClickListener {
            showCancelOrderDialog()
        }
    }

    private fun showCancelOrderDialog() {
        AppAndroidUtils.openAlertDialog(
            this@OrderMedicinesHistoryDetailsActivity, "Cancel Order?",
            "Are you sure do you want to cancel this order?\n",
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                // Only the positive button is handled; the order's appointment_id, converted to a
                // string, is what the refund endpoint receives.
                override fun onPositiveButtonClick() {
                    callRefundAppointmentPayment(mOrderHistory.appointment_id.toString())
                }
            })
    }

    private fun callRefundAppointmentPayment(appointmentId: String) {
        // The offline check comes before showLoader, so no loader is left showing when the request
        // is never sent.
        if (!NetworkUtilities.isInternet(this@OrderMedicinesHistoryDetailsActivity)) {
            showNoInternetDialog()
            return
        }
        showLoader()
        val apiInterface: ApiInterface = RetrofitApiClient.createService(
            ApiInterface::class.java
        )
        // subscribeOn runs the request on the io scheduler and observeOn delivers the result on
        // the main thread, so both callbacks below can touch views.
        val observable = apiInterface.refundCancelAppointmentPayment(appointmentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        disposableRefundAppointment = observable.subscribe(
            { response ->
                dismissLoader()
                if (response.isSuccessful) {
                    showToastLong(getString(R.string.your_order_has_been_cancelled))
                    // Hiding the control keeps the same order from being cancelled twice from this
                    // screen.
                    binding.textViewCancelOrder.visibility = View.GONE
                    // RESULT_OK with tab_type 1 is returned to whichever activity started this one
                    // for a result.
                    setResult(RESULT_OK, Intent().putExtra("tab_type", 1))
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    showAPIErrorDialog(ErrorUtils.parseError(response).message)
                }
            }
            ) { dismissLoader()
                showServerError()
            }
    }

    private fun initItemTotal() {
        val mOrderItemList: MutableList<OrderMedicine> = mOrderHistory.items ?: ArrayList()
        var totalPrice = 0f
        var totalDiscountPrice = 0f

        for (mItem in mOrderItemList) {
            // Example: mrp 200, type "Percent", discount 10, qty 3 gives 200 / 100 * 10 = 20 per
            // unit, so 600 is added to the total and 60 to the discount.
            var discount = mItem.customer_discount
            if (mItem.customer_discount_type == "Percent") {
                discount = (mItem.mrp / 100) * mItem.customer_discount
            }
            // With qty 0 or less the item counts once, so a flat discount of 15 with qty 0 adds
            // mrp to the total and 15 to the discount.
            if (mItem.qty > 0) {
                totalPrice += mItem.mrp * mItem.qty
                discount *= mItem.qty
            } else {
                totalPrice += mItem.mrp
            }
            totalDiscountPrice += discount
        }
        binding.textViewItemTotal.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(totalPrice)}"
        binding.textViewDiscount.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(totalDiscountPrice)}"
        // The payable amount is the order's final_amount, not the computed total minus discount,
        // so the three figures need not add up.
        binding.textViewPayableAmount.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(mOrderHistory.final_amount)}"

        // An empty or null status means not delivered and is the only case that shows the cancel
        // control; "cancel" and every other value hide it.
        val (cancelBtnVisibility, orderSourceText) = getOrderStatusDisplay(mOrderHistory.report_status)
        binding.textViewCancelOrder.visibility = cancelBtnVisibility
        binding.textViewOrderSource.text = orderSourceText
        if (mOrderHistory.report_status == "cancel") {
            binding.textViewCancelOrder.visibility = View.GONE
        }
        // The comment block is collapsed entirely when there is no comment, rather than shown
        // empty.
        if (!mOrderHistory.comment.isNullOrEmpty()) {
            binding.llComment.visibility = View.VISIBLE
            binding.textViewOrderComment.text = mOrderHistory.comment
        } else {
            binding.llComment.visibility = View.GONE
        }
    }

    // Cancel button visibility and status text for the given report status
    private fun getOrderStatusDisplay(reportStatus: String?): Pair<Int, String> {
        return if (reportStatus.isNullOrEmpty()) {
            View.VISIBLE to "Order Not Delivered"
        } else if (reportStatus == "cancel") {
            View.GONE to "Order Cancelled"
        } else {
            View.GONE to "Order Delivered"
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the back transition is applied to this activity as it
        // finishes.
        startBackAnimation(this@OrderMedicinesHistoryDetailsActivity)
    }

    override fun onStop() {
        super.onStop()
        // Disposing stops the subscribe callbacks from running, so a response arriving after
        // onStop no longer touches the views or sets the result.
        disposableCancelAppointment?.dispose()
        disposableRefundAppointment?.dispose()
        dismissLoader()
    }

}

/*
 * Runs the redeem-credit-points flow for one child's current appointment. A single button acts as
 * a state machine keyed on its label. Redeem reveals the amount field, Send OTP validates the
 * amount and starts a points transaction, Verify OTP posts the four entered digits, and Submit
 * returns to the main screen. When the appointment has no invoice yet, one is created before the
 * transaction starts. After a verified OTP the calls run in a fixed chain: update the appointment
 * with cashback and points, mark the invoice paid with a split amount, then show the result and
 * lower the balance kept in BaseFragment.creditPoints.
 */
package com.soldarel.connect.activity.cashback

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityRedeemCreditPointsBinding
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.model.partners.AppointmentCashback
import com.soldarel.connect.model.partners.InitiateCashback
import com.soldarel.connect.model.partners.InitiateCashbackData
import com.soldarel.connect.model.partners.RedeemCreditPoint
import com.soldarel.connect.model.partners.UpdateAppointmentCashback
import com.soldarel.connect.model.patient.CreateInvoice
import com.soldarel.connect.model.patient.CreateInvoiceItem
import com.soldarel.connect.model.patient.CreateInvoiceRequest
import com.soldarel.connect.model.patient.InvoiceResponse
import com.soldarel.connect.model.patient.UpdateInvoiceRequest
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.AppDetailsExtension
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RedeemCreditPointActivity : BaseActivity() {

    /**
     * Appointment entry taken from BaseFragment.appointmentList for the current child, so it is
     * the same object as the list element. Every request builder reads from it. Its
     * appointment_invoice_no is written after invoice creation, so later steps and retries see the
     * new invoice.
     */
    private var mDashboard: ActivitiesDashboard? = null
    private var children: Children? = null
    private lateinit var binding: ActivityRedeemCreditPointsBinding
    /**
     * Set twice: first from the initiate response in showOTPView, then overwritten by the four
     * typed digits in validatedOTP. Only the typed value is sent for verification.
     */
    private var otp: String? = null
    private lateinit var userData: Data
    private lateinit var mDoctor: ChildDoctor
    /**
     * Links the verify call to the transaction started by initiatePointsRedeem. It stays null if
     * the initiate response carried no point_txn_id.
     */
    private var pointTxnId: String? = null
    /**
     * Produces milliseconds and a numeric zone offset such as +0530. It is used when building both
     * the created and the updated invoice date.
     */
    private val formatterYYYYMMDDSSSZ = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    /**
     * Holds the initiate call that makes the server start the OTP step.
     */
    private var disposableForOTP: Disposable? = null
    private var disposableVerifyOTP: Disposable? = null
    /**
     * Holds the appointment update and is then reassigned to the invoice update. Unlike the other
     * three disposables, it is disposed only in onDestroy.
     */
    private var disposableUpdateAppointment: Disposable? = null
    private var disposableCreateInvoice: Disposable? = null

    companion object {
        /**
         * The extra keys "MODEL" and "child_doctor" must match the keys read back in initToolBar.
         */
        fun getIntent(activity: Activity, children: Children, doctor: ChildDoctor): Intent {
            val intent = Intent(activity, RedeemCreditPointActivity::class.java)
            intent.putExtra("MODEL", children)
            intent.putExtra("child_doctor", doctor)
            return intent
        }
    }

    /**
     * The binding must be inflated before initToolBar, because initToolBar both loads the
     * appointment state and writes to the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemCreditPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        initListener()
    }

    private fun initListener() {
        binding.toolbarLayout.llBack.setOnClickListener {
            onBackPressed()
        }
        // The branch is chosen by comparing the button's current text with localized strings. Any
        // other label, such as already_redeemed, matches no branch, so a click only hides the
        // keyboard.
        binding.btnCTA.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            when {
                binding.btnCTA.text.toString() == getString(R.string.redeem) -> {
                    binding.viewRedeem.visibility = View.VISIBLE
                    binding.llRedeemAmount.visibility = View.VISIBLE
                    binding.tvRedeemMessage.visibility = View.GONE
                    binding.btnCTA.text = getString(R.string.hint_send_otp)
                }
                binding.btnCTA.text.toString() == getString(R.string.hint_send_otp) -> {
                    val credit = binding.etCreditPoints.text.toString()
                    if (TextUtils.isEmpty(credit)) {
                        AppCommonUtils.showToast(getString(R.string.redeem_amount_is_required))
                        return@setOnClickListener
                    }
                    // toIntOrNull gives null for decimals or values out of Int range, such as
                    // "12.5" or "99999999999". These become 0 and are rejected as invalid.
                    val creditPoint = credit.toIntOrNull() ?: 0
                    if (creditPoint <= 0) {
                        AppCommonUtils.showToast(getString(R.string.enter_valid_redeem_amount))
                        return@setOnClickListener
                    }

                    // The balance is compared as a truncated Int. For example, with a balance of
                    // 150.7, entering 150 passes and entering 151 is rejected.
                    if (creditPoint > getCreditPointBalance()) {
                        AppCommonUtils.showToast(getString(R.string.enter_valid_redeem_amount))
                        return@setOnClickListener
                    }

                    // Later steps re-read this field for the point amount, so it is locked here.
                    // Each failure callback re-enables it so the user can correct the amount and
                    // retry.
                    binding.etCreditPoints.isEnabled = false

                    // An invoice number above 0 means an invoice already exists, so the flow goes
                    // straight to initiating. A null number counts as 0, and an invoice is created
                    // first.
                    if ((mDashboard?.appointment?.appointment_invoice_no ?: 0) > 0) {
                        showLoader()
                        this.initiatePointsRedeem()
                    } else {
                        showLoader()
                        this.createAppointmentInvoice()
                    }
                }
                binding.btnCTA.text.toString() == getString(R.string.verify_otp) -> {
                    this.validatedOTP()
                }
                binding.btnCTA.text.toString() == getString(R.string.hint_submit) -> {
                    this.openMainActivity()
                }
            }
        }
    }

    /**
     * The clear-task flags leave MainActivity as the only activity in a fresh task. Back presses
     * also end up here.
     */
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        startFwdAnimation(this)
    }

    /**
     * Each box holds one part of the code, joined in box order: "1", "2", "3", "4" gives "1234". A
     * single empty box blocks the request.
     */
    private fun validatedOTP() {
        val otp01 = binding.editTextOne.text.toString()
        val otp02 = binding.editTextTwo.text.toString()
        val otp03 = binding.editTextThree.text.toString()
        val otp04 = binding.editTextFour.text.toString()
        if (otp01.isNotEmpty() && otp02.isNotEmpty() && otp03.isNotEmpty() && otp04.isNotEmpty()) {
            otp = (otp01 + otp02 + otp03 + otp04)
            this.verifyEnteredOTP()
        } else {
            AppCommonUtils.showToast(getString(R.string.error_invaild_otp))
        }
    }

    /**
     * Builds a pending cash invoice with one consultation line. The billed amount, final amount,
     * sell price and line total all equal the appointment's bill_amount, and the amounts received
     * are 0.
     */
    private fun createAppointmentInvoice() {
        val invoiceRequest = CreateInvoiceRequest()
        invoiceRequest.parent_id = mDashboard?.parent_id?.toInt()
        invoiceRequest.child_id = mDashboard?.child_id?.toInt()
        invoiceRequest.appointment_id = mDashboard?.appointment?.id?.toInt()

        val invoice = CreateInvoice()
        invoice.amount_received_for_consultation = 0
        invoice.amount_received_for_vaccination = 0
        invoice.invoice_date = formatterYYYYMMDDSSSZ.format(Date())
        invoice.payment_mode = "Cash"
        invoice.source = "opd"
        invoice.amount_billed = mDashboard?.appointment?.bill_amount
        invoice.final_amount = mDashboard?.appointment?.bill_amount
        invoice.billing_status = "pending"

        val invoiceList = ArrayList<CreateInvoiceItem>()
        val item = CreateInvoiceItem()
        item.name = "Consultation Fee"
        item.type = "Consultation"
        item.qty = 1
        item.sell_price = mDashboard?.appointment?.bill_amount
        item.total = mDashboard?.appointment?.bill_amount
        item.is_percentage = false
        item.mrp = 0
        invoiceList.add(item)

        invoice.items = invoiceList
        invoiceRequest.invoice = invoice

        // The request runs on the io scheduler, and the result callbacks run on the main thread,
        // where they touch views.
        disposableCreateInvoice = RetrofitApiClient.createService(
            ApiInterface::class.java
        ).createAppointmentInvoice(
            invoiceRequest.parent_id, invoiceRequest.child_id, invoiceRequest,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (!response.isSuccessful) dismissLoader()
                // The amount field stays locked on success and is unlocked on any HTTP error,
                // including 401.
                binding.etCreditPoints.isEnabled = !response.isSuccessful
                if (response.isSuccessful) {
                    // On success the loader stays visible, because initiatePointsRedeem continues
                    // the chain and dismisses it. Storing the id in the shared appointment makes a
                    // retry skip invoice creation at the Send OTP check.
                    mDashboard?.appointment?.appointment_invoice_no =
                        response.body()?.invoice?.id

                    this.initiatePointsRedeem()
                } else if (response.code() == 401) {
                    this.handleAuthorizationFailed()
                } else {
                    this.showAPIErrorDialog(ErrorUtils.parseError(response).message)
                }
            }, {
                dismissLoader()
                binding.etCreditPoints.isEnabled = true
                this.showServerError()
            })
    }

    /**
     * Builds the transaction request. Clinic and doctor come from the appointment's content, and
     * the invoice id from appointment_invoice_no. The typed amount is sent as a float.
     */
    private fun initiatePointsRedeem() {
        val creditPoints = binding.etCreditPoints.text.toString()
        val initiateCashback = InitiateCashback()
        initiateCashback.app_id = AppDetailsExtension.getAppId(this)
        initiateCashback.patient_id = mDashboard?.child_id?.toInt()
        initiateCashback.clinic_id = mDashboard?.content?.appointment?.clinic_id?.toInt()
        initiateCashback.appointment_id = mDashboard?.appointment?.id?.toInt()
        initiateCashback.invoice_id = mDashboard?.appointment?.appointment_invoice_no
        initiateCashback.doctor_id = mDashboard?.content?.doctor?.id?.toInt()
        // The Send OTP branch has already rejected empty input, so this check only matters if the
        // field is cleared between steps.
        if (!TextUtils.isEmpty(creditPoints)) {
            initiateCashback.points_redeemed = AppCommonUtils.getStringToFloat(creditPoints)
        }
        initiateCashback.user_id = userData.id?.toInt()

        disposableForOTP = RetrofitApiClient.createService(
            ApiInterface::class.java
        ).postInitiateCashback(
            initiateCashback,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                // On success the field stays locked for the rest of the flow.
                binding.etCreditPoints.isEnabled = !response.isSuccessful
                if (response.isSuccessful) {
                    val initiateResponse = response.body()
                    pointTxnId = initiateResponse?.data?.point_txn_id
                    this.showOTPView(initiateResponse?.data)
                } else if (response.code() == 401) {
                    this.handleAuthorizationFailed()
                } else {
                    this.showAPIErrorDialog(ErrorUtils.parseError(response).message)
                }
            }, {
                dismissLoader()
                binding.etCreditPoints.isEnabled = true
                this.showServerError()
            })
    }

    /**
     * Reveals the OTP boxes and changes the label to Verify OTP. If data or its otp is null,
     * toString stores the text "null", which validatedOTP later overwrites.
     */
    private fun showOTPView(data: InitiateCashbackData?) {
        binding.viewVerifyOTP.visibility = View.VISIBLE
        binding.llVerifyOTP.visibility = View.VISIBLE
        otp = data?.otp.toString()
        binding.btnCTA.text = getString(R.string.verify_otp)
    }

    /**
     * The loader stays up through a successful verification and the following two updates. Any
     * failure, including a 401, shows only a generic toast here.
     */
    private fun verifyEnteredOTP() {
        showLoader()
        val pointVerifyOTP = RedeemCreditPoint()
        pointVerifyOTP.app_id = AppDetailsExtension.getAppId(this)
        pointVerifyOTP.point_txn_id = pointTxnId
        pointVerifyOTP.otp = otp

        disposableVerifyOTP = RetrofitApiClient.createService(
            ApiInterface::class.java
        ).putPointVerifyOTP(
            pointVerifyOTP,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful && response.body() != null) {
                    updateAppointmentPoints()
                } else {
                    dismissLoader()
                    AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                }
            }, {
                dismissLoader()
                this.showServerError()
            })
    }

    /**
     * bill_amount_received becomes the points plus what was already received. For example, points
     * "50" and received "100" give 150.0. The appointment's existing cashback is sent back
     * unchanged as a float.
     */
    private fun updateAppointmentPoints() {
        val appointmentCashback = UpdateAppointmentCashback()
        val appointment = AppointmentCashback()

        val creditPoints = binding.etCreditPoints.text.toString()
        var amount = AppCommonUtils.getStringToFloat(creditPoints)
        amount += (AppCommonUtils.getStringToFloat(mDashboard?.appointment?.bill_amount_received))

        appointment.id = mDashboard?.appointment?.id?.toInt()
        appointment.child_id = mDashboard?.child_id?.toInt()
        appointment.cashback = AppCommonUtils.getStringToFloat(mDashboard?.appointment?.cashback)
        appointment.points = AppCommonUtils.getStringToFloat(creditPoints)
        appointment.bill_amount_received = amount

        appointmentCashback.id = mDashboard?.appointment?.id?.toInt()
        appointmentCashback.is_cashback = true
        appointmentCashback.appointment = appointment

        disposableUpdateAppointment = RetrofitApiClient.createService(
            ApiInterface::class.java
        ).updateAppointmentForCashback(
            mDashboard?.appointment?.id?.toInt(), appointmentCashback,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Success moves on to the invoice update and leaves the loader showing. An HTTP
                // error ends the chain with an error dialog.
                if (it.isSuccessful) this.updateAppointmentInvoice()
                else { dismissLoader(); this.showAPIErrorDialog(ErrorUtils.parseError(it).message) }
            }, {
                dismissLoader()
                this.showServerError()
            })
    }

    /**
     * Marks the invoice as paid by split payment. split_amount is filled only when points are
     * above 0: cashback "20" and points "50" give {cashback=20.0, points=50.0}. Otherwise the map
     * is sent empty.
     */
    private fun updateAppointmentInvoice() {
        val invoiceRequest = UpdateInvoiceRequest()
        val splitAmount = HashMap<String, Float>()
        if (AppCommonUtils.getStringToFloat(binding.etCreditPoints.text.toString()) > 0) {
            splitAmount["cashback"] = AppCommonUtils.getStringToFloat(mDashboard?.appointment?.cashback)
            splitAmount["points"] = AppCommonUtils.getStringToFloat(binding.etCreditPoints.text.toString())
        }

        val updateInvoice = InvoiceResponse()
        updateInvoice.id = mDashboard?.appointment?.appointment_invoice_no
        updateInvoice.child_id = mDashboard?.child_id?.toInt()
        updateInvoice.appointment_id = mDashboard?.appointment?.id?.toInt()
        updateInvoice.invoice_date = formatterYYYYMMDDSSSZ.format(Date())
        updateInvoice.payment_mode = "Split Payment"
        updateInvoice.split_payment_mode = "Patient APP"
        updateInvoice.split_amount = splitAmount
        updateInvoice.billing_status = "paid"

        invoiceRequest.id = mDashboard?.appointment?.appointment_invoice_no
        invoiceRequest.parent_id = mDashboard?.parent_id?.toInt()
        invoiceRequest.child_id = mDashboard?.child_id?.toInt()
        invoiceRequest.appointment_id = mDashboard?.appointment?.id?.toInt()
        invoiceRequest.invoice = updateInvoice

        // Reuses the appointment-update field, replacing the reference to the already finished
        // call.
        disposableUpdateAppointment = RetrofitApiClient.createService(
            ApiInterface::class.java
        ).updateAppointmentInvoice(
            invoiceRequest.parent_id,
            invoiceRequest.child_id,
            invoiceRequest.id,
            invoiceRequest,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                // The loader is dismissed here on every outcome, which closes the chain started by
                // verifyEnteredOTP.
                if (it.isSuccessful) this.updateRedeemMessage() else this.showAPIErrorDialog(ErrorUtils.parseError(it).message)
            }, {
                dismissLoader()
                this.showServerError()
            })
    }

    /**
     * Runs only after all three server steps succeed. It subtracts the redeemed points from the
     * shared balance, for example 200.0 − 50 gives 150.0, re-renders the balance texts and
     * switches the label to Submit.
     */
    private fun updateRedeemMessage() {
        binding.viewVerifyOTP.visibility = View.GONE
        binding.llVerifyOTP.visibility = View.GONE
        BaseFragment.creditPoints -= AppCommonUtils.getStringToFloat(binding.etCreditPoints.text.toString())

        binding.viewRedeem.visibility = View.VISIBLE
        binding.llRedeemAmount.visibility = View.GONE
        binding.tvRedeemMessage.visibility = View.VISIBLE
        binding.tvRedeemMessage.text = getString(
            R.string.the_credit_points_has_been_successfully_redeemed, binding.etCreditPoints.text.toString()
        )
        binding.btnCTA.text = getString(R.string.hint_submit)

        this.initCreditPointDetails()
    }

    /**
     * Loads all screen state, not only the toolbar. The user comes from shared preferences, the
     * child and doctor come from the intent extras, and missing extras fall back to empty models.
     * It then picks the appointment and renders it.
     */
    private fun initToolBar() {
        userData = SharedPreferenceManager.getUserInfo(this)
        children = if (intent != null) intent.getParcelableExtra<Children>("MODEL") ?: Children() else Children()
        mDoctor = if (intent != null) intent.getParcelableExtra<ChildDoctor>("child_doctor") ?: ChildDoctor() else ChildDoctor()
        mDashboard = this.getPatientAppointment()
        // A null or empty appointment id means no appointment was found for the child. The content
        // and bottom bar are then hidden, and the no-data message is shown instead.
        if (!TextUtils.isEmpty(mDashboard?.id)) {
            binding.llContent.visibility = View.VISIBLE
            binding.llBottom.visibility = View.VISIBLE
            binding.layoutNoInternet.parent.visibility = View.GONE
        } else {
            binding.llContent.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.hint_you_dont_have_appointment)
        }
        this.initAppointmentDetails()
        this.initCreditPointDetails()
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.redeem_credit_points)

        // Already Redeemed
        if (AppCommonUtils.getStringToFloat(mDashboard?.appointment?.points) > 0) {
            // Points already recorded on the appointment switch the label to one that matches no
            // click branch, so the flow cannot start again.
            binding.btnCTA.text = getString(R.string.already_redeemed)
        }
    }

    /**
     * Shows the balance as the rupee string, a space and the truncated balance, for example "₹
     * 150". The same text is inserted into the wallet message.
     */
    private fun initCreditPointDetails() {
        binding.tvCreditPointsBalance.text = getString(R.string.rupee) + " " + getCreditPointBalance()
        binding.tvCashbackMessage.text = getString(
            R.string.wallet_balance_with_points, binding.tvCreditPointsBalance.text.toString()
        )
    }

    /**
     * A zero or negative shared balance is shown and validated as 0. A fractional balance is
     * truncated, so 99.9 becomes 99.
     */
    private fun getCreditPointBalance(): Int {
        return if (BaseFragment.creditPoints > 0) {
            BaseFragment.creditPoints.toInt()
        } else {
            0
        }
    }

    /**
     * Fills the appointment card. The doctor's display name is preferred, and when it is null or
     * empty the name is built from the name and specialization.
     */
    private fun initAppointmentDetails() {
        // Doctor Name
        if (!mDashboard?.content?.doctor?.display_name.isNullOrEmpty()) {
            binding.tvName.text = mDashboard?.content?.doctor?.display_name
        } else {
            binding.tvName.text = AppAndroidUtils.getDoctorNameWithDr(
                mDashboard?.content?.doctor?.name, mDashboard?.content?.doctor?.specialization,
            )
        }

        // Date & Time
        val date = AppAndroidUtils.getDateFromUTC(mDashboard?.appointment?.start_time)
        // Date and time are both derived from the same start_time and joined with a space.
        val time = AppAndroidUtils.getTimeFromUTC(mDashboard?.appointment?.start_time)
        binding.tvDateTime.text = "$date $time"

        // Doctor type
        binding.textViewDocType.text = mDashboard?.content?.doctor?.specialization

        // Doctor Degree
        binding.textViewDocDegree.text = AppAndroidUtils.convertStringArrayListToCommaSeparatedString(
            mDashboard?.content?.doctor?.qualifications,
        )

        // Visit type
        binding.tvVisitType.text = mDashboard?.appointment?.purpose_of_visit

        // Appointment for
        when (mDashboard?.appointment?.purpose_of_visit) {
            "Service", "Tele-consultation", "Video-consultation" -> {
                // Only these three purposes are named in the label. Any other or null purpose is
                // labelled as a walk-in.
                binding.tvfor.text = "${mDashboard?.appointment?.purpose_of_visit} appointment for ${mDashboard?.content?.child?.name}"
            }
            else -> {
                // The child's name comes from the appointment content, so a missing name is
                // printed as "null".
                binding.tvfor.text = "Walk In appointment for ${mDashboard?.content?.child?.name}"
            }
        }

        // Total Amount
        binding.tvTotalAmount.text = mDashboard?.appointment?.bill_amount?.removeSuffix(".0")

        // Amount Validation
        if (AppCommonUtils.getStringToFloat(mDashboard?.appointment?.bill_amount) > 0) {
            // A bill above 0 enables the button. A zero or unparseable bill disables it and shows
            // the error text.
            binding.btnCTA.isEnabled = true
            binding.btnCTA.backgroundTintList = ColorStateList.valueOf(getColor(R.color.dark_blue))
            binding.tvRedeemCashbackError.visibility = View.GONE
        } else {
            binding.btnCTA.isEnabled = false
            binding.tvRedeemCashbackError.visibility = View.VISIBLE
        }
    }

    /**
     * Scans the whole list without stopping, so when several entries match the child, the last one
     * wins. If none match, an empty ActivitiesDashboard is returned.
     */
    private fun getPatientAppointment(): ActivitiesDashboard {
        var activitiesDashboard = ActivitiesDashboard()

        val appointmentList = BaseFragment.appointmentList ?: ArrayList()
        for (appointment in appointmentList) {
            // Child ids are compared after toInt, so a null on both sides also counts as a match.
            if (appointment.child_id?.toInt() == children?.id?.toInt()) {
                activitiesDashboard = appointment
            }
        }

        return activitiesDashboard
    }

    /**
     * Cancels the initiate, verify and invoice-creation calls when the screen stops. Any running
     * appointment or invoice update is left to finish.
     */
    override fun onStop() {
        super.onStop()
        disposableForOTP?.dispose()
        disposableVerifyOTP?.dispose()
        disposableCreateInvoice?.dispose()
        dismissLoader()
    }

    override fun onDestroy() {
        disposableUpdateAppointment?.dispose()
        super.onDestroy()
    }

    /**
     * Back does not simply finish this screen. It routes to MainActivity in a cleared task, the
     * same as Submit.
     */
    override fun onBackPressed() {
        openMainActivity()
    }

}

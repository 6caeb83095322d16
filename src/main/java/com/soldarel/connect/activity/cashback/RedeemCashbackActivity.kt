/*
 * Runs a one-screen cashback redemption for a child's current dashboard appointment, using a
 * single button whose label acts as the step marker: redeem, send OTP, verify OTP, submit. The
 * appointment is picked from the shared BaseFragment.appointmentList by child id, and the wallet
 * balance comes from the shared BaseFragment.cashbackAmount. When the OTP is requested, the code
 * first creates a pending invoice if the appointment has none, then initiates the redemption to
 * get a transaction id. On verification it chains the OTP check, an appointment cashback update
 * and an invoice update marking it paid, each step started only from the previous step's success
 * callback. Only after that chain succeeds is the redeemed amount subtracted from the shared
 * balance; the four Disposable fields let onDestroy cancel whatever request is still running.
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
import com.soldarel.connect.databinding.ActivityRedeemCashbackBinding
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.model.partners.AppointmentCashback
import com.soldarel.connect.model.partners.InitiateCashback
import com.soldarel.connect.model.partners.InitiateCashbackData
import com.soldarel.connect.model.partners.RedeemCashback
import com.soldarel.connect.model.partners.UpdateAppointmentCashback
import com.soldarel.connect.model.patient.CreateInvoice
import com.soldarel.connect.model.patient.CreateInvoiceItem
import com.soldarel.connect.model.patient.CreateInvoiceRequest
import com.soldarel.connect.model.patient.InvoiceResponse
import com.soldarel.connect.model.patient.InvoiceUpdateResponse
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

class RedeemCashbackActivity: BaseActivity() {

    companion object {
        /**
         * Builds the launch intent; initToolBar reads these two extras back by the same keys and
         * falls back to empty Children and ChildDoctor objects when they are absent.
         */
        fun getIntent(activity: Activity, children: Children?, childDoctor: ChildDoctor?): Intent {
            val intent = Intent(activity, RedeemCashbackActivity::class.java)
            intent.putExtra("MODEL", children)
            intent.putExtra("child_doctor", childDoctor)
            return intent
        }
    }

    /**
     * Used for invoice_date in both invoice requests, giving local time with milliseconds and a
     * numeric zone offset such as +0530; both calls run on the main thread, so the one instance is
     * not shared across threads.
     */
    private val formatterYYYYMMDDSSSZ =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

    /**
     * Set once in initToolBar; createAppointmentInvoice later writes the new invoice id into its
     * appointment, so a retried send-OTP tap skips invoice creation.
     */
    private var mDashboard: ActivitiesDashboard? = null
    private var children: Children? = null
    private var mDoctor: ChildDoctor? = null
    private var disposableForOTP: Disposable? = null
    private var disposableVerifyOTP: Disposable? = null
    private var disposableCreateInvoice: Disposable? = null
    /**
     * Holds both the appointment update and the invoice update; the second assignment happens
     * inside the first call's success callback, after the first call has finished.
     */
    private var disposableUpdateAppointment: Disposable? = null
    private lateinit var binding: ActivityRedeemCashbackBinding
    private lateinit var userData: Data
    /**
     * Filled by showOTPView from the server response, but validatedOTP overwrites it with the
     * typed digits before verifyEnteredOTP sends it.
     */
    private var otp: String? = null
    /**
     * Returned by the initiate call and sent with the OTP so the server can match the verification
     * to that redemption.
     */
    private var cashbackTxnId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemCashbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        initListener()
    }

    private fun initListener() {
        binding.toolbarLayout.llBack.setOnClickListener { openMainActivity() }
        // The button's current text picks the branch, so every label change in the flow changes
        // what the next tap does; a label matching none of these strings, such as
        // already_redeemed, makes taps do nothing.
        binding.btnCTA.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            val btnText = binding.btnCTA.text.toString()
            if (btnText == getString(R.string.redeem)) {
                binding.viewRedeem.visibility = View.VISIBLE
                binding.llRedeemAmount.visibility = View.VISIBLE
                binding.tvRedeemMessage.visibility = View.GONE
                binding.btnCTA.text = getString(R.string.hint_send_otp)
            } else if (btnText == getString(R.string.hint_send_otp)) {
                val amount = binding.etCashback.text.toString()
                if (TextUtils.isEmpty(amount)) {
                    AppCommonUtils.showToast(getString(R.string.redeem_amount_is_required))
                    return@setOnClickListener
                }
                val enteredCashbackAmount = amount.toIntOrNull() ?: 0
                if(enteredCashbackAmount <= 0){
                    AppCommonUtils.showToast(getString(R.string.enter_valid_redeem_amount))
                    return@setOnClickListener
                }
                val cashbackAmount = getCashbackBalance()
                if(enteredCashbackAmount > cashbackAmount){
                    AppCommonUtils.showToast(getString(R.string.enter_valid_redeem_amount))
                    return@setOnClickListener
                }
                // Locking the field keeps the amount read by the later calls equal to the
                // validated one; the failure paths of the first two calls unlock it again.
                binding.etCashback.isEnabled = false
                // A null or zero invoice number means no invoice exists yet, so one is created
                // before the redemption is initiated.
                if((mDashboard?.appointment?.appointment_invoice_no ?: 0) > 0){
                    showLoader()
                    initiateCashbackRedeem()
                }else{
                    showLoader()
                    createAppointmentInvoice()
                }
            } else if (btnText == getString(R.string.verify_otp)) {
                validatedOTP()
            } else if (btnText == getString(R.string.hint_submit)) {
                openMainActivity()
            }
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the back stack, so this screen and everything
     * beneath it are gone and MainActivity becomes the new root.
     */
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        startFwdAnimation(this)
    }

    private fun validatedOTP() {
        // The OTP is typed into four single-digit boxes; for example "4", "7", "1" and "9" join to
        // "4719", and any empty box only shows a toast, with no request.
        val one = binding.editTextOne.text.toString()
        val two = binding.editTextTwo.text.toString()
        val three = binding.editTextThree.text.toString()
        val four = binding.editTextFour.text.toString()

        if (one.isNotEmpty() && two.isNotEmpty() && three.isNotEmpty() && four.isNotEmpty()) {
            otp = one + two + three + four
            verifyEnteredOTP()
        } else {
            val message = getString(R.string.error_invaild_otp)
            AppCommonUtils.showToast(message)
        }
    }

    /**
     * Builds a pending invoice with zero amounts received and a single consultation item priced at
     * the appointment's bill_amount, then posts it. On success the loader stays on, because
     * initiateCashbackRedeem continues the chain and dismisses it.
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

        val invoiceItems = ArrayList<CreateInvoiceItem>()
        val invoiceItem = CreateInvoiceItem()
        invoiceItem.name = "Consultation Fee"
        invoiceItem.type = "Consultation"
        invoiceItem.qty = 1
        invoiceItem.sell_price = mDashboard?.appointment?.bill_amount
        invoiceItem.total = mDashboard?.appointment?.bill_amount
        invoiceItem.is_percentage = false
        invoiceItem.mrp = 0
        invoiceItems.add(invoiceItem)

        invoice.items = invoiceItems
        invoiceRequest.invoice = invoice

        disposableCreateInvoice = RetrofitApiClient.createService(ApiInterface::class.java)
            .createAppointmentInvoice(
                invoiceRequest.parent_id,
                invoiceRequest.child_id,
                invoiceRequest
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (!response.isSuccessful) dismissLoader()
                // The field stays locked when the flow continues and is unlocked on any
                // unsuccessful response, including 401.
                binding.etCashback.isEnabled = !response.isSuccessful
                if (response.isSuccessful) {
                    mDashboard?.appointment?.let { appointment ->
                        val invoiceResponse: InvoiceUpdateResponse? = response.body()
                        // The returned invoice id becomes the invoice_id of the initiate call and
                        // the invoice id used by updateAppointmentInvoice.
                        appointment.appointment_invoice_no = invoiceResponse?.invoice?.id
                    }
                    initiateCashbackRedeem()
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error = ErrorUtils.parseError(response)
                    showAPIErrorDialog(error.message)
                }
            }, {
                dismissLoader()
                binding.etCashback.isEnabled = true
                showServerError()
            })
    }

    /**
     * Sends the appointment, clinic, doctor and invoice ids with the entered amount, read again
     * from the locked field and parsed as a float. A successful reply supplies the transaction id
     * and shows the OTP boxes; the field stays locked from then on.
     */
    private fun initiateCashbackRedeem() {
        val amount = binding.etCashback.text.toString()
        val initiateCashback = InitiateCashback()
        initiateCashback.app_id = AppDetailsExtension.getAppId(this)
        initiateCashback.patient_id = mDashboard?.child_id?.toInt()
        initiateCashback.clinic_id = mDashboard?.content?.appointment?.clinic_id?.toInt()
        initiateCashback.appointment_id = mDashboard?.appointment?.id?.toInt()
        initiateCashback.invoice_id = mDashboard?.appointment?.appointment_invoice_no
        initiateCashback.doctor_id = mDashboard?.content?.doctor?.id?.toInt()
        if (!TextUtils.isEmpty(amount)) {
            initiateCashback.redeem_amount = AppCommonUtils.getStringToFloat(amount)
        }
        initiateCashback.user_id = userData.id?.toInt()
        disposableForOTP = RetrofitApiClient.createService(ApiInterface::class.java)
            .postInitiateCashback(initiateCashback)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                binding.etCashback.isEnabled = !response.isSuccessful
                if (response.isSuccessful) {
                    val initiateResponse = response.body()
                    cashbackTxnId = initiateResponse?.data?.cashback_txn_id
                    showOTPView(initiateResponse?.data)
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error = ErrorUtils.parseError(response)
                    showAPIErrorDialog(error.message)
                }
            }, {
                dismissLoader()
                binding.etCashback.isEnabled = true
                showServerError()
            })
    }

    /**
     * Shows the OTP boxes and relabels the button so the next tap goes to validatedOTP.
     */
    private fun showOTPView(initiateCashbackData: InitiateCashbackData?) {
        binding.viewVerifyOTP.visibility = View.VISIBLE
        binding.llVerifyOTP.visibility = View.VISIBLE
        otp = initiateCashbackData?.otp.toString()
        binding.btnCTA.text = getString(R.string.verify_otp)
    }

    /**
     * The reply must be successful and have a body to continue; every other reply, 401 included,
     * dismisses the loader and shows a generic toast. On success the loader stays on through the
     * next two calls.
     */
    private fun verifyEnteredOTP() {
        showLoader()
        val verifyCashback = RedeemCashback()
        verifyCashback.app_id = AppDetailsExtension.getAppId(this)
        verifyCashback.cashback_txn_id = cashbackTxnId
        verifyCashback.otp = otp
        disposableVerifyOTP = RetrofitApiClient.createService(ApiInterface::class.java)
            .putRedeemCashback(verifyCashback)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful && response.body() != null) {
                    updateAppointmentCashback()
                } else {
                    dismissLoader()
                    val message = getString(R.string.error_something_went_wrong)
                    AppCommonUtils.showToast(message)
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Adds the redeemed amount to what the appointment had already received. For example,
     * bill_amount_received "200" and a redemption of "50" give 250.0. The appointment's points are
     * passed along unchanged.
     */
    private fun updateAppointmentCashback() {
        val updateRedeem = UpdateAppointmentCashback()
        val appointment = AppointmentCashback()
        val amount = binding.etCashback.text.toString()
        val redeemAmount: Float = AppCommonUtils.getStringToFloat(amount)
        val billAmount: Float =
            AppCommonUtils.getStringToFloat(mDashboard?.appointment?.bill_amount_received)
        val billAmountReceived = redeemAmount + billAmount

        appointment.id = mDashboard?.appointment?.id?.toInt()
        appointment.child_id = mDashboard?.child_id?.toInt()
        appointment.cashback = AppCommonUtils.getStringToFloat(amount)
        appointment.points = AppCommonUtils.getStringToFloat(mDashboard?.appointment?.points)
        appointment.bill_amount_received = billAmountReceived
        updateRedeem.id = mDashboard?.appointment?.id?.toInt()
        updateRedeem.is_cashback = true
        updateRedeem.appointment = appointment
        disposableUpdateAppointment = RetrofitApiClient.createService(ApiInterface::class.java)
            .updateAppointmentForCashback(mDashboard?.appointment?.id?.toInt(), updateRedeem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only a successful reply moves on to the invoice update; any failure ends the
                // chain with the parsed server error.
                if (it.isSuccessful) updateAppointmentInvoice()
                else { dismissLoader(); showAPIErrorDialog(ErrorUtils.parseError(it).message) }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Marks the invoice paid as a split payment. The split map is filled only when the entered
     * amount is above zero, which the send-OTP checks already ensure; for example "50" with points
     * "10" gives cashback 50.0 and points 10.0.
     */
    private fun updateAppointmentInvoice() {
        val updateInvoiceRequest = UpdateInvoiceRequest()
        val splitPaymentModes = HashMap<String, Float>()
        if (AppCommonUtils.getStringToFloat(binding.etCashback.text.toString()) > 0) {
            splitPaymentModes["cashback"] =
                AppCommonUtils.getStringToFloat(binding.etCashback.text.toString())
            splitPaymentModes["points"] =
                AppCommonUtils.getStringToFloat(mDashboard?.appointment?.points)
        }

        val invoice = InvoiceResponse()
        invoice.id = mDashboard?.appointment?.appointment_invoice_no
        invoice.child_id = mDashboard?.child_id?.toInt()
        invoice.appointment_id = mDashboard?.appointment?.id?.toInt()
        invoice.invoice_date = formatterYYYYMMDDSSSZ.format(Date())
        invoice.payment_mode = "Split Payment"
        invoice.split_payment_mode = "Patient APP"
        invoice.split_amount = splitPaymentModes
        invoice.billing_status = "paid"

        updateInvoiceRequest.id = mDashboard?.appointment?.appointment_invoice_no
        updateInvoiceRequest.parent_id = mDashboard?.parent_id?.toInt()
        updateInvoiceRequest.child_id = mDashboard?.child_id?.toInt()
        updateInvoiceRequest.appointment_id = mDashboard?.appointment?.id?.toInt()
        updateInvoiceRequest.invoice = invoice

        disposableUpdateAppointment = RetrofitApiClient.createService(ApiInterface::class.java)
            .updateAppointmentInvoice(
                updateInvoiceRequest.parent_id,
                updateInvoiceRequest.child_id,
                updateInvoiceRequest.id,
                updateInvoiceRequest
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                // The last call in the chain, so the loader is dismissed whatever the outcome, and
                // only success shows the confirmation.
                if (it.isSuccessful) updateRedeemMessage() else showAPIErrorDialog(ErrorUtils.parseError(it).message)
            }, {
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Hides the OTP boxes and shows the success message with the button relabelled to submit,
     * which then leads to MainActivity.
     */
    private fun updateRedeemMessage() {
        binding.viewVerifyOTP.visibility = View.GONE
        binding.llVerifyOTP.visibility = View.GONE
        val enterAmount = binding.etCashback.text.toString()
        val amount = AppCommonUtils.getStringToFloat(enterAmount)
        // Writes to the shared static balance that other screens read. For example, 150.75 minus
        // 50 leaves 100.75, which initCashbackDetails then shows as 100.
        BaseFragment.cashbackAmount -= amount
        binding.viewRedeem.visibility = View.VISIBLE
        binding.llRedeemAmount.visibility = View.GONE
        binding.tvRedeemMessage.visibility = View.VISIBLE
        binding.tvRedeemMessage.text =
            getString(R.string.the_amount_has_been_successfully_redeemed, binding.etCashback.text.toString())
        binding.btnCTA.text = getString(R.string.hint_submit)
        initCashbackDetails()
    }

    /**
     * Loads the user, the extras and the matching appointment before the detail methods run, since
     * both read mDashboard. The already-redeemed label is applied last, so it replaces the
     * starting label whenever the appointment already has cashback.
     */
    private fun initToolBar() {
        userData = SharedPreferenceManager.getUserInfo(this)
        children = intent?.getParcelableExtra<Children>("MODEL") ?: Children()
        mDoctor = intent?.getParcelableExtra<ChildDoctor>("child_doctor") ?: ChildDoctor()
        mDashboard = getPatientAppointment()
        // An empty id means getPatientAppointment found no match and returned its blank default,
        // so the no-appointment panel is shown instead of the content.
        if (!TextUtils.isEmpty(mDashboard?.id)) {
            binding.llContent.visibility = View.VISIBLE
            binding.llBottom.visibility = View.VISIBLE
            binding.layoutNoInternet.parent.visibility = View.GONE
        } else {
            binding.llContent.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewNoData.text =
                getString(R.string.hint_you_dont_have_appointment)
        }
        initAppointmentDetails()
        initCashbackDetails()
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.redeem_cashback)
        val appointmentCashback = mDashboard?.appointment?.cashback
        if (AppCommonUtils.getStringToFloat(appointmentCashback) > 0) {
            binding.btnCTA.text = getString(R.string.already_redeemed)
        }
    }

    private fun initCashbackDetails() {
        val cashbackAmount = getCashbackBalance()
        binding.tvCashbackBalance.text = getString(R.string.rupee) + " " + cashbackAmount.toString()
        binding.tvCashbackMessage.text =
            getString(R.string.wallet_balance_with_redeem, binding.tvCashbackBalance.text.toString())
    }

    /**
     * Truncates the shared balance to a whole number and gives 0 when it is zero or negative; for
     * example, 99.9 becomes 99 and -5.0 becomes 0. Both the displayed balance and the upper limit
     * for the entered amount come from this value.
     */
    private fun getCashbackBalance(): Int {
        var amount = 0
        if (BaseFragment.cashbackAmount > 0) {
            amount = BaseFragment.cashbackAmount.toInt()
        }
        return amount
    }

    private fun initAppointmentDetails() {
        // A display_name is used as it stands; otherwise the name is built from the doctor's name
        // and specialization.
        if (!TextUtils.isEmpty(mDashboard?.content?.doctor?.display_name)) {
            binding.tvName.text = mDashboard?.content?.doctor?.display_name
        } else {
            binding.tvName.text = AppAndroidUtils.getDoctorNameWithDr(
                mDashboard?.content?.doctor?.name,
                mDashboard?.content?.doctor?.specialization
            )
        }
        val date = AppAndroidUtils.getDateFromUTC(mDashboard?.appointment?.start_time)
        val time = AppAndroidUtils.getTimeFromUTC(mDashboard?.appointment?.start_time)
        binding.tvDateTime.text = "$date $time"
        binding.textViewDocType.text = mDashboard?.content?.doctor?.specialization
        binding.textViewDocDegree.text = AppAndroidUtils.convertStringArrayListToCommaSeparatedString(
            mDashboard?.content?.doctor?.qualifications
        )
        binding.tvVisitType.text = mDashboard?.appointment?.purpose_of_visit
        val purposeOfVisit = mDashboard?.appointment?.purpose_of_visit
        val childName = mDashboard?.content?.child?.name
        // Only these three visit types are shown verbatim; any other value, null included, is
        // labelled as a walk-in appointment.
        when (purposeOfVisit) {
            "Tele-consultation", "Video-consultation", "Service" -> {
                binding.tvfor.text = "$purposeOfVisit appointment for $childName"
            }
            else -> {
                binding.tvfor.text = "Walk In appointment for $childName"
            }
        }

        val amount = mDashboard?.appointment?.bill_amount
        // Strips a trailing ".0" only, so "500.0" shows as 500 while "500.50" stays unchanged.
        binding.tvTotalAmount.text = amount?.removeSuffix(".0")
        // The button is usable only when the bill amount parses above zero; otherwise it is
        // disabled and the error text is shown.
        if (AppCommonUtils.getStringToFloat(amount ) > 0) {
            binding.btnCTA.isEnabled = true
            val colorStateList = ColorStateList.valueOf(getColor(R.color.dark_blue))
            binding.btnCTA.backgroundTintList = colorStateList
            binding.tvRedeemCashbackError.visibility = View.GONE
        } else {
            binding.btnCTA.isEnabled = false
            binding.tvRedeemCashbackError.visibility = View.VISIBLE
        }

    }

    /**
     * Scans every appointment and keeps the last one whose child id matches, so with duplicates
     * the later entry wins. A null list gives an empty scan and the blank default. Because toInt
     * on a null id yields null, an entry with no child_id also matches when the selected child has
     * no id.
     */
    private fun getPatientAppointment(): ActivitiesDashboard {
        var dashboardData = ActivitiesDashboard()
        val appointments = ArrayList<ActivitiesDashboard>()
        appointments.addAll(BaseFragment.appointmentList ?: ArrayList())

        for (dashboard in appointments) {
            if (dashboard.child_id?.toInt() == children?.id?.toInt()) {
                dashboardData = dashboard
            }
        }
        return dashboardData
    }

    /**
     * Cancels any request still in flight so no callback touches views after the activity is
     * destroyed, and removes a loader still on screen.
     */
    override fun onDestroy() {
        if (disposableForOTP != null) disposableForOTP?.dispose()
        if (disposableVerifyOTP != null) disposableVerifyOTP?.dispose()
        if (disposableUpdateAppointment != null) disposableUpdateAppointment?.dispose()
        if (disposableCreateInvoice != null) disposableCreateInvoice?.dispose()
        dismissLoader()
        super.onDestroy()
    }

    /**
     * Back uses the same full restart of MainActivity as the toolbar back button instead of
     * finishing this activity.
     */
    override fun onBackPressed() {
        openMainActivity()
    }
}

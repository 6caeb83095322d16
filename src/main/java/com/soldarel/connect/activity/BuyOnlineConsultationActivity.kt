/*
 * Takes a clinic, doctor, child, consultation type and date from its launch intent, shows the fee
 * for that type, and on Continue runs a chain of server calls that ends either in a partner screen
 * or in a payment. The partner lookup runs first. If it finds an active partner and the eCommerce
 * feature is on, a serialized purchase payload is handed to PartnersDetailsActivity. Otherwise the
 * screen checks availability, creates the appointment before payment, shows a redirect dialog and
 * opens Checkout, whose result comes back through onPaymentSuccess or onPaymentError. Each step
 * leaves state in fields that later steps read: appointmentCharges is used throughout, and
 * appointmentId and orderId come from the create response before checkout and the payment update
 * use them.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import com.soldarel.connect.R
import com.soldarel.connect.activity.partners.PartnersDetailsActivity
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityBuyOnlineConsultationBinding
import com.soldarel.connect.fragments.ConsentFragment
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.appointment.ParentBuyConsultationRequest
import com.soldarel.connect.model.appointment.Payment
import com.soldarel.connect.model.appointment.PaymentError
import com.soldarel.connect.model.appointment.PaymentRequest
import com.soldarel.connect.model.appointment.TeleVideoAppointment
import com.soldarel.connect.model.appointment.TeleVideoAppointmentRequest
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.partners.PartnerFilter
import com.soldarel.connect.model.partners.Partners
import com.soldarel.connect.model.partners.PartnersData
import com.soldarel.connect.model.partners.PartnersRequest
import com.soldarel.connect.model.partners.UserLocation
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.AppDetailsExtension
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Implementing PaymentResultWithDataListener lets the Checkout opened from this activity report
 * its outcome to onPaymentSuccess and onPaymentError here.
 */
class BuyOnlineConsultationActivity : BaseActivity(), PaymentResultWithDataListener {

    private lateinit var binding: ActivityBuyOnlineConsultationBinding

    /**
     * Stays 0 until createAppointmentBeforePayment stores the server's appointment id; the
     * redirect dialog is only shown once it is above 0, and updatePaymentStatusInAppointment sends
     * it as the appointment to mark paid.
     */
    private var appointmentId = 0
    /**
     * Holds both the create-appointment and the payment-update subscriptions, so onStop disposes
     * only whichever of the two was subscribed last.
     */
    private var disposableCreateAppointment: Disposable? = null
    private var disposableCheckAppointment: Disposable? = null
    /**
     * Assigned in onCreate before any network or payment callback can read it, so the lateinit is
     * always set when used.
     */
    private lateinit var failedMsg: String
    private var clinicResponseModel: GetClinicListResponse = GetClinicListResponse()
    private var doctor: ChildDoctor = ChildDoctor()
    private var childId = ""
    private var childName = ""
    private var consultationType = ""
    private var userData = Data()
    private var selectedDate = ""
    /**
     * The fee as text, or empty when no positive fee is found for the consultation type; it is
     * shown on screen, sent in every request and multiplied by 100 for Checkout.
     */
    private var appointmentCharges = ""
    /**
     * Empty until the create-appointment response supplies an order id; Checkout and the payment
     * update both send it.
     */
    private var orderId = ""
    private var disposablePartners: Disposable? = null

    companion object {
        const val ARG_CLINIC = "ARG_CLINIC"
        const val ARG_DOCTOR = "ARG_DOCTOR"
        const val ARG_CHILD = "ARG_CHILD"
        const val ARG_TYPE = "ARG_TYPE"
        const val ARG_CHILD_NAME = "ARG_CHILD_NAME"
        const val ARG_DATE_TIME = "ARG_DATE_TIME"

        /**
         * Bundles every value setUpDataWithView reads back under the ARG_ keys;
         * FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance of this
         * screen instead of adding a second copy.
         */
        fun getIntent(
            activity: Activity,
            clinicResponseModel: GetClinicListResponse,
            doctor: ChildDoctor,
            childrenId: String?,
            childName: String?,
            consultationType: String,
            dateTime: String
        ): Intent {
            val intent = Intent(activity, BuyOnlineConsultationActivity::class.java)
            intent.putExtra(ARG_CLINIC, clinicResponseModel)
            intent.putExtra(ARG_DOCTOR, doctor)
            intent.putExtra(ARG_CHILD, childrenId)
            intent.putExtra(ARG_CHILD_NAME, childName)
            intent.putExtra(ARG_TYPE, consultationType)
            intent.putExtra(ARG_DATE_TIME, dateTime)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyOnlineConsultationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Asks Checkout to load its resources early, before the first payment is opened.
        Checkout.preload(applicationContext)
        // Standard reassurance text that is appended to or used as the body of the failure
        // dialogs.
        failedMsg = getString(R.string.dont_worry_your_money_is_safe)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        startFwdAnimation(this)
        userData = SharedPreferenceManager.getUserInfo(this)
        setUpActivityToolBar(
            binding.header, getString(
                R.string.hint_online_consultation,
            )
        )
        // Missing extras fall back to empty models or empty strings, so later code never sees null
        // here, although clinicResponseModel.id can still be null.
        clinicResponseModel = intent?.getParcelableExtra(ARG_CLINIC) ?: GetClinicListResponse()
        doctor = intent?.getParcelableExtra(ARG_DOCTOR) ?: ChildDoctor()
        childId = intent?.getStringExtra(ARG_CHILD) ?: ""
        childName = intent?.getStringExtra(ARG_CHILD_NAME) ?: ""
        consultationType = intent?.getStringExtra(ARG_TYPE) ?: ""
        selectedDate = intent?.getStringExtra(ARG_DATE_TIME) ?: ""

        // set appointment charges
        when (consultationType) {
            "Tele-consultation" -> {
                if ((clinicResponseModel.current_status?.tele_consultation_fee ?: 0L) > 0) {
                    appointmentCharges =
                        clinicResponseModel.current_status?.tele_consultation_fee.toString()
                } else if ((clinicResponseModel.doctor_info?.tele_consultation_fee ?: 0L) > 0) {
                    appointmentCharges =
                        clinicResponseModel.doctor_info?.tele_consultation_fee.toString()
                }
            }

            "Video-consultation" -> {
                if ((clinicResponseModel.current_status?.video_consultation_fee ?: 0L) > 0) {
                    appointmentCharges =
                        clinicResponseModel.current_status?.video_consultation_fee.toString()
                } else if ((clinicResponseModel.doctor_info?.video_consultation_fee ?: 0L) > 0) {
                    appointmentCharges =
                        clinicResponseModel.doctor_info?.video_consultation_fee.toString()
                }
            }
        }

        // With empty charges this reads "INR /-", and processedToPayment later refuses to open
        // Checkout.
        binding.textViewCharges.text = "INR $appointmentCharges/-"
        binding.textViewTotal.text = "INR $appointmentCharges/-"
        binding.textViewDoctorName.text = "$consultationType for $childName"
        binding.textViewKnowMoreAbout.text = "Know more about online $consultationType"
        // Both consultation types open the same bundled HTML asset; only the title passed along
        // differs.
        binding.textViewKnowMoreAbout.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            startActivity(
                CustomViewActivity.getIntent(
                    this,
                    "file:///android_asset/consent_for_teleconsultation.html",
                    consultationType
                )
            )
            AppAndroidUtils.startFwdAnimation(this)
        }

        // Without a network connection the tap does nothing further in this method.
        binding.buttonContinue.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            if (AppAndroidUtils.isNetWorkAvailable()) {
                fetchConsultationPartners()
            }
        }

        // Waits 100 ms on the main looper before checking consent; the consent fragment is shown
        // only when the stored flag is explicitly false, and a null flag shows nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            userData.consent_form_agree?.let {
                if (!it) {
                    ConsentFragment.display(supportFragmentManager, doctor.doctor_id)
                }
            }
        }, 100)
    }

    /**
     * First step of the Continue chain; the loader shown here is dismissed in every branch of the
     * response.
     */
    private fun fetchConsultationPartners() {
        showLoader()
        // set location details
        var userGeoLocations: UserLocation? = null
        val latitude = SharedPreferenceManager.getUserLatitude()
        val longitude = SharedPreferenceManager.getUserLongitude()
        val pincode = SharedPreferenceManager.getUserPinCode()
        // Coordinates are sent only when both are present and non-zero; otherwise location stays
        // null and the filter carries just the pincode and type.
        if (latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0) {
            userGeoLocations = UserLocation(
                latitude = latitude,
                longitude = longitude
            )
        }

        // The first partner returned, partners[0], is the one picked.
        val requestModel = PartnersRequest(
            filters = PartnerFilter(
                location = userGeoLocations, pincode = pincode, type = "consultation"
            ),
            appId = AppDetailsExtension.getAppId(this),
            refresh = 1,
            fields = "id,name,primary_mobile_number,area,address,distance,discount_percentage,cashback_percentage,is_internal,is_active"
        )

        // The request runs on an io thread and its callbacks run on the main thread, so the
        // handlers can touch views and dialogs directly.
        val clientRequest = RetrofitApiClient.createService(ApiInterface::class.java)
            .postPartners(requestModel).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // A 401 goes to handleAuthorizationFailed, other HTTP errors show the parsed API message,
        // and a transport error shows the generic server error.
        disposablePartners = clientRequest.subscribe({
            dismissLoader()
            if (it.isSuccessful) {
                dismissLoader()
                checkConsultationPartners(it.body())
            } else if (it.code() == 401) {
                dismissLoader()
                handleAuthorizationFailed()
            } else {
                dismissLoader()
                val apiError = ErrorUtils.parseError(it)
                showAPIErrorDialog(apiError.message)
            }
        }, {
            dismissLoader()
            showServerError()
        })
    }

    /**
     * A null body or an empty list leaves no partners and sends the flow to the availability
     * check.
     */
    private fun checkConsultationPartners(body: PartnersData?) {
        // collect active partners; with e-commerce enabled the first one handles the consultation
        val partners = arrayListOf<Partners>()
        if (body != null && body.partnersList.isNotEmpty()) {
            body.partnersList.forEach {
                if (it.isActive) {
                    partners.add(it)
                }
            }
        }

        // Both conditions are needed: at least one active partner and an eCommerce flag that is
        // exactly true, so a null featureData also takes the else branch.
        if (partners.isNotEmpty() && BaseFragment.featureData?.eCommerce == true) {
            val appointmentDateTimeIST =
                AppAndroidUtils.getUTCDateFromMMMDDYYYY(selectedDate)

            // open details of the first active partner
            val partnerId = partners[0].id
            // The !! on clinicResponseModel.id throws if the clinic came without an id. Payment is
            // empty here because this activity takes no payment on the partner path.
            val payload = ParentBuyConsultationRequest(
                amount = appointmentCharges,
                appointment = TeleVideoAppointment(
                    appointmentDateTimeIST,
                    childId,
                    clinicResponseModel.id!!,
                    doctor.doctor_id,
                    "",
                    "",
                    "",
                    consultationType,
                    null,
                    true,
                    null
                ),
                app_id = AppDetailsExtension.getAppId(this),
                clinic_id = SharedPreferenceManager.getPersonalClinicId(this),
                payment = Payment(),
                is_cashback = true,
                partner_id = partnerId
            )

            // The payload travels as a JSON string, and the partner screen takes over. This
            // activity creates no appointment and opens no Checkout on this path.
            startActivity(
                PartnersDetailsActivity.getIntent(
                    this,
                    partnerId,
                    "ONLINE",
                    Gson().toJson(payload)
                )
            )
            AppAndroidUtils.startFwdAnimation(this)
        } else {
            // verify the appointment is available
            checkOnlineConsultationPossible()
        }
    }

    /**
     * Builds the same appointment as createAppointmentBeforePayment except that the personal
     * clinic id slot is null and the payment is empty; it only asks the server whether the booking
     * is possible.
     */
    private fun checkOnlineConsultationPossible() {
        showLoader()
        val appointmentDateTimeIST = AppAndroidUtils.getUTCDateFromMMMDDYYYY(selectedDate)
        val requestModel = TeleVideoAppointmentRequest(
            appointmentCharges,
            TeleVideoAppointment(
                appointmentDateTimeIST,
                childId,
                clinicResponseModel.id!!,
                doctor.doctor_id,
                "",
                "",
                "",
                consultationType,
                null,
                true,
                null
            ),
            Payment()
        )
        val clientRequest = RetrofitApiClient.createService(ApiInterface::class.java)
            .buyConsultationAvailable(requestModel).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // On success the loader is left showing because createAppointmentBeforePayment continues
        // straight on and dismisses it; any non-401 error is reported as the doctor being
        // unavailable.
        disposableCheckAppointment = clientRequest.subscribe({
            if (it.isSuccessful) {
                createAppointmentBeforePayment()
            } else if (it.code() == 401) {
                dismissLoader()
                handleAuthorizationFailed()
            } else {
                dismissLoader()
                AppAndroidUtils.showNeturalAlertDialog(
                    this, getString(R.string.hint_for_this_clinic_doctor_not_available)
                )
            }
        }, {
            dismissLoader()
            showServerError()
        })

    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so it closes only through the
     * close icon, which just dismisses it, or through the payment button, which opens Checkout.
     */
    private fun showPaymentRedirectDialog() {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_redirect_payment)
        val buttonPayment: Button = dialog.findViewById(R.id.buttonPayment)
        val imageViewClose: ImageView = dialog.findViewById(R.id.imageViewClose)

        imageViewClose.setOnClickListener {
            dialog.dismiss()
        }
        buttonPayment.setOnClickListener {
            dialog.dismiss()
            processedToPayment()
        }
        dialog.show()
    }

    /**
     * Needs orderId from createAppointmentBeforePayment. Empty charges show the not-available
     * dialog instead of opening Checkout.
     */
    private fun processedToPayment() {
        if (appointmentCharges.isNotEmpty()) {
            val activity: Activity = this
            val checkout = Checkout()
            try {
                val options = JSONObject()
                options.put("name", getString(R.string.app_name))
                options.put("description", consultationType)
                options.put("currency", "INR")
                // Checkout takes the amount in the smallest currency unit: charges "499" become
                // 49900.0. Non-numeric charges throw here and end in the catch below.
                options.put("amount", appointmentCharges.toDouble() * 100)
                options.put("order_id", orderId)
                // Prefills the payer's email and mobile from the stored user data.
                val pre_fill = JSONObject()
                pre_fill.put("email", userData.email)
                pre_fill.put("contact", userData.mobile)
                options.put("prefill", pre_fill)
                checkout.open(activity, options)
            } catch (e: Exception) {
                dismissLoader()
                e.printStackTrace()
                showSnackBar()
            }
        } else {
            AppAndroidUtils.showNeturalAlertDialog(
                this,
                getString(R.string.hint_for_this_clinic_doctor_not_available)
            )
        }
    }

    /**
     * Confirmation names the doctor and child; its button leaves for the dashboard.
     */
    private fun showPaymentSuccessDialog() {
        AppAndroidUtils.showPositiveAlertDialog(this,
            getString(R.string.payment_received),
            "We have received payment successfully and appointment confirmed with ${
                AppAndroidUtils.getDoctorNameWithDr(
                    doctor.doctor_name, doctor.specialization
                )
            } for $childName",
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    openDashboardActivity()
                }
            })
    }

    /**
     * Every payment failure dialog also leads to the dashboard when acknowledged.
     */
    private fun showPaymentFailedDialog(errorMessage: String?) {
        AppAndroidUtils.showNegativeAlertDialog(this,
            getString(R.string.appointment_failed),
            errorMessage,
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    openDashboardActivity()
                }
            })
    }

    /**
     * A response that is not valid JSON yields null, and Kotlin's nullable equals then returns
     * false for every reason, so such errors fall to the last branch.
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        val paymentError = try {
            Gson().fromJson(response, PaymentError::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        dismissLoader()
        // A cancelled payment shows only a snackbar and stays on this screen, while each other
        // reason opens the failure dialog that leads to the dashboard.
        if (paymentError?.error?.reason.equals("PAYMENT_CANCELLED", ignoreCase = true)) {
            // Handle payment cancellation
            showSnackBar("Payment processing cancelled")
        } else if (paymentError?.error?.reason.equals("NETWORK_ERROR", ignoreCase = true)) {
            // Handle unstable internet connection
            showPaymentFailedDialog("Due to unstable internet connection your payment has been not completed $failedMsg")
        } else if (paymentError?.error?.reason.equals("INVALID_OPTIONS", ignoreCase = true)) {
            showPaymentFailedDialog(failedMsg)
        } else if (paymentError?.error?.reason.equals("TLS_ERROR", ignoreCase = true)) {
            // Handle TLS error by displaying a message to the user
            showPaymentFailedDialog("Device does not support, Please contact to support $failedMsg")
        } else {
            showPaymentFailedDialog(failedMsg)
        }
    }

    /**
     * A null or empty payment id is treated as a failure even though Checkout reported success.
     */
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        if (!paymentId.isNullOrEmpty()) {
            showLoader()
            updatePaymentStatusInAppointment(paymentId)
        } else {
            showPaymentFailedDialog(failedMsg)
            dismissLoader()
        }
    }

    /**
     * Marks the appointment created before payment as paid by sending the charges, Checkout's
     * payment id and the orderId against appointmentId.
     */
    private fun updatePaymentStatusInAppointment(paymentId: String) {
        val requestObject = PaymentRequest()
        val payment = Payment()
        payment.amount = appointmentCharges
        payment.id = paymentId
        payment.order_id = orderId
        requestObject.payment = payment

        val clientRequest = RetrofitApiClient.createService(ApiInterface::class.java)
            .updateAppointmentPaymentStatus(appointmentId, requestObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // Reuses the create-appointment field, replacing its finished subscription.
        disposableCreateAppointment = clientRequest.subscribe({
            dismissLoader()
            if (it.isSuccessful) {
                showPaymentSuccessDialog()
            } else if (it.code() == 401) {
                handleAuthorizationFailed()
            } else {
                val apiError = ErrorUtils.parseError(it)
                if (!apiError.message.isNullOrEmpty()) {
                    // When the server gives a message, the dialog appends the reassurance text and
                    // its button finishes this activity instead of opening the dashboard.
                    AppAndroidUtils.showNegativeAlertDialog(this,
                        getString(R.string.appointment_failed),
                        apiError.message + " " + getString(R.string.dont_worry_your_money_is_safe),
                        object : AppAndroidUtils.OnAlertDialogSelectListener {
                            override fun onPositiveButtonClick() {
                                finish()
                            }
                        })
                } else {
                    showPaymentFailedDialog(failedMsg)
                }
            }
        }, {
            dismissLoader()
            showServerError()
        })
    }

    /**
     * Creates the appointment on the server before any money is taken. The payment carries the
     * current orderId, which is empty unless an earlier run set it. The response supplies the
     * appointment id and order id used by checkout and the payment update.
     */
    private fun createAppointmentBeforePayment() {
        val appointmentDateTimeIST = AppAndroidUtils.getUTCDateFromMMMDDYYYY(selectedDate)
        val requestModel = TeleVideoAppointmentRequest(
            appointmentCharges,
            TeleVideoAppointment(
                appointmentDateTimeIST,
                childId,
                clinicResponseModel.id!!,
                doctor.doctor_id,
                "",
                "",
                "",
                consultationType,
                SharedPreferenceManager.getPersonalClinicId(this),
                true,
                null
            ),
            Payment(amount = appointmentCharges, order_id = orderId)
        )
        val clientRequest = RetrofitApiClient.createService(ApiInterface::class.java)
            .createAppointmentBeforePayment(requestModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        disposableCreateAppointment = clientRequest.subscribe({
            if (it.isSuccessful) {
                dismissLoader()
                // A missing body or missing ids become 0 and "", which the check below rejects.
                appointmentId = it.body()?.appointment?.id ?: 0
                orderId = it.body()?.order?.id ?: ""
                // Both an order id and a positive appointment id are needed before the user is
                // offered payment; for example an appointment id of 0 with order "x" still shows
                // the failure dialog.
                if (!TextUtils.isEmpty(orderId) && appointmentId > 0) {
                    showPaymentRedirectDialog()
                } else {
                    showPaymentFailedDialog(failedMsg)
                }
            } else if (it.code() == 401) {
                dismissLoader()
                handleAuthorizationFailed()
            } else {
                dismissLoader()
                val apiError = ErrorUtils.parseError(it)
                if (!apiError.message.isNullOrEmpty()) {
                    AppAndroidUtils.showNegativeAlertDialog(this,
                        getString(R.string.appointment_failed),
                        apiError.message + " " + getString(R.string.dont_worry_your_money_is_safe),
                        object : AppAndroidUtils.OnAlertDialogSelectListener {
                            override fun onPositiveButtonClick() {
                                finish()
                            }
                        })
                } else {
                    showPaymentFailedDialog(failedMsg)
                }
            }
        }, {
            dismissLoader()
            showServerError()
        })
    }


    /**
     * Disposing drops any request still in flight, so its callbacks never run after the screen
     * stops; the loader is dismissed here because those callbacks won't do it.
     */
    override fun onStop() {
        super.onStop()
        disposableCreateAppointment?.dispose()
        disposableCheckAppointment?.dispose()
        disposablePartners?.dispose()
        dismissLoader()
    }

    /**
     * Plays the reverse transition after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}

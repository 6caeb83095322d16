/*
 * Presents a booking confirmation for one doctor, child, date and time slot, then books the visit
 * either without payment or through a Razorpay-paid flow. Extras written by the companion
 * getIntent are read into fields in setUpDataWithView. That method also picks which of the Create,
 * Pay Now and Pay at Clinic buttons show, based on clinic type, booking type, purpose of visit and
 * the clinic's payment status. Pay Now, and Create except when editing, first search consultation
 * partners; with an active partner and the e-commerce flag the booking is handed to
 * PartnersDetailsActivity as JSON, otherwise the activity books it itself. For paid bookings
 * createAppointmentBeforePayment stores orderId and appointmentId, startPayment opens checkout
 * with them, and onPaymentSuccess reports the payment id back against that appointment, with every
 * request running as an RxJava call whose Disposable is cleared in onStop.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.soldarel.connect.R
import com.soldarel.connect.activity.partners.PartnersDetailsActivity
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityAppointmentPreviewBinding
import com.soldarel.connect.model.appointment.Appointment
import com.soldarel.connect.model.appointment.CreateAppointmentRequest
import com.soldarel.connect.model.appointment.Editappointment
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.appointment.ParentBuyConsultationRequest
import com.soldarel.connect.model.appointment.Payment
import com.soldarel.connect.model.appointment.PaymentError
import com.soldarel.connect.model.appointment.PaymentRequest
import com.soldarel.connect.model.appointment.Slot
import com.soldarel.connect.model.appointment.TeleVideoAppointment
import com.soldarel.connect.model.appointment.TeleVideoAppointmentRequest
import com.soldarel.connect.model.appointment.UpdateAppointmentRequest
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.partners.PartnerFilter
import com.soldarel.connect.model.partners.PartnersData
import com.soldarel.connect.model.partners.PartnersRequest
import com.soldarel.connect.model.partners.UserLocation
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppAndroidUtils.getDateMMMddYYYYformat
import com.soldarel.connect.util.AppAndroidUtils.getDoctorNameWithDr
import com.soldarel.connect.util.AppAndroidUtils.getTimeFromUTC
import com.soldarel.connect.util.AppAndroidUtils.getUTCDateFromyyyyMMdd
import com.soldarel.connect.util.AppAndroidUtils.showNegativeAlertDialog
import com.soldarel.connect.util.AppAndroidUtils.showPositiveAlertDialog
import com.soldarel.connect.util.DoctorDetailsUtils
import com.soldarel.connect.util.NetworkUtilities.isInternet
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.SharedPreferenceManager.getPersonalClinicId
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
 * Implements PaymentResultWithDataListener so that the checkout opened by Checkout.open in
 * startPayment reports its outcome to onPaymentSuccess or onPaymentError on this activity.
 */
class AppointmentPreviewActivity : BaseActivity(), PaymentResultWithDataListener {
    private lateinit var binding: ActivityAppointmentPreviewBinding

    /**
     * Falls back to an empty ChildDoctor when the ARG_DOCTOR extra is absent, so its name, id,
     * gender and image fields may be null wherever they are read.
     */
    private var doctor: ChildDoctor = ChildDoctor()

    private var childId: String = ""
    private var childName: String = ""
    private var selectedClinicId: String = ""
    private var selectedClinicName: String = ""

    private var headerDate: String = ""
    private var selectedDate: String = ""
    private var selectedTimeSlot: Slot = Slot()

    private var disposableCreateAppointment: Disposable? = null
    private var disposableUpdateAppointmentTimeSlot: Disposable? = null
    private var isEdit = false
    /**
     * Filled only when ARG_IS_EDIT is true; it is the key sent by callUpdateAppointmentTimeSlotApi
     * and stays empty for new bookings.
     */
    private var selectedAppointmentId: String = ""

    /**
     * Compared against "service", "OFFLINE" and "ONLINE". These values drive button visibility,
     * which request body is built and where onCreateButtonClick routes; any other value makes
     * onCreateButtonClick do nothing.
     */
    private var typeOfClinic: String = ""

    private var videoFee: String = ""
    /**
     * Defaults to 0 when the extra is missing; only "service" bookings send it to the server,
     * while the other request bodies send null.
     */
    private var clinicServiceId: Int = 0
    private var userData: Data = Data()

    /**
     * orderId and appointmentId are written together from the createAppointmentBeforePayment
     * response. A non-empty orderId with appointmentId above 0 means an unpaid appointment already
     * exists on the server, so a later Pay Now, or an ONLINE Create, reopens the payment dialog
     * instead of creating a second appointment.
     */
    private var orderId: String = ""
    private var disposableGetRazorPayId: Disposable? = null

    /**
     * Assigned in onCreate before any request can start, so every callback that appends it to an
     * error message finds it initialised.
     */
    private lateinit var failedMsg: String
    private var appointmentId: Int = 0

    private var disposableVerifyBuyConsultationSlot: Disposable? = null

    /**
     * For "service" clinics, the value "pay_now", "pay_later" or "both" picks the payment buttons;
     * any other value leaves their visibility as the layout defines it.
     */
    private var bookingType: String = ""

    /**
     * The literal value "Video-consultation" in this field overrides button visibility, the
     * charged amount and the purpose labels in several methods below.
     */
    private var purposeOfVisit: String = ""
    private var otherPurposeOfVisit: String = ""
    /**
     * Used as purpose_of_visit only when a "service" clinic books without paying; paid service
     * bookings send the fixed label "Service" instead.
     */
    private var serviceName: String = "Service"

    /**
     * True when purposeOfVisit matches none of the preset purpose strings; in that case the same
     * text is also sent as otherPurposeOfVisit.
     */
    private var isOtherPurposeOfVisit = false

    private var disposablePartners:Disposable?=null

    /**
     * Its current_status fields minimum_amt_to_pay_before_appt, pay_now and pay_at_clinic decide
     * the visible buttons, the amount charged, and whether a booking counts as an advance payment
     * or a bought consultation.
     */
    private var clinicResponse:GetClinicListResponse = GetClinicListResponse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAppointmentPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActivityToolBar(binding.toolbar, getString(R.string.confirm_appointment))

        // Loads Razorpay checkout resources ahead of time so that the later Checkout().open in
        // startPayment has less to fetch.
        Checkout.preload(applicationContext)

        failedMsg = getString(R.string.dont_worry_your_money_is_safe)

        // Runs after the binding and failedMsg are ready, because it touches views and wires
        // listeners whose callbacks may read failedMsg.
        setUpDataWithView()
    }

    /**
     * Copies every extra into fields, fills the doctor, date and slot views, and decides which
     * action buttons are visible. It then attaches the Pay Now and Pay at Clinic listeners.
     */
    private fun setUpDataWithView() {
        startFwdAnimation(this)

        userData = SharedPreferenceManager.getUserInfo(this)

        // A missing intent or missing extra reads as a new booking.
        isEdit = intent?.getBooleanExtra(ARG_IS_EDIT, false) ?: false

        if (isEdit) {
            selectedAppointmentId = intent?.getStringExtra(ARG_APPOINTMENT_ID) ?: ""
        }

        doctor = intent?.getParcelableExtra(ARG_DOCTOR) ?: ChildDoctor()
        childId = intent?.getStringExtra(ARG_CHILD) ?: ""
        childName = intent?.getStringExtra(ARG_CHILD_NAME) ?: ""
        headerDate = intent?.getStringExtra(ARG_HEADER_DATE) ?: ""
        selectedTimeSlot = intent?.getParcelableExtra(ARG_SLOT) ?: Slot()
        selectedClinicId = intent?.getStringExtra(ARG_CLINIC) ?: ""
        selectedClinicName = intent?.getStringExtra(ARG_CLINIC_NAME) ?: ""

        typeOfClinic = intent?.getStringExtra(ARG_TYPE_CLINIC) ?: ""
        videoFee = intent?.getStringExtra(ARG_VIDEO_FEE) ?: ""

        // These two keys are raw strings rather than constants and must stay identical to the ones
        // written in getIntent.
        clinicServiceId = intent?.extras?.getInt("clinic_service_id") ?: 0
        bookingType = intent?.extras?.getString("booking_type") ?: ""

        purposeOfVisit = intent?.extras?.getString(ARG_POV) ?: ""

        clinicResponse=intent?.getParcelableExtra(ARG_CLINIC_RESPONSE) ?: GetClinicListResponse()
        serviceName = intent?.getStringExtra("service_name") ?: "Service"

        // Compares against localized preset strings plus the literal "Video-consultation".
        // Example: "Diet advice" equals none of them, so the flag turns true and the text is
        // copied into otherPurposeOfVisit. "Video-consultation" leaves the flag false, and
        // otherPurposeOfVisit stays empty.
        isOtherPurposeOfVisit =
            !((purposeOfVisit == getString(R.string.hint_consultation)) || (purposeOfVisit == getString(
                R.string.hint_vaccination
            )) || (purposeOfVisit == getString(R.string.hint_follow_up)) || (purposeOfVisit == getString(
                R.string.hint_show_reports
            )) || (purposeOfVisit == getString(R.string.hint_certificate)) || (purposeOfVisit == getString(
                R.string.hint_counselling
            )) || (purposeOfVisit == "Video-consultation"))
        if (isOtherPurposeOfVisit) {
            otherPurposeOfVisit = purposeOfVisit
        }

        intent?.getStringExtra(ARG_CLINIC_LOGO)

        // selectedDate is the form that every booking request hands to getUTCDateFromyyyyMMdd, and
        // that getDateMMMddYYYYformat turns into the date shown on screen.
        selectedDate = AppAndroidUtils.getDateWithDashSeparator(headerDate)

        binding.textViewDate.text = headerDate

        binding.textViewDate.text = getDateMMMddYYYYformat(selectedDate)

        binding.textViewDate.setTextColor(
            ContextCompat.getColor(
                this, R.color.header_book_appointment_textcolor
            )
        )

        binding.textViewDoctorsName.text =
            AppAndroidUtils.getDoctorNameWithDr(doctor.doctor_name, doctor.specialization)

        binding.textViewDoctorSpecialist.text = DoctorDetailsUtils.getSpecialization(
            doctor.doctor_id ?: "", doctor.doctor_name ?: "", doctor.specialization ?: ""
        )
        // Hides the specialization row when DoctorDetailsUtils yields an empty string, so no blank
        // line is left under the doctor's name.
        if (binding.textViewDoctorSpecialist.text == "") {
            binding.textViewDoctorSpecialist.visibility = View.GONE
        } else {
            binding.textViewDoctorSpecialist.visibility = View.VISIBLE
        }

        // The third argument is true only for a gender of "male" in any letter case; female, other
        // or missing values all pass false.
        loadDoctorImageGenderWise(
            doctor.doctor_profile_img, binding.imageViewDocPic, (doctor.doctor_gender.equals("male", ignoreCase = true))
        )

        binding.textViewTimeSlot.text =
            getTimeFromUTC(selectedTimeSlot.start_time!!) + "-" + getTimeFromUTC(
                selectedTimeSlot.end_time!!
            )

        // Service clinics never show Create. With "pay_now" but an empty videoFee there is nothing
        // to charge online, so Pay at Clinic shows instead of Pay Now.
        if (typeOfClinic == "service") {
            binding.buttonCreate.visibility = View.GONE
            when (bookingType) {
                "pay_now" -> {
                    if (videoFee.isNotEmpty()) {
                        binding.buttonPayNow.visibility = View.VISIBLE
                        binding.buttonPayAtClinic.visibility = View.GONE
                    } else {
                        binding.buttonPayNow.visibility = View.GONE
                        binding.buttonPayAtClinic.visibility = View.VISIBLE
                    }
                }

                "pay_later" -> {
                    binding.buttonPayNow.visibility = View.GONE
                    binding.buttonPayAtClinic.visibility = View.VISIBLE
                }

                "both" -> {
                    binding.buttonPayNow.visibility = View.VISIBLE
                    binding.buttonPayAtClinic.visibility = View.VISIBLE
                }
            }
        } else {
            // Payment buttons appear only when the clinic demands a minimum advance above zero.
            // Example: 200.0 with pay_now true and pay_at_clinic false shows Pay Now alone, while
            // both flags false or null leave only Create. A null status or null minimum counts as
            // 0 and also leaves only Create.
            if ((clinicResponse.current_status?.minimum_amt_to_pay_before_appt?:0.0F) > 0.0F){
                if (clinicResponse.current_status?.pay_now == true && clinicResponse.current_status?.pay_at_clinic == true) {
                    binding.buttonCreate.visibility = View.GONE
                    binding.buttonPayNow.visibility = View.VISIBLE
                    binding.buttonPayAtClinic.visibility = View.VISIBLE
                } else if (clinicResponse.current_status?.pay_now == true && clinicResponse.current_status?.pay_at_clinic == false) {
                    binding.buttonCreate.visibility = View.GONE
                    binding.buttonPayNow.visibility = View.VISIBLE
                    binding.buttonPayAtClinic.visibility = View.GONE
                } else if (clinicResponse.current_status?.pay_now == false && clinicResponse.current_status?.pay_at_clinic == true) {
                    binding.buttonCreate.visibility = View.GONE
                    binding.buttonPayNow.visibility = View.GONE
                    binding.buttonPayAtClinic.visibility = View.VISIBLE
                } else {
                    binding.buttonCreate.visibility = View.VISIBLE
                    binding.buttonPayNow.visibility = View.GONE
                    binding.buttonPayAtClinic.visibility = View.GONE
                }
            }else{
                binding.buttonCreate.visibility = View.VISIBLE
                binding.buttonPayNow.visibility = View.GONE
                binding.buttonPayAtClinic.visibility = View.GONE
            }
        }

        // Runs after both branches above, so a video consultation ends up with Pay Now as its only
        // button whatever the clinic settings are.
        if (purposeOfVisit == "Video-consultation") {
            binding.buttonPayNow.visibility = View.VISIBLE
            binding.buttonCreate.visibility = View.GONE
            binding.buttonPayAtClinic.visibility = View.GONE
        }

        // Without a network the tap only hides the keyboard. Otherwise the partner check runs with
        // "PAY_NOW", and its result decides between a partner hand-off and the direct payment
        // path.
        binding.buttonPayNow.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            if (AppAndroidUtils.isNetWorkAvailable()) {
                fetchConsultationPartners("PAY_NOW")
            }
        }
        // Books straight away, without a partner check or payment; callCreateAppointmentApi itself
        // stops with a snack bar when offline.
        binding.buttonPayAtClinic.setOnClickListener {
            callCreateAppointmentApi(
                getUTCDateFromyyyyMMdd(selectedDate),
                childId,
                selectedClinicId,
                doctor.doctor_id ?: "",
                selectedTimeSlot.end_time,
                selectedTimeSlot.schedule,
                selectedTimeSlot.start_time
            )
        }

        binding.textViewAppointmentMessage.visibility = View.GONE
        binding.textViewAppointmentMessage.visibility = View.GONE
    }

    /**
     * OFFLINE edits only move the existing appointment to the new slot. New OFFLINE bookings and
     * all ONLINE bookings go through the partner check with "CONFIRM", which can still hand off to
     * a partner or, for ONLINE, lead into payment. "service" and any other type fall through
     * without action.
     */
    fun onCreateButtonClick(view: View) {
        if (typeOfClinic == "OFFLINE") {
            if (isEdit) {
                callUpdateAppointmentTimeSlotApi(
                    selectedAppointmentId,
                    selectedTimeSlot.start_time,
                    selectedTimeSlot.end_time,
                    selectedTimeSlot.schedule
                )
            } else {
                fetchConsultationPartners("CONFIRM")
            }
        } else if (typeOfClinic == "ONLINE") {
            fetchConsultationPartners("CONFIRM")
        }
    }

    /**
     * Searches consultation partners and passes the result to checkConsultationPartners with
     * payType unchanged. The loader covers the request and is dismissed on every outcome; a 401
     * goes to handleAuthorizationFailed, and other failures show the parsed server message.
     * subscribeOn(Schedulers.io()) applies to the upstream call wherever it sits in the chain, so
     * the network work runs on io and the callbacks run on the main thread.
     */
    private fun fetchConsultationPartners(payType:String){
        showLoader()
        val latitude: Double? = SharedPreferenceManager.getUserLatitude()
        val longitude: Double? = SharedPreferenceManager.getUserLongitude()
        val pinCode: String? = SharedPreferenceManager.getUserPinCode()

        // A location is attached only when both stored coordinates are non-null and non-zero.
        // Example: latitude 12.9 with longitude 0.0 leaves location null, so only the stored
        // pincode goes with the filter.
        val partnersRequest = PartnersRequest(
            PartnerFilter(
                location = if (latitude != null && longitude != null && latitude!=0.0 && longitude!=0.0) UserLocation(
                    latitude = latitude,
                    longitude = longitude
                ) else null, pincode = pinCode, type = "consultation"
            ), appId = AppDetailsExtension.getAppId(
                this
            ), fields = "id,name,primary_mobile_number,area,address,distance,discount_percentage,cashback_percentage,is_internal,is_active", refresh = 1
        )

        disposablePartners=RetrofitApiClient.createService(ApiInterface::class.java)
            .postPartners(partnersRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                dismissLoader()
                if (it.isSuccessful){
                    dismissLoader()
                    checkConsultationPartners(it.body(),payType)
                }else if (it.code() == 401) {
                    dismissLoader()
                    handleAuthorizationFailed()
                } else {
                    dismissLoader()
                    showAPIErrorDialog(ErrorUtils.parseError(it).message)
                }


                }, {
                dismissLoader()
                showServerError()
                })
    }

    /**
     * Decides between handing the booking to a partner and continuing in this activity. The
     * hand-off needs at least one active partner, the eCommerce feature flag, and either the
     * clinic's pay_now flag or a video consultation; a null featureData counts as off. Otherwise
     * payType and typeOfClinic select the direct path below.
     */
    private fun checkConsultationPartners(body: PartnersData?, payType:String){

        val activePartners=body?.partnersList?.filter { it.isActive }
        if (activePartners?.isNotEmpty() == true && BaseFragment.featureData?.eCommerce == true){
            if (clinicResponse.current_status?.pay_now == true || purposeOfVisit == "Video-consultation") {
                val parentBuyConsultationRequest: ParentBuyConsultationRequest
                // The partner is chosen by list order alone; no distance, discount or cashback is
                // compared here.
                val partnerId=activePartners[0].id
                // The amount and label follow the same four cases as
                // createAppointmentBeforePayment. Service and video bookings pay videoFee as a
                // bought consultation. A positive clinic minimum is charged as an advance against
                // purposeOfVisit with buy_consultation false. The remaining case pays videoFee
                // labelled "Video-consultation". orderId is sent as currently held and is empty
                // until an order has been created in this activity.
                if (typeOfClinic == "service"){
                    parentBuyConsultationRequest = ParentBuyConsultationRequest(
                        amount = videoFee, TeleVideoAppointment(
                            appointment_date = getUTCDateFromyyyyMMdd(selectedDate),
                            child_id = childId,
                            clinic_id = selectedClinicId,
                            doctor_id = doctor.doctor_id,
                            end_time = selectedTimeSlot.end_time,
                            start_time = selectedTimeSlot.start_time,
                            schedule = selectedTimeSlot.schedule,
                            purpose_of_visit = "Service",
                            personalized_clinic_app_id = SharedPreferenceManager.getPersonalClinicId(this),
                            buy_consultation = true,
                            clinic_service_id = clinicServiceId
                        ), Payment(videoFee, orderId), AppDetailsExtension.getAppId(
                            this
                        ), selectedClinicId, partnerId, true
                    )
                }else{
                    if (purposeOfVisit == "Video-consultation") {
                        parentBuyConsultationRequest = ParentBuyConsultationRequest(
                            amount = videoFee, TeleVideoAppointment(
                                appointment_date = getUTCDateFromyyyyMMdd(selectedDate),
                                child_id = childId,
                                clinic_id = selectedClinicId,
                                doctor_id = doctor.doctor_id,
                                end_time = selectedTimeSlot.end_time,
                                start_time = selectedTimeSlot.start_time,
                                schedule = selectedTimeSlot.schedule,
                                purpose_of_visit = "Video-consultation",
                                personalized_clinic_app_id = SharedPreferenceManager.getPersonalClinicId(this),
                                buy_consultation = true,
                                clinic_service_id = null
                            ), Payment(videoFee, orderId), AppDetailsExtension.getAppId(
                                this
                            ), selectedClinicId, partnerId, true
                        )
                    } else {
                        // Example: a minimum of 150.0F is sent as the string "150.0", both as the
                        // amount and inside Payment, because Float.toString keeps the decimal.
                        parentBuyConsultationRequest = if ((clinicResponse.current_status?.minimum_amt_to_pay_before_appt?:0.0F) > 0.0F) {
                            ParentBuyConsultationRequest(
                                amount = clinicResponse.current_status?.minimum_amt_to_pay_before_appt.toString(), TeleVideoAppointment(
                                    appointment_date = getUTCDateFromyyyyMMdd(selectedDate),
                                    child_id = childId,
                                    clinic_id = selectedClinicId,
                                    doctor_id = doctor.doctor_id,
                                    end_time = selectedTimeSlot.end_time,
                                    start_time = selectedTimeSlot.start_time,
                                    schedule = selectedTimeSlot.schedule,
                                    purpose_of_visit = purposeOfVisit,
                                    personalized_clinic_app_id = SharedPreferenceManager.getPersonalClinicId(this),
                                    buy_consultation = false,
                                    clinic_service_id = null
                                ), Payment(
                                    clinicResponse.current_status?.minimum_amt_to_pay_before_appt.toString(),
                                    orderId
                                ), AppDetailsExtension.getAppId(
                                    this
                                ), selectedClinicId, partnerId, true
                            )
                        } else {
                            ParentBuyConsultationRequest(
                                amount = videoFee, TeleVideoAppointment(
                                    appointment_date = getUTCDateFromyyyyMMdd(selectedDate),
                                    child_id = childId,
                                    clinic_id = selectedClinicId,
                                    doctor_id = doctor.doctor_id,
                                    end_time = selectedTimeSlot.end_time,
                                    start_time = selectedTimeSlot.start_time,
                                    schedule = selectedTimeSlot.schedule,
                                    purpose_of_visit = "Video-consultation",
                                    personalized_clinic_app_id = SharedPreferenceManager.getPersonalClinicId(this),
                                    buy_consultation = true,
                                    clinic_service_id = null
                                ), Payment(videoFee, orderId), AppDetailsExtension.getAppId(
                                    this
                                ), selectedClinicId, partnerId, true
                            )
                        }
                    }
                }

                startActivity(
                    PartnersDetailsActivity.getIntent(
                        this, partnerId,"ONLINE", Gson().toJson(parentBuyConsultationRequest)
                    )
                )

                AppAndroidUtils.startFwdAnimation(this)
                // Returning here keeps the direct booking path below from also running after the
                // partner screen has been opened with the serialized request.
                return
            }
        }

        // Reaching this point means no partner hand-off. For PAY_NOW, an order and appointment
        // left from an earlier attempt are reused by reopening the payment dialog. Otherwise an
        // appointment is created before payment, without the slot verification that the ONLINE
        // path runs first.
        if (payType == "PAY_NOW"){
            if (!TextUtils.isEmpty(orderId) && appointmentId>0) {
                // The label becomes the checkout description. It is "Service" for service clinics,
                // the visit purpose when an advance minimum applies, and "Video-consultation"
                // otherwise, matching the labels createAppointmentBeforePayment assigns.
                if (typeOfClinic=="service") {
                    showPaymentRedirectDialog("Service")
                }else {
                    if ((clinicResponse.current_status?.minimum_amt_to_pay_before_appt?:0.0F) > 0.0F){
                        showPaymentRedirectDialog(purposeOfVisit)
                    }else {
                        showPaymentRedirectDialog("Video-consultation")
                    }
                }
            } else {
                createAppointmentBeforePayment()
            }
        } else if (typeOfClinic == "OFFLINE") {
            // Only CONFIRM from onCreateButtonClick reaches this OFFLINE branch, and it books
            // immediately with no payment; edits are sent to the time-slot update before the
            // partner check.
            if (!isEdit) {
                callCreateAppointmentApi(
                    getUTCDateFromyyyyMMdd(selectedDate),
                    childId,
                    selectedClinicId,
                    doctor.doctor_id ?: "",
                    selectedTimeSlot.end_time,
                    selectedTimeSlot.schedule,
                    selectedTimeSlot.start_time
                )
            }
        } else if (typeOfClinic == "ONLINE") {
            // ONLINE confirmations are paid. An existing order is reused; otherwise the slot is
            // verified with the server before an appointment is created. Being offline here shows
            // no message, unlike the helper methods that show a snack bar.
            if (AppAndroidUtils.isNetWorkAvailable()) {
                if (!TextUtils.isEmpty(orderId) && appointmentId>0) {
                    if (typeOfClinic=="service") {
                        showPaymentRedirectDialog("Service")
                    }else {
                        if ((clinicResponse.current_status?.minimum_amt_to_pay_before_appt?:0.0F) > 0.0F){
                            showPaymentRedirectDialog(purposeOfVisit)
                        }else {
                            showPaymentRedirectDialog("Video-consultation")
                        }
                    }
                } else {
                    callApiVerifyBuyConsultationSlot(
                        getUTCDateFromyyyyMMdd(selectedDate),
                        childId,
                        selectedClinicId,
                        doctor.doctor_id ?: "",
                        selectedTimeSlot.end_time,
                        selectedTimeSlot.schedule,
                        selectedTimeSlot.start_time
                    )
                }
            }
        }
    }

    /**
     * Asks the server whether the slot can still be bought as a video consultation, sending it
     * with isVideo true, no purpose and videoFee. The parameters shadow the fields of the same
     * names and carry the already converted UTC date. On success the loader stays up while
     * createAppointmentBeforePayment continues; a failure shows the parsed message in a snack bar.
     */
    private fun callApiVerifyBuyConsultationSlot(
        selectedDate: String, childId: String, clinicId: String, doctor_id: String,
        end_time: String?, schedule: String?, start_time: String?
    ) {
        // The connectivity check comes before showLoader, so an offline tap leaves no loader to
        // dismiss.
        if (!isInternet(this)) {
            showSnackBar(getString(R.string.hint_you_don_t_seem_to_be_connected))
            return
        }

        showLoader()
        val createAppointmentRequest = CreateAppointmentRequest(
            Appointment(
                appointment_date = selectedDate,
                child_id = childId,
                clinic_id = clinicId,
                doctor_id = doctor_id,
                end_time = end_time,
                schedule = schedule,
                start_time = start_time,
                purpose_of_visit = null,
                otherPurposeOfVisit = null,
                clientId = null,
                isVideo = true
            ), videoFee
        )

        disposableVerifyBuyConsultationSlot =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callVerifyBuyConsultationSlot(createAppointmentRequest)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isSuccessful) {
                        createAppointmentBeforePayment()
                    } else if (it.code() == 401) {
                        dismissLoader()
                        handleAuthorizationFailed()
                    } else {
                        dismissLoader()
                        showSnackBar(ErrorUtils.parseError(it).message)
                    }
                }, {
                    dismissLoader()
                    showServerError()
                })

    }

    /**
     * Creates the appointment on the server ahead of payment and receives the order to pay.
     * Service clinics pay videoFee as "Service", with the clinic service id. Video consultations
     * pay videoFee. Other visits at a clinic with a positive minimum pay that minimum with
     * buy_consultation false, and the rest pay videoFee labelled "Video-consultation".
     * purposePayment records the chosen label so the payment dialog and checkout describe the same
     * case.
     */
    private fun createAppointmentBeforePayment() {
        showLoader()
        var appointmentRequest: TeleVideoAppointmentRequest
        var purposePayment = ""
        appointmentRequest = if (typeOfClinic == "service"){
            purposePayment = "Service"
            TeleVideoAppointmentRequest(
                amount = videoFee, TeleVideoAppointment(
                    appointment_date = getUTCDateFromyyyyMMdd(selectedDate),
                    child_id = childId,
                    clinic_id = selectedClinicId,
                    doctor_id = doctor.doctor_id,
                    end_time = selectedTimeSlot.end_time,
                    start_time = selectedTimeSlot.start_time,
                    schedule = selectedTimeSlot.schedule,
                    purpose_of_visit = "Service",
                    personalized_clinic_app_id = SharedPreferenceManager.getPersonalClinicId(this),
                    buy_consultation = true,
                    clinic_service_id = clinicServiceId
                ), Payment(videoFee, orderId)
            )
        }else{
            if (purposeOfVisit == "Video-consultation") {
                purposePayment = "Video-consultation"
                TeleVideoAppointmentRequest(
                    amount = videoFee, TeleVideoAppointment(
                        appointment_date = getUTCDateFromyyyyMMdd(selectedDate),
                        child_id = childId,
                        clinic_id = selectedClinicId,
                        doctor_id = doctor.doctor_id,
                        end_time = selectedTimeSlot.end_time,
                        start_time = selectedTimeSlot.start_time,
                        schedule = selectedTimeSlot.schedule,
                        purpose_of_visit = "Video-consultation",
                        personalized_clinic_app_id = SharedPreferenceManager.getPersonalClinicId(this),
                        buy_consultation = true,
                        clinic_service_id = null
                    ), Payment(videoFee, orderId)
                )
            } else {
                // Example: purpose "Follow up" at a clinic whose minimum is 300.0F sends amount
                // "300.0", purpose "Follow up" and buy_consultation false, and the label becomes
                // "Follow up".
                if ((clinicResponse.current_status?.minimum_amt_to_pay_before_appt?:0.0F) > 0.0F) {
                    purposePayment = purposeOfVisit
                    TeleVideoAppointmentRequest(
                        amount = clinicResponse.current_status?.minimum_amt_to_pay_before_appt.toString(), TeleVideoAppointment(
                            appointment_date = getUTCDateFromyyyyMMdd(selectedDate),
                            child_id = childId,
                            clinic_id = selectedClinicId,
                            doctor_id = doctor.doctor_id,
                            end_time = selectedTimeSlot.end_time,
                            start_time = selectedTimeSlot.start_time,
                            schedule = selectedTimeSlot.schedule,
                            purpose_of_visit = purposeOfVisit,
                            personalized_clinic_app_id = SharedPreferenceManager.getPersonalClinicId(this),
                            buy_consultation = false,
                            clinic_service_id = null
                        ), Payment(
                            clinicResponse.current_status?.minimum_amt_to_pay_before_appt.toString(),
                            orderId
                        )
                    )
                } else {
                    purposePayment = "Video-consultation"
                    TeleVideoAppointmentRequest(
                        amount = videoFee, TeleVideoAppointment(
                            appointment_date = getUTCDateFromyyyyMMdd(selectedDate),
                            child_id = childId,
                            clinic_id = selectedClinicId,
                            doctor_id = doctor.doctor_id,
                            end_time = selectedTimeSlot.end_time,
                            start_time = selectedTimeSlot.start_time,
                            schedule = selectedTimeSlot.schedule,
                            purpose_of_visit = "Video-consultation",
                            personalized_clinic_app_id = SharedPreferenceManager.getPersonalClinicId(this),
                            buy_consultation = true,
                            clinic_service_id = null
                        ), Payment(videoFee, orderId)
                    )
                }
            }
        }

        // The label is captured here for the success callback, which passes it on to the payment
        // dialog.
        val finalPurposeOfVisit = purposePayment

        disposableCreateAppointment =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .createAppointmentBeforePayment(appointmentRequest)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    dismissLoader()
                    if (it.isSuccessful) {
                        // Missing body fields become 0 and "". Both fail the check below, which
                        // shows the failure dialog instead of opening checkout.
                        appointmentId = it.body()?.appointment?.id ?: 0
                        orderId = it.body()?.order?.id ?: ""

                        if (!TextUtils.isEmpty(orderId) && appointmentId>0) {
                            showPaymentRedirectDialog(finalPurposeOfVisit)
                        } else {
                            showPaymentFailedDialog(failedMsg)
                        }
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error=ErrorUtils.parseError(it)

                        // A server message is shown in a dialog with failedMsg appended, and
                        // closing it keeps the user on this screen; a response without a message
                        // only gets a snack bar.
                        if (!error.message.isNullOrEmpty()){
                            showNegativeAlertDialog(this, getString(R.string.appointment_failed), "${error.message} $failedMsg", object: AppAndroidUtils.OnAlertDialogSelectListener{
                                override fun onPositiveButtonClick() {
                                }
                            })

                        }else{
                            showSnackBar(failedMsg)
                        }
                    }
                }, {
                    dismissLoader()
                    showServerError()
                })
    }

    /**
     * Shows a non-cancelable dialog with the amount to pay. Its button starts checkout, and the
     * close icon only dismisses it. The parameter shadows the field purposeOfVisit, so the fee
     * test reads this.purposeOfVisit while the parameter becomes the checkout description.
     */
    private fun showPaymentRedirectDialog(purposeOfVisit: String) {
        val alertDialog = Dialog(this, R.style.AlertDialogTheme)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCancelable(false)
        alertDialog.setContentView(R.layout.dialog_redirect_payment)

        val textViewFee = alertDialog.findViewById<View>(R.id.tv_fee) as TextView
        val buttonPayment = alertDialog.findViewById<View>(R.id.buttonPayment) as Button
        val imageViewClose = alertDialog.findViewById<View>(R.id.imageViewClose) as ImageView
        val fee = clinicResponse.current_status?.minimum_amt_to_pay_before_appt ?: 0.0F
        // Example: with no minimum and videoFee "500" the dialog shows "INR 500/-". A positive
        // minimum on a non-video visit is shown after AppCommonUtils.roundAndRemoveDecimal
        // instead.
        textViewFee.text = "INR ${if (fee > 0.0F && this.purposeOfVisit != "Video-consultation") AppCommonUtils.roundAndRemoveDecimal(fee) else videoFee}/-"


        // Closing keeps orderId and appointmentId, so the next Pay Now reopens this dialog rather
        // than creating another appointment.
        imageViewClose.setOnClickListener {
            alertDialog.dismiss()
        }

        buttonPayment.setOnClickListener {
            alertDialog.dismiss()
            startPayment(purposeOfVisit)
        }
        alertDialog.show()
    }

    /**
     * Opens Razorpay checkout for the stored order, and only when both orderId and appointmentId
     * are set. The amount follows the fee dialog's rule, a positive minimum for non-video visits
     * and videoFee otherwise, multiplied by 100 into the smallest currency unit. Any exception
     * while building options or opening checkout is caught and reported with a snack bar,
     * including a videoFee that does not parse as a number.
     */
    private fun startPayment(finalPurposeOfVisit: String) {
        if (!TextUtils.isEmpty(orderId) && appointmentId>0) {
            val activity: Activity = this

            val razorPay = Checkout()

            try {
                val options = JSONObject()
                options.put("name", getString(R.string.app_name))
                options.put("description", finalPurposeOfVisit)

                options.put("currency", "INR")
                // Example: a minimum of 120.5F becomes 12050.0, and with no minimum a videoFee of
                // "350" becomes 35000.0.
                if ((clinicResponse.current_status?.minimum_amt_to_pay_before_appt?:0.0F) > 0.0F && purposeOfVisit != "Video-consultation"){
                    options.put("amount", clinicResponse.current_status?.minimum_amt_to_pay_before_appt!!.toDouble().times(100))
                }else{
                    options.put("amount", videoFee.toDouble().times(100))
                }

                // The order id returned by createAppointmentBeforePayment ties this checkout to
                // that server-side appointment.
                options.put("order_id", orderId)

                // Prefills the stored email and mobile of the signed-in user, so checkout can
                // start with them already entered.
                val preFill = JSONObject()
                preFill.put("email", userData.email)
                preFill.put("contact", userData.mobile)

                options.put("prefill", preFill)

                razorPay.open(activity, options)
            } catch (e: Exception) {
                dismissLoader()
                e.printStackTrace()
                showSnackBar()
            }
        }else{
            // Without an order or appointment id there is nothing to pay for, so the failure
            // dialog sends the user to the dashboard.
            dismissLoader()
            showNegativeAlertDialog(this, getString(R.string.appointment_failed), getString(R.string.hint_for_this_clinic_doctor_not_available), object: AppAndroidUtils.OnAlertDialogSelectListener{
                override fun onPositiveButtonClick() {
                    openDashboardActivity()
                }
            })
        }
    }

    /**
     * The second argument is parsed as a JSON error body. A null value or plain text gives a null
     * result and falls through to the generic failure message.
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        val error = try {
            Gson().fromJson(response, PaymentError::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        dismissLoader()
        // Reasons are matched case-insensitively. A cancellation only shows a snack bar. Network,
        // invalid-options and TLS errors get their own dialog text, and any other reason or an
        // unparsed response gets the generic failedMsg dialog. The stored order and appointment
        // are kept, so a later Pay Now without a partner hand-off reopens the payment dialog.
        if (error != null && error.error?.reason.equals("PAYMENT_CANCELLED", ignoreCase = true)) {
            showSnackBar("Payment processing cancelled")
        } else if (error != null && error.error?.reason.equals("NETWORK_ERROR", ignoreCase = true)) {
            showPaymentFailedDialog("Due to unstable internet connection your payment has been not completed $failedMsg")
        } else if (error != null && error.error?.reason.equals("INVALID_OPTIONS", ignoreCase = true)) {
            showPaymentFailedDialog(failedMsg)
        } else if (error != null && error.error?.reason.equals("TLS_ERROR", ignoreCase = true)) {
            showPaymentFailedDialog("Device does not support, Please contact to support $failedMsg")
        } else {
            showPaymentFailedDialog(failedMsg)
        }
    }

    /**
     * A non-empty payment id keeps the loader up while updatePaymentStatusInAppointment records
     * it; an empty id is treated as a failed payment.
     */
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        if (!paymentId.isNullOrEmpty()) {
            showLoader()

            updatePaymentStatusInAppointment(paymentId)
        } else {
            dismissLoader()
            showPaymentFailedDialog(failedMsg)
        }
    }

    /**
     * Books an appointment directly with no payment step. Service clinics send serviceName as the
     * purpose, with the clinic service id. Other clinics send purposeOfVisit and
     * otherPurposeOfVisit, which is empty unless the purpose is not a preset one. Both send the
     * personal clinic id as clientId and isVideo false, and success leads to the dashboard.
     */
    private fun callCreateAppointmentApi(
        selectedDate: String, childId: String, clinicId: String, doctor_id: String,
        end_time: String?, schedule: String?, start_time: String?
    ) {
        // Checked before showLoader, so an offline tap leaves no loader behind.
        if (!isInternet(this)) {
            showSnackBar(getString(R.string.hint_you_don_t_seem_to_be_connected))
            return
        }

        val appointmentRequest: CreateAppointmentRequest =
            if (typeOfClinic == "service") {
                CreateAppointmentRequest(
                    Appointment(
                        appointment_date = selectedDate,
                        child_id = childId,
                        clinic_id = clinicId,
                        doctor_id = doctor_id,
                        end_time = end_time,
                        schedule = schedule,
                        start_time = start_time,
                        purpose_of_visit = serviceName,
                        otherPurposeOfVisit = null,
                        clientId = getPersonalClinicId(this),
                        isVideo = false,
                        clinicServiceId = clinicServiceId
                    )
                )
            } else {
                CreateAppointmentRequest(
                    Appointment(
                        appointment_date = selectedDate,
                        child_id = childId,
                        clinic_id = clinicId,
                        doctor_id = doctor_id,
                        end_time = end_time,
                        schedule = schedule,
                        start_time = start_time,
                        purpose_of_visit = purposeOfVisit,
                        otherPurposeOfVisit = otherPurposeOfVisit,
                        clientId = getPersonalClinicId(this),
                        isVideo = false,
                        clinicServiceId = null
                    )
                )
            }

        showLoader()
        disposableCreateAppointment =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callCreateAppointment(appointmentRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    if (it.isSuccessful) {
                        showPositiveAlertDialog(
                            this,
                            getString(R.string.appointment_created),
                            "You have successfully booked an appointment with ${
                                getDoctorNameWithDr(
                                    doctor.doctor_name, doctor.specialization
                                )
                            } for $childName",
                            object : AppAndroidUtils.OnAlertDialogSelectListener {
                                override fun onPositiveButtonClick() {
                                    openDashboardActivity()
                                }
                            }
                        )
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        showAPIErrorDialog(ErrorUtils.parseError(it).message)
                    }

                    // Dismissed after the result dialog has been requested, on both the success
                    // and the error paths.
                    dismissLoader()

                }, {
                    dismissLoader()
                    showServerError()
                })

    }

    /**
     * Tells the server that the appointment created before payment was paid, sending the checkout
     * payment id, the order id and the amount. The amount is chosen as in the request that created
     * the order, with a video consultation forcing videoFee afterwards. Example: a non-video visit
     * at a clinic with minimum 250.0F sends "250.0", while "Video-consultation" at the same clinic
     * sends videoFee. The disposable is stored in disposableCreateAppointment, so onStop also
     * cancels this call.
     */
    private fun updatePaymentStatusInAppointment(razorpayPaymentId: String) {
        val paymentRequest = PaymentRequest()
        val payment = Payment()
        if (typeOfClinic == "service"){
            payment.amount = videoFee
        }else{
            if ((clinicResponse.current_status?.minimum_amt_to_pay_before_appt?:0.0F) > 0.0F){
                payment.amount = clinicResponse.current_status?.minimum_amt_to_pay_before_appt.toString()
            }else{
                payment.amount = videoFee
            }
        }

        if (purposeOfVisit == "Video-consultation") {
            payment.amount = videoFee
        }

        payment.id = razorpayPaymentId
        payment.order_id = orderId

        paymentRequest.payment = payment

        disposableCreateAppointment =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .updateAppointmentPaymentStatus(appointmentId, paymentRequest)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    dismissLoader()
                    if (it.isSuccessful) {
                        showPaymentSuccessDialog()
                    }  else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error=ErrorUtils.parseError(it)

                        // A server message is shown with failedMsg appended and then leads to the
                        // dashboard; without a message the failure dialog keeps the user here.
                        if (!error.message.isNullOrEmpty()){
                            showNegativeAlertDialog(this, getString(R.string.appointment_failed), "${error.message} $failedMsg", object : AppAndroidUtils.OnAlertDialogSelectListener {
                                override fun onPositiveButtonClick() {
                                    openDashboardActivity()
                                }
                            })

                        }else{
                            showPaymentFailedDialog(failedMsg)
                        }
                    }
                }, {
                    dismissLoader()
                    showServerError()
                })
    }

    /**
     * Moves an existing appointment to the chosen slot, sending only start, end and schedule under
     * the string appointment id. The parameter shadows the Int field appointmentId used for
     * payments. Success leads to the dashboard, and errors show the parsed message.
     */
    private fun callUpdateAppointmentTimeSlotApi(
        appointmentId: String, start_time: String?, end_time: String?, schedule: String?
    ) {
        if (!isInternet(this)) {
            showSnackBar(getString(R.string.hint_you_don_t_seem_to_be_connected))
            return
        }

        showLoader()
        val updateAppointmentRequest =
            UpdateAppointmentRequest(Editappointment(start_time, end_time, schedule))

        disposableUpdateAppointmentTimeSlot =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callUpdateAppointmentTimeslot(appointmentId, updateAppointmentRequest)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isSuccessful) {
                        showPositiveAlertDialog(
                            this,
                            getString(R.string.appointment_updated),
                            "You have successfully update the appointment",
                            object : AppAndroidUtils.OnAlertDialogSelectListener {
                                override fun onPositiveButtonClick() {
                                    openDashboardActivity()
                                }
                            }
                        )
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        showAPIErrorDialog(ErrorUtils.parseError(it).message)
                    }

                    dismissLoader()

                }, {
                    dismissLoader()
                    showServerError()
                })
    }

    /**
     * Confirmation shown once the payment is recorded; its button goes to the dashboard.
     */
    private fun showPaymentSuccessDialog() {
        showPositiveAlertDialog(
            this,
            getString(R.string.payment_received),
            "We have received payment successfully and appointment confirmed with ${
                getDoctorNameWithDr(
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
     * Closing the dialog does nothing further, so the user stays on this screen and any stored
     * order can still be reused.
     */
    private fun showPaymentFailedDialog(message: String?) {
        showNegativeAlertDialog(
            this,
            getString(R.string.appointment_failed),
            message,
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                }
            }
        )
    }

    /**
     * Disposes each request still running, so its callbacks do not touch views after the screen
     * stops. A request cut off here delivers no result, and the loader is dismissed so it does not
     * remain visible.
     */
    override fun onStop() {
        super.onStop()
        if (disposableCreateAppointment != null) {
            disposableCreateAppointment!!.dispose()
        }

        if (disposableUpdateAppointmentTimeSlot != null) {
            disposableUpdateAppointmentTimeSlot!!.dispose()
        }

        if (disposableVerifyBuyConsultationSlot != null) {
            disposableVerifyBuyConsultationSlot!!.dispose()
        }

        if (disposableGetRazorPayId != null) {
            disposableGetRazorPayId!!.dispose()
        }
        if (disposablePartners != null) {
            disposablePartners!!.dispose()
        }
        dismissLoader()
    }

    /**
     * Plays the reverse transition to match the startFwdAnimation call in setUpDataWithView.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    /**
     * Extra keys shared by getIntent and setUpDataWithView. The clinic service id, booking type
     * and service name use literal keys instead, which are written and read identically in both
     * places.
     */
    companion object {
        private const val ARG_DOCTOR = "ARG_DOCTOR"
        private const val ARG_CHILD = "ARG_CHILD"
        private const val ARG_CHILD_NAME = "ARG_CHILD_NAME"

        private const val ARG_HEADER_DATE = "ARG_HEADER_DATE"
        private const val ARG_SLOT = "ARG_SLOT"
        private const val ARG_CLINIC = "ARG_CLINIC"
        private const val ARG_CLINIC_NAME = "ARG_CLINIC_NAME"

        private const val ARG_IS_EDIT = "ARG_IS_EDIT"
        private const val ARG_APPOINTMENT_ID = "ARG_APPOINTMENT_ID"

        private const val ARG_CLINIC_LOGO = "ARG_CLINIC_LOGO"
        private const val ARG_TYPE_CLINIC = "ARG_TYPE_CLINIC"
        private const val ARG_VIDEO_FEE = "ARG_VIDEO_FEE"
        private const val ARG_POV = "ARG_POV"
        private const val ARG_CLINIC_RESPONSE = "ARG_CLINIC_RESPONSE"


        /**
         * Packs every value that setUpDataWithView reads, and appointmentId is read only when
         * isEdit is true. A null clinicResponse reads back as an empty GetClinicListResponse, so a
         * non-service, non-video booking then shows only Create. A null serviceName reads back as
         * "Service".
         */
        fun getIntent(
            activity: Activity,
            doctor: ChildDoctor,
            childrenId: String,
            childName: String,
            headerDate: String,
            slot: Slot,
            selectedClinicId: String,
            selectedClinicName: String,

            isEdit: Boolean,
            appointmentId: String,
            clinicLogoUrl: String = "",
            typeOfClinic: String,
            videoFee: String = "",
            clinicServiceId : Int = 0,
            bookingType: String = "",
            purposeOfVisit: String = "",
            clinicResponse: GetClinicListResponse?,
            serviceName: String?="Service"
        ): Intent {

            val intent = Intent(activity, AppointmentPreviewActivity::class.java)
            intent.putExtra(ARG_DOCTOR, doctor)
            intent.putExtra(ARG_CHILD, childrenId)
            intent.putExtra(ARG_CHILD_NAME, childName)
            intent.putExtra(ARG_HEADER_DATE, headerDate)
            intent.putExtra(ARG_SLOT, slot)
            intent.putExtra(ARG_CLINIC, selectedClinicId)
            intent.putExtra(ARG_CLINIC_NAME, selectedClinicName)

            intent.putExtra(ARG_IS_EDIT, isEdit)
            intent.putExtra(ARG_APPOINTMENT_ID, appointmentId)

            intent.putExtra(ARG_CLINIC_LOGO, clinicLogoUrl)
            intent.putExtra(ARG_TYPE_CLINIC, typeOfClinic)
            intent.putExtra(ARG_VIDEO_FEE, videoFee)

            intent.putExtra("clinic_service_id", clinicServiceId)


            intent.putExtra("booking_type", bookingType)

            intent.putExtra(ARG_POV, purposeOfVisit)
            intent.putExtra(ARG_CLINIC_RESPONSE, clinicResponse)

            intent.putExtra("service_name", serviceName)

            return intent
        }
    }
}

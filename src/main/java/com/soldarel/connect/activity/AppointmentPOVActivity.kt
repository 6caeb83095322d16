/*
 * Screen where the user picks a purpose of visit for an already chosen doctor, clinic, date and
 * slot, then goes on to the next booking step. The companion `getIntent` packs every booking value
 * into Intent extras. `onCreate` inflates the view binding and calls `setUpDataWithView`, which
 * copies those extras into the fields, fills the header and starts the RxJava request for the
 * purpose list. A successful, non-empty response builds `povAdapter`, and the Next button reads
 * the selected item from it to pick the target activity. The request's disposable is held in a
 * field and disposed in `onDestroy`.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.appointment.PurposeOfVisitAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAppointmentPovBinding
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.appointment.PurposeOfVisit
import com.soldarel.connect.model.appointment.Slot
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AppointmentPOVActivity : BaseActivity() {

    private lateinit var binding: ActivityAppointmentPovBinding
    private var bookingType = ""
    private var clinicLogoUrl = ""
    private var clinicServiceId = 0
    private var childId: String = ""
    private var childName: String = ""
    private var clinicResponse: GetClinicListResponse = GetClinicListResponse()
    /**
     * Sent to the purpose-of-visit request as an Int; when empty, 0 is sent instead.
     */
    private var selectedClinicId: String = ""
    private var disposablePurposeOfVisit: Disposable? = null

    private var isEdit = false
    private var selectedDate: String = ""
    private var headerDate: String = ""
    private var doctor: ChildDoctor = ChildDoctor()
    private var selectedTimeSlot: Slot = Slot()
    private var selectedClinicName = ""
    private var selectedAppointmentId: String = ""
    private var typeOfClinic: String = ""
    private var videoFee: String = ""
    private var povList: ArrayList<PurposeOfVisit> = ArrayList()
    /**
     * Overwritten in `setUpDataWithView`, which falls back to an empty string rather than this
     * default when the extra is missing or null.
     */
    private var serviceName = "Service"



    private var userData: Data = Data()
    /**
     * Stays null until a successful response with at least one purpose arrives, so tapping Next
     * before then finds no selection and shows the error dialog.
     */
    private var povAdapter: PurposeOfVisitAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentPovBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbar, getString(R.string.appointment_purpose))
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        startFwdAnimation(this)
        userData = SharedPreferenceManager.getUserInfo(this)

        // The appointment id is read only when editing; otherwise it stays an empty string.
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
        clinicLogoUrl = intent?.getStringExtra(ARG_CLINIC_LOGO) ?: ""
        // These extras use literal keys rather than the ARG constants, so they must match the keys
        // written in `getIntent` exactly; `getInt` yields 0 when the key is absent.
        clinicServiceId = intent?.extras?.getInt("clinic_service_id") ?: 0
        bookingType = intent?.extras?.getString("booking_type") ?: ""
        povList= intent.getParcelableArrayListExtra("MODEL_LIST") ?: ArrayList()
        clinicResponse= intent?.getParcelableExtra(ARG_CLINIC_RESPONSE) ?: GetClinicListResponse()
        serviceName = intent?.getStringExtra("service_name") ?: ""

        // `selectedDate` is derived from the header date and is used only to build the formatted
        // date shown below.
        selectedDate = AppAndroidUtils.getDateWithDashSeparator(headerDate)

        binding.textViewDate.text = headerDate
        // Replaces the text set on the previous line with the formatted date plus the slot's start
        // time, and this combined text is what is later passed on as the date string. The slot
        // passed in must carry a non-null `start_time`.
        binding.textViewDate.text = AppAndroidUtils.getDateMMMddYYYYformat(selectedDate) + " " +
                AppAndroidUtils.getTimeFromUTC(selectedTimeSlot.start_time!!)
        binding.textViewDoctorsName.text = AppAndroidUtils.getDoctorNameWithDr(doctor.doctor_name, doctor.specialization)
        binding.textViewDoctorSpecialist.text = DoctorDetailsUtils.getSpecialization(doctor.doctor_id?:"",doctor.doctor_name?:"", doctor.specialization?:"")

        // Hides the specialisation line when the helper returns empty text, so no blank gap is
        // shown.
        if(binding.textViewDoctorSpecialist.text==""){
            binding.textViewDoctorSpecialist.visibility = View.GONE
        }else{
            binding.textViewDoctorSpecialist.visibility = View.VISIBLE
        }


        // The gender match ignores case, so "Male" or "MALE" counts as male; any other value,
        // including null, passes false.
        loadDoctorImageGenderWise(
            doctor.doctor_profile_img,
            binding.imageViewDocPic,
            doctor.doctor_gender.equals("male", true)
        )


        binding.buttonNext.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            openAppointmentPreviewActivity()
        }


        getPurposeOfVisitList()
    }

    private fun getPurposeOfVisitList() {

        // Clinic id "12" is sent as 12, and an empty id is sent as 0. The network call is
        // subscribed on the IO scheduler and its result is observed on the main thread, so the
        // callbacks can touch views. The disposable is kept so `onDestroy` can cancel a request
        // still in flight.
        disposablePurposeOfVisit = RetrofitApiClient.createService(ApiInterface::class.java)
            .getPurposeOfVisit(true,if(selectedClinicId.isNotEmpty()){selectedClinicId.toInt()}else{0})
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({ response ->
                if (response.isSuccessful) {
                    val responseData = response.body()
                    // A null body or an empty list leaves the recycler empty and `povAdapter`
                    // null.
                    if(!responseData?.purpose_of_visits.isNullOrEmpty()){
                        setUpRecyclerViewPOV(responseData?.purpose_of_visits ?: arrayListOf())
                    }


                } else {
                    // A 401 goes to the shared authorization-failure handler; any other error code
                    // shows the message parsed from the error body. Transport failures reach the
                    // second lambda and show the generic server error.
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        showToast(ErrorUtils.parseError(response).message!!)
                    }
                }
            }, { throwable ->
                showServerError()
            })
    }

    private fun setUpRecyclerViewPOV(purposeOfVisits: List<String>) {
        // The lambda never returns null, so this maps one-to-one. Each name gets id 0, and the
        // third argument is true only for the exact string "Consultation". For example,
        // ["Consultation", "Video-consultation"] gives flags [true, false].
        val poVList = purposeOfVisits.mapNotNull {
            if(it == "Consultation"){
                PurposeOfVisit(0,it,true)
            }else{
                PurposeOfVisit(0,it,false)
            }

        }

        povAdapter = PurposeOfVisitAdapter()

        binding.recyclerViewPOV.apply {
            adapter = povAdapter
            isNestedScrollingEnabled = false
            // The view cache is sized to the whole list, so the RecyclerView keeps every item view
            // rather than rebinding it when it scrolls off screen.
            setItemViewCacheSize(poVList.size)
        }


        povAdapter?.setItemsWithSelection(poVList)
    }

    /**
     * Routes on the selected item's name using exact, case-sensitive matches. "Tele-consultation"
     * opens the online consultation purchase screen. "Video-consultation" opens the preview with
     * type "ONLINE" and the fee from the clinic response. Any other name opens the preview with
     * the clinic type, fee and booking type received in the Intent.
     */
    private fun openAppointmentPreviewActivity(){
        val modeOfConsultation = povAdapter?.getSelectedItem()?.name
        if(!modeOfConsultation.isNullOrEmpty()){
            // `equals` on a String is case-sensitive, so "tele-consultation" falls through to the
            // default branch.
            if(modeOfConsultation.equals("Tele-consultation")){
                startActivity(
                    BuyOnlineConsultationActivity.getIntent(this, clinicResponse, doctor,
                        childId, childName, "Tele-consultation", headerDate)
                )
                // Each branch plays the forward transition right after `startActivity`, matching
                // the animation started in `setUpDataWithView`.
                AppAndroidUtils.startFwdAnimation(this)
            }else if(modeOfConsultation.equals("Video-consultation")){
                // Video consultations are booked online with the clinic's video fee
                startActivity(
                    AppointmentPreviewActivity.getIntent(
                        this,
                        doctor,
                        childId,
                        childName,
                        binding.textViewDate.text.toString(),
                        selectedTimeSlot,
                        selectedClinicId,
                        selectedClinicName,
                        isEdit,
                        selectedAppointmentId,
                        clinicLogoUrl,
                        "ONLINE",
                        clinicResponse.current_status?.video_consultation_fee.toString(),
                        clinicServiceId,
                        modeOfConsultation,
                        modeOfConsultation,
                        clinicResponse,
                        serviceName
                    )
                )
                // In this branch, a null `current_status` turns the fee into the text "null",
                // because `toString` is called on the null result. The selected mode is also
                // passed in the booking-type position.
                AppAndroidUtils.startFwdAnimation(this)
            }else{
                startActivity(
                    AppointmentPreviewActivity.getIntent(
                        this,
                        doctor,
                        childId,
                        childName,
                        binding.textViewDate.text.toString(),
                        selectedTimeSlot,
                        selectedClinicId,
                        selectedClinicName,
                        isEdit,
                        selectedAppointmentId,
                        clinicLogoUrl,
                        typeOfClinic,
                        videoFee,
                        clinicServiceId,
                        bookingType,
                        modeOfConsultation,
                        clinicResponse,
                        serviceName
                    )
                )
                AppAndroidUtils.startFwdAnimation(this)
            }
        }else{
            // Reached when no item is selected or the list never loaded.
            showAPIErrorDialog("Select purpose of visit for booking an appointment")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back transition runs after `super.onBackPressed()` has started finishing the
        // activity.
        startBackAnimation(this)
    }

    override fun onDestroy() {
        // Disposing before `super.onDestroy()` stops a late response from calling into views that
        // are being torn down.
        disposablePurposeOfVisit?.dispose()
        super.onDestroy()
    }



    /**
     * Extra keys shared by `getIntent` and `setUpDataWithView`; a value written under one name and
     * read under another would silently fall back to its default.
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
        private const val ARG_CLINIC_RESPONSE = "ARG_CLINIC_RESPONSE"

        /**
         * Builds the only Intent shape this screen reads. Defaulted parameters still produce
         * extras: for example, `clinicServiceId` 0 and `bookingType` "" are written rather than
         * left out. `clinicResponse` and `serviceName` may be null, and the reader then falls back
         * to an empty response and an empty string.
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
            clinicServiceId: Int = 0,
            bookingType: String = "",
            customPOV: ArrayList<PurposeOfVisit>,
            clinicResponse: GetClinicListResponse?,
            serviceName: String? = "Service",
        ): Intent {
            val intent = Intent(activity, AppointmentPOVActivity::class.java)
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
            // These literal keys must match the ones read in `setUpDataWithView`.
            intent.putExtra("clinic_service_id", clinicServiceId)
            intent.putExtra("booking_type", bookingType)
            // The list is stored under "MODEL_LIST" and read into `povList`. The list shown on
            // screen, however, comes from the network response.
            intent.putExtra("MODEL_LIST", customPOV)
            intent.putExtra(ARG_CLINIC_RESPONSE, clinicResponse)
            intent.putExtra("service_name", serviceName)
            return intent
        }
    }
}

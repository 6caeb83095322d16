/*
 * Lets the user pick an appointment time slot for one doctor at one clinic on one date, then
 * passes the choice to a preview or purpose-of-visit screen. Launch data arrives through the
 * extras that getIntent writes, is read once in setUpDataWithView, and that method also fires the
 * first slot request. Changing the date, by the picker or by a weekday tap, updates selectedDate
 * and leads to a new slot request, sometimes only after the clinic record is fetched again. Each
 * slot response is filtered into timeSlotsListFromServer: its first entry goes on the
 * next-available button and the rest fill the list through timeSlotsList. The button's tag and the
 * adapter's lastSelectedPosition together record which single choice is active, and
 * onNextButtonClick reads both.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.AppointmentTimeSlotListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAppointmentTimeSlotBinding
import com.soldarel.connect.fragments.ConsentFragment
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.appointment.AppointmentTimeSlotResponse
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.appointment.Slot
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboardNotifications.AppointmentTimeslot
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Receives list taps from AppointmentTimeSlotListAdapter as an Int through onListItemClick. The
 * next-available button is driven by onNextSlotButtonClick and onNextButtonClick, which take a
 * View; nothing in this class attaches them as listeners.
 */
class AppointmentTimeSlotActivity : BaseActivity(), OnListItemClickListener<Int> {

    /**
     * Holds the current slot request so onStop can dispose it. A new request replaces the
     * reference without disposing the earlier one.
     */
    private var disposableTimeSlots: Disposable? = null
    /**
     * Holds the clinic-list request started by a date change so onStop can dispose it.
     */
    private var disposableGetClinicList: Disposable? = null

    /**
     * True when an existing appointment is being rescheduled. It is sent to the slot API and
     * decides whether the booked slot is shown first and which screen comes next.
     */
    private var isEdit: Boolean = false
    /**
     * When true, onNextButtonClick always routes to the preview screen.
     */
    private var isFromServices: Boolean = false
    /**
     * Rows shown by the list adapter. Outside edit-on-original-date mode it equals
     * timeSlotsListFromServer minus its first entry, so adapter position p matches server index p
     * + 1.
     */
    private val timeSlotsList: ArrayList<Slot> = ArrayList()
    /**
     * All slots from the latest response, after blocked slots are removed. Index 0 is the slot
     * offered on the next-available button.
     */
    private val timeSlotsListFromServer: ArrayList<Slot> = ArrayList()
    /**
     * The slot handed to the next screen. In edit mode it starts as the booked slot rebuilt from
     * appointmentTimeSlot.
     */
    private var selectedTimeSlot: Slot = Slot()
    private var doctor: ChildDoctor = ChildDoctor()
    private var appointmentTimeSlot: AppointmentTimeslot = AppointmentTimeslot()
    /**
     * Plain launch values are read from extras in setUpDataWithView and fall back to an empty
     * string when missing.
     */
    private var childId: String = ""
    private var childName: String = ""
    private var selectedClinicId: String = ""
    private var selectedClinicName: String = ""
    /**
     * Date in the display form shown in textViewDate. It is also the text that clickOnWeekDays and
     * setHeaderDateAndCallApi read back and compare.
     */
    private var headerDate: String = ""
    /**
     * Date in the dash-separated form sent to the slot and clinic APIs, after conversion by
     * getUTCDateFromyyyyMMdd. It changes every time the user picks another day.
     */
    private var selectedDate: String = ""
    /**
     * Frozen copy of the launch date. In edit mode, setTimeSlotData and onNextSlotButtonClick
     * compare it with selectedDate to tell whether the user is still on the booked appointment's
     * day.
     */
    private var currentSelectedDate: String = ""
    /**
     * Selects the branch in every when block: "ONLINE", "OFFLINE" or "service". Any other value
     * matches no branch, so no slot request is made and no slots are shown.
     */
    private var typeOfClinic: String = ""
    /**
     * A non-empty fee sends the user straight to the preview screen rather than the
     * purpose-of-visit screen.
     */
    private var videoFee: String = ""
    /**
     * Morning or Evening session for in-person clinics. It is sent to the slot API and chooses
     * which availability flag setData checks; online requests send an empty string instead.
     */
    private var schedule: String = ""
    private var selectedAppointmentId: String = ""
    private var clinicLogoUrl: String = ""
    /**
     * Clinic record that supplies working days, blocked slots, consultation times and purposes of
     * visit. callGetClinicList replaces it when the matching clinic id is found in a fresh list.
     */
    private var clinicResponse: GetClinicListResponse = GetClinicListResponse()
    private var clinicServiceId: Int = 0
    private var bookingType: String = ""
    /**
     * Only set for ONLINE clinics, where it becomes "Video-consultation"; it is forwarded to the
     * preview screen.
     */
    private var purposeOfVisit: String = ""
    /**
     * The "Service" default is overwritten in setUpDataWithView, and becomes an empty string when
     * the extra is absent.
     */
    private var serviceName: String = "Service"

    private lateinit var binding: ActivityAppointmentTimeSlotBinding
    private lateinit var appointmentTimeSlotListAdapter: AppointmentTimeSlotListAdapter
    /**
     * Signed-in user read from shared preferences in onCreate. Only consent_form_agree is used,
     * for the consent check.
     */
    private var userData = Data()
    private var message: String = ""

    /**
     * Extra keys shared by getIntent and setUpDataWithView; each key must match on both sides or
     * the value silently falls back to its default.
     */
    companion object {

        private const val ARG_DOCTOR = "ARG_DOCTOR"
        private const val ARG_CHILD = "ARG_CHILD"
        private const val ARG_CHILD_NAME = "ARG_CHILD_NAME"
        private const val ARG_HEADER_DATE = "ARG_HEADER_DATE"
        private const val ARG_CLINIC = "ARG_CLINIC"
        private const val ARG_TYPE_OF_CLINIC = "ARG_TYPE_OF_CLINIC"
        private const val ARG_VIDEO_FEE = "ARG_VIDEO_FEE"
        private const val ARG_SCHEDULE = "ARG_SCHEDULE"
        private const val ARG_APPO_TIMESLOT = "ARG_APPO_TIMESLOT"
        private const val ARG_CLINIC_NAME = "ARG_CLINIC_NAME"
        private const val ARG_IS_EDIT = "ARG_IS_EDIT"
        private const val ARG_CLINIC_RESPONSE = "ARG_CLINIC_RESPONSE"
        private const val ARG_APPOINTMENT_ID = "ARG_APPOINTMENT_ID"
        private const val ARG_FROM_SERVICE = "ARG_FROM_SERVICE"


        /**
         * Packs every launch value into extras for this activity. clinic_service_id, booking_type
         * and service_name use literal keys, and setUpDataWithView reads them back with the same
         * literals. Optional parameters keep callers that book a fresh slot short; the edit flow
         * passes appointmentTimeSlot and appointmentId as well.
         */
        fun getIntent(activity: Activity, doctor: ChildDoctor, childId: String, childName: String,
                      headerDate: String, selectedClinicId: String,
                      typeOfClinic: String,
                      videoFee: String,
                      schedule: String,
                      selectedClinicName: String,
                      isEdit: Boolean,
                      clinicResponse: GetClinicListResponse?,
                      clinicServiceId: Int = 0,
                      bookingType: String = "",
                      appointmentTimeSlot: AppointmentTimeslot = AppointmentTimeslot(),
                      appointmentId: String = "",
                      serviceName: String? = "Service",
                      isFromServices: Boolean? = false
        ): Intent {
            val intent = Intent(activity, AppointmentTimeSlotActivity::class.java)
            // doctor, appointmentTimeSlot and clinicResponse go in as Parcelable extras, and
            // setUpDataWithView reads them back with getParcelableExtra. A null clinicResponse
            // becomes an empty GetClinicListResponse on that side.
            intent.putExtra(ARG_DOCTOR, doctor)
            intent.putExtra(ARG_CHILD, childId)
            intent.putExtra(ARG_CHILD_NAME, childName)
            intent.putExtra(ARG_HEADER_DATE, headerDate)
            intent.putExtra(ARG_CLINIC, selectedClinicId)
            intent.putExtra(ARG_TYPE_OF_CLINIC, typeOfClinic)
            intent.putExtra(ARG_VIDEO_FEE, videoFee)
            intent.putExtra(ARG_SCHEDULE, schedule)
            intent.putExtra(ARG_APPO_TIMESLOT, appointmentTimeSlot)
            intent.putExtra(ARG_CLINIC_NAME, selectedClinicName)
            intent.putExtra(ARG_IS_EDIT, isEdit)
            intent.putExtra(ARG_CLINIC_RESPONSE, clinicResponse)
            intent.putExtra("clinic_service_id", clinicServiceId)
            intent.putExtra("booking_type", bookingType)
            intent.putExtra(ARG_APPOINTMENT_ID, appointmentId)
            intent.putExtra("service_name", serviceName)
            // The nullable Boolean is stored through the Serializable overload. getBooleanExtra
            // still reads a stored Boolean, and a null value falls back to false.
            intent.putExtra(ARG_FROM_SERVICE, isFromServices as Serializable?)
            return intent
        }
    }

    /**
     * The binding must be inflated before setUpDataWithView, which touches its views. The user
     * info must be loaded before that method's consent check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentTimeSlotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)
        setUpActivityToolBar(binding.toolbar, getString(R.string.appointment_time_slot))
        setUpDataWithView()
    }

    /**
     * Reads all extras, wires the list and its listeners, and starts the first slot request. The
     * edit-mode slot is restored before that request so setTimeSlotData can rebuild it when the
     * response arrives.
     */
    private fun setUpDataWithView() {
        startFwdAnimation(this)
        isEdit = intent?.getBooleanExtra(ARG_IS_EDIT, false) ?: false
        typeOfClinic = intent?.getStringExtra(ARG_TYPE_OF_CLINIC) ?: ""
        videoFee = intent?.getStringExtra(ARG_VIDEO_FEE) ?: ""
        clinicResponse = intent?.getParcelableExtra<GetClinicListResponse>(ARG_CLINIC_RESPONSE)
                ?: GetClinicListResponse()

        serviceName=intent?.getStringExtra("service_name")?: ""

        isFromServices=intent?.getBooleanExtra(ARG_FROM_SERVICE,false)?:false
        // Slot views stay hidden until a response decides what to show, so an empty or failed load
        // never leaves stale controls on screen.
        setViewVisibilityBasedOnData(View.GONE)

        binding.recyclerViewTimeSlots.layoutManager = LinearLayoutManager(this)
        // Later code changes timeSlotsList in place and calls notifyDataSetChanged, rather than
        // building a new adapter.
        appointmentTimeSlotListAdapter = AppointmentTimeSlotListAdapter(timeSlotsList, typeOfClinic, this)
        binding.recyclerViewTimeSlots.adapter = appointmentTimeSlotListAdapter
        selectedClinicName = intent?.getStringExtra(ARG_CLINIC_NAME) ?: ""
        childId = intent?.getStringExtra(ARG_CHILD) ?: ""
        childName = intent?.getStringExtra(ARG_CHILD_NAME) ?: ""
        selectedClinicId = intent?.getStringExtra(ARG_CLINIC) ?: ""
        // getInt returns 0 when the key is absent, which matches the getIntent default.
        clinicServiceId = intent?.extras?.getInt("clinic_service_id") ?: 0
        bookingType = intent?.extras?.getString("booking_type") ?: ""
        doctor = intent?.getParcelableExtra(ARG_DOCTOR) ?: ChildDoctor()
        binding.textViewDoctorsName.text =
                AppAndroidUtils.getDoctorNameWithDr(doctor.doctor_name, doctor.specialization)
        schedule = intent?.getStringExtra(ARG_SCHEDULE) ?: ""
        headerDate = intent?.getStringExtra(ARG_HEADER_DATE) ?: ""
        binding.textViewDate.text = headerDate
        // Turns the display date into the dash form used for API calls. currentSelectedDate keeps
        // this first value for the edit-mode same-day checks.
        selectedDate = AppAndroidUtils.getDateWithDashSeparator(headerDate)
        currentSelectedDate = selectedDate

        binding.textViewDoctorSpecialist.text =
                DoctorDetailsUtils.getSpecialization(doctor.doctor_id ?: "",
                        doctor.doctor_name ?: "", doctor.specialization ?: "")
        // The specialization line is hidden when the helper returns an empty string, so the layout
        // does not keep an empty row.
        if (binding.textViewDoctorSpecialist.text == "") {
            binding.textViewDoctorSpecialist.visibility = View.GONE
        } else {
            binding.textViewDoctorSpecialist.visibility = View.VISIBLE
        }
        // The gender test ignores case. Any value other than "male", including null, takes the
        // non-male branch of the image loader.
        loadDoctorImageGenderWise(
                doctor.doctor_profile_img,
                binding.imageViewDocPic, doctor.doctor_gender.equals("male", ignoreCase = true))

        // In edit mode the booked slot is rebuilt from start, end and schedule, with the first
        // argument true. setTimeSlotData later shows it on the next-available button when the date
        // has not changed.
        if (isEdit) {
            appointmentTimeSlot =
                    intent?.getParcelableExtra(ARG_APPO_TIMESLOT) ?: AppointmentTimeslot()
            selectedTimeSlot = Slot(true, appointmentTimeSlot.end_time, appointmentTimeSlot.schedule, appointmentTimeSlot.start_time)
            selectedAppointmentId = intent?.getStringExtra(ARG_APPOINTMENT_ID) ?: ""
        }

        // ONLINE requests send an empty schedule, while OFFLINE and service requests send the
        // launch schedule. Any other type makes no request.
        when (typeOfClinic) {
            "ONLINE" -> {
                purposeOfVisit = "Video-consultation"
                callAppointmentTimeSlotApi(doctor.doctor_id ?: "", selectedClinicId,
                        selectedDate, "")
            }
            "OFFLINE", "service" -> {
                callAppointmentTimeSlotApi(doctor.doctor_id ?: "", selectedClinicId,
                        selectedDate, schedule)
            }
        }

        // The weekday strip is colored from the launch clinic record before any response. setData
        // repeats both calls after each load so they pick up a replaced clinicResponse.
        applyClinicWorkingWeekDay()
        applySelectedWeekDay()
        // Seeds the picker's first opening with the launch date. year, month and day are captured
        // vars that each pick overwrites, so the next opening starts on the last chosen day.
        val calendar = Calendar.getInstance()
        calendar.time = AppAndroidUtils.getDateObjFromYYYYmmDDFormat(selectedDate)
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        binding.textViewDate.setOnClickListener {
            // date picker dialog
            val pd = DatePickerDialog(this, { view, y, m, d ->
                run {
                    // DatePickerDialog reports months from 0, so 1 is added before building the
                    // dash date. For example, 5 March arrives as m = 2 and is passed as 3.
                    setHeaderDateAndCallApi(d, m + 1, y)
                    year = y
                    month = m
                    day = d

                }
            }, year, month, day)
            // Blocks picking any day before today. The weekday taps below do not go through the
            // picker, so they are not held to this limit.
            pd.datePicker.minDate = Calendar.getInstance().timeInMillis
            pd.show()
        }
        // Each weekday label moves the header date within its Monday-to-Sunday week. Disabled
        // labels, which are non-working days set in applyClinicWorkingWeekDay, do not react to
        // taps.
        binding.textViewMon.setOnClickListener {
            clickOnWeekDays("Monday")
        }
        binding.textViewTue.setOnClickListener {
            clickOnWeekDays("Tuesday")
        }
        binding.textViewWes.setOnClickListener {
            clickOnWeekDays("Wednesday")
        }
        binding.textViewThu.setOnClickListener {
            clickOnWeekDays("Thursday")
        }
        binding.textViewFri.setOnClickListener {
            clickOnWeekDays("Friday")
        }
        binding.textViewSat.setOnClickListener {
            clickOnWeekDays("Saturday")
        }
        binding.textViewSun.setOnClickListener {
            clickOnWeekDays("Sunday")
        }

        checkSelectedDateIsMoreThanGivenDays()

        // The consent screen opens only for video bookings and only when consent_form_agree is
        // exactly false; a null value does not open it.
        when (bookingType) {
            "Video-consultation" -> {
                if (userData.consent_form_agree == false)
                    ConsentFragment.display(supportFragmentManager, doctor.doctor_id)
            }
        }
    }


    /**
     * A list row was chosen, so the next-available button is shown as unselected and its tag is
     * reset. The adapter keeps the row as lastSelectedPosition, and onNextButtonClick reads that
     * index because the tag is no longer "selected".
     */
    override fun onListItemClick(item: Int) {
        binding.buttonNext.visibility = View.VISIBLE
        if (binding.buttonAvailableNextSlot.tag == "selected") {
            binding.buttonAvailableNextSlot.tag = "NotSelected"
            binding.buttonAvailableNextSlot.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
            binding.buttonAvailableNextSlot.setBackgroundResource(R.drawable.rounded_blue_border)
        }
    }

    /**
     * Works out the weekday of the header date and shifts the date by the gap to the tapped day,
     * treating Monday as the first day of the week. For example, on a Thursday header, tapping
     * Monday subtracts 3 days and tapping Sunday adds 3. An empty weekday name skips everything,
     * including the refresh.
     */
    private fun clickOnWeekDays(selectedDay: String) {
        val headerWeekDay = AppAndroidUtils.getWeekDayName(binding.textViewDate.text.toString())
        if (headerWeekDay.isNotEmpty()) {
            if (headerWeekDay == "Monday") {
                if (selectedDay == "Monday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 0)
                if (selectedDay == "Tuesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Wednesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Thursday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 3)
                if (selectedDay == "Friday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 4)
                if (selectedDay == "Saturday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 5)
                if (selectedDay == "Sunday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 6)
            }
            if (headerWeekDay == "Tuesday") {
                if (selectedDay == "Monday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Tuesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 0)
                if (selectedDay == "Wednesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Thursday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Friday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 3)
                if (selectedDay == "Saturday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 4)
                if (selectedDay == "Sunday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 5)
            }
            if (headerWeekDay == "Wednesday") {
                if (selectedDay == "Monday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Tuesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Wednesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 0)
                if (selectedDay == "Thursday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Friday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Saturday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 3)
                if (selectedDay == "Sunday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 4)
            }
            if (headerWeekDay == "Thursday") {
                if (selectedDay == "Monday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 3)
                if (selectedDay == "Tuesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Wednesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Thursday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 0)
                if (selectedDay == "Friday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Saturday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Sunday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 3)
            }
            if (headerWeekDay == "Friday") {
                if (selectedDay == "Monday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 4)
                if (selectedDay == "Tuesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 3)
                if (selectedDay == "Wednesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Thursday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Friday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 0)
                if (selectedDay == "Saturday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Sunday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 2)
            }
            if (headerWeekDay == "Saturday") {
                if (selectedDay == "Monday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 5)
                if (selectedDay == "Tuesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 4)
                if (selectedDay == "Wednesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 3)
                if (selectedDay == "Thursday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Friday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Saturday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 0)
                if (selectedDay == "Sunday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 1)
            }
            if (headerWeekDay == "Sunday") {
                if (selectedDay == "Monday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 6)
                if (selectedDay == "Tuesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 5)
                if (selectedDay == "Wednesday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 4)
                if (selectedDay == "Thursday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 3)
                if (selectedDay == "Friday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 2)
                if (selectedDay == "Saturday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByMinusDays(binding.textViewDate.text.toString(), 1)
                if (selectedDay == "Sunday")
                    binding.textViewDate.text = AppAndroidUtils.getWeekDayDatesByAddDays(binding.textViewDate.text.toString(), 0)
            }
            // The new date is stored in dash form, then the clinic list is fetched again. Slots
            // reload only through callGetClinicList's success path, so if the current clinic id is
            // not in the returned list, the old slots stay on screen under the new date.
            selectedDate = AppAndroidUtils.getDateWithDashSeparator(binding.textViewDate.text.toString())
            callGetClinicList(doctor.doctor_id ?: "", selectedDate)
        }
    }

    /**
     * Reloads slots for whatever date the header now shows, using the same schedule rules as
     * setUpDataWithView. It is called after a clinic refresh.
     */
    private fun setWeekDaysCallApi() {
        val headerDatee =
                AppAndroidUtils.getDateWithDashSeparator(
                        binding.textViewDate.text.toString()
                )

        when (typeOfClinic) {
            "OFFLINE", "service" -> {
                callAppointmentTimeSlotApi(doctor.doctor_id ?: "",
                        selectedClinicId, headerDatee, schedule)
            }
            "ONLINE" -> {
                callAppointmentTimeSlotApi(doctor.doctor_id ?: "",
                        selectedClinicId, headerDatee, "")
            }
        }
    }

    /**
     * Shows the weekday strip only when the clinic lists working days. Working days get black text
     * and can be tapped; non-working days are grayed out and disabled. Every day's drawable is
     * reset to the transparent circle, which also clears the highlight from a previously selected
     * day.
     */
    private fun applyClinicWorkingWeekDay() {
        if (clinicResponse.clinic_working_day.isNullOrEmpty()) {
            binding.llWeekDays.visibility = View.GONE
        } else {
            binding.llWeekDays.visibility = View.VISIBLE

            // The list is reduced to one flag per weekday. A flag that is null counts the same as
            // false.
            val workingDaysAll = AppAndroidUtils.getClinicWorkingDaysAll(clinicResponse.clinic_working_day ?: arrayListOf())

            if (workingDaysAll.monday == true) {
                binding.textViewMon.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.textViewMon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewMon.isEnabled = true
            } else {
                binding.textViewMon.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.textViewMon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewMon.isEnabled = false
            }
            if (workingDaysAll.tuesday == true) {
                binding.textViewTue.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.textViewTue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)

                binding.textViewTue.isEnabled = true

            } else {
                binding.textViewTue.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.textViewTue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)

                binding.textViewTue.isEnabled = false
            }
            if (workingDaysAll.wednesday == true) {
                binding.textViewWes.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.textViewWes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)

                binding.textViewWes.isEnabled = true
            } else {
                binding.textViewWes.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.textViewWes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)

                binding.textViewWes.isEnabled = false
            }
            if (workingDaysAll.thursday == true) {
                binding.textViewThu.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.textViewThu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewThu.isEnabled = true

            } else {
                binding.textViewThu.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.textViewThu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewThu.isEnabled = false
            }
            if (workingDaysAll.friday == true) {
                binding.textViewFri.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.textViewFri.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewFri.isEnabled = true
            } else {
                binding.textViewFri.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.textViewFri.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewFri.isEnabled = false
            }
            if (workingDaysAll.saturday == true) {
                binding.textViewSat.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.textViewSat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewSat.isEnabled = true
            } else {
                binding.textViewSat.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.textViewSat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewSat.isEnabled = false
            }
            if (workingDaysAll.sunday == true) {
                binding.textViewSun.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.textViewSun.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewSun.isEnabled = true
            } else {
                binding.textViewSun.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.textViewSun.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_transparent)
                binding.textViewSun.isEnabled = false
            }

        }
    }

    /**
     * Highlights the header date's weekday with blue text and a filled circle. It only adds the
     * highlight, so it must follow applyClinicWorkingWeekDay, or an earlier highlight would
     * remain.
     */
    private fun applySelectedWeekDay() {
        val headerWeekDay = AppAndroidUtils.getWeekDayName(binding.textViewDate.text.toString())
        if (headerWeekDay.isNotEmpty()) {
            when (headerWeekDay) {
                "Monday" -> {
                    binding.textViewMon.setTextColor(ContextCompat.getColor(this, R.color.blue_header_color))
                    binding.textViewMon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_blue_10dp)
                }
                "Tuesday" -> {
                    binding.textViewTue.setTextColor(ContextCompat.getColor(this, R.color.blue_header_color))
                    binding.textViewTue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_blue_10dp)
                }
                "Wednesday" -> {
                    binding.textViewWes.setTextColor(ContextCompat.getColor(this, R.color.blue_header_color))
                    binding.textViewWes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_blue_10dp)
                }
                "Thursday" -> {
                    binding.textViewThu.setTextColor(ContextCompat.getColor(this, R.color.blue_header_color))
                    binding.textViewThu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_blue_10dp)
                }
                "Friday" -> {
                    binding.textViewFri.setTextColor(ContextCompat.getColor(this, R.color.blue_header_color))
                    binding.textViewFri.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_blue_10dp)
                }
                "Saturday" -> {
                    binding.textViewSat.setTextColor(ContextCompat.getColor(this, R.color.blue_header_color))
                    binding.textViewSat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_blue_10dp)
                }
                "Sunday" -> {
                    binding.textViewSun.setTextColor(ContextCompat.getColor(this, R.color.blue_header_color))
                    binding.textViewSun.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_circle_blue_10dp)
                }
            }
        }
    }

    /**
     * Applies a picked date. When the formatted date differs from the header text, it updates the
     * header, refreshes the clinic list and requests slots directly. A successful clinic refresh
     * then issues a further slot request through setWeekDaysCallApi. Picking the date already
     * shown makes no request.
     */
    private fun setHeaderDateAndCallApi(dayOfMonth: Int, month: Int, year: Int) {
        selectedDate = AppAndroidUtils.getDateWithDashSeparator(dayOfMonth, month, year)
        val headerDate = AppAndroidUtils.getDateMMMddYYYYformat(selectedDate)
        // Both sides are trimmed so that only stray spaces do not count as a different date.
        if (binding.textViewDate.text?.trim() != headerDate.trim()) {
            binding.textViewDate.text = headerDate
            callGetClinicList(doctor.doctor_id ?: "", selectedDate)

            when (typeOfClinic) {
                "OFFLINE", "service" -> {
                    callAppointmentTimeSlotApi(doctor.doctor_id ?: "",
                            selectedClinicId, selectedDate, schedule)
                }
                "ONLINE" -> {
                    callAppointmentTimeSlotApi(doctor.doctor_id ?: "", selectedClinicId,
                            selectedDate, "")
                }
            }
        }
        checkSelectedDateIsMoreThanGivenDays()
    }

    /**
     * Requests slots for one doctor, clinic and date on an IO thread, and handles the result on
     * the main thread. The date is converted to UTC form first, and isEdit is sent along. A 401
     * response goes to the shared authorization handler; other failures show the parsed server
     * message, and a thrown error shows the generic server error.
     */
    private fun callAppointmentTimeSlotApi(doctorId: String, clinicId: String,
                                           appointmentDate: String, schedule: String) {
        if (NetworkUtilities.isInternet(this@AppointmentTimeSlotActivity)) {
            showLoader()
            disposableTimeSlots = RetrofitApiClient.createService(ApiInterface::class.java)
                    .callGetAppointmentTimeSlots(doctorId,
                            clinicId, AppAndroidUtils.getUTCDateFromyyyyMMdd(appointmentDate), schedule, isEdit)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        run {
                            if (response.isSuccessful) {
                                val data = response.body()
                                setData(data, schedule)
                            } else if (response.code() == 401) {
                                handleAuthorizationFailed()
                            } else {
                                val error = ErrorUtils.parseError(response)
                                showAPIErrorDialog(error.message)
                            }
                        }
                        // The loader is dismissed after either outcome of the success callback.
                        // The error callback dismisses it separately.
                        dismissLoader()
                    }, { error ->
                        dismissLoader()
                        showServerError()
                    })
        } else {
            // Without a connection, the inline no-data panel shows the no-internet text and the
            // slot views are hidden. No dialog is shown here, unlike callGetClinicList.
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_internet_connection)
            setViewVisibilityBasedOnData(View.GONE)
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
        }
    }

    /**
     * Turns a slot response into screen state. The server list is cleared first, so
     * validateTimeSlotData appends only fresh slots.
     */
    private fun setData(response: AppointmentTimeSlotResponse?, schedule: String) {
        timeSlotsListFromServer.clear()
        when (typeOfClinic) {
            "OFFLINE", "service" -> {
                // The schedule match ignores case. An availability flag that is null counts as
                // available, and only an explicit false shows the clinic's status message in place
                // of the list. A schedule other than Morning or Evening leaves the list untouched
                // for OFFLINE and service.
                if (schedule.isNotEmpty() && schedule.equals("Morning", true)) {
                    if (response?.clinic?.current_status?.is_available_in_morning == false) {
                        setViewsForClinicStatus()
                        binding.textViewErrorClinicStatus.text = response.clinic?.current_status?.morning_availibility_msg
                            ?: ""
                    } else {
                        validateTimeSlotData(response)
                    }
                } else if (schedule.isNotEmpty() && schedule.equals("Evening", true)) {
                    if (response?.clinic?.current_status?.is_available_in_evening == false) {
                        setViewsForClinicStatus()
                        binding.textViewErrorClinicStatus.text = response.clinic?.current_status?.evening_availibility_msg
                            ?: ""
                    } else {
                        validateTimeSlotData(response)
                    }
                }
            }
            "ONLINE" -> {
                validateTimeSlotData(response)
            }
        }

        // Even when the availability message was shown, an empty slot list also hides the label
        // and next-available button. That way the message is not left beside an empty button.
        when (typeOfClinic) {
            "OFFLINE", "service" -> {
                if (response?.appointment_slots?.slots.isNullOrEmpty()) {
                    binding.textViewSlotLabel.visibility = View.GONE
                    binding.buttonAvailableNextSlot.visibility = View.GONE
                }
            }
            "ONLINE" -> {
                // Online slots come in two groups and are merged morning first, so index 0 is the
                // earliest morning slot when one exists.
                val arrayOfSlots = ArrayList<Slot>()
                    .apply {
                        addAll(
                                response?.online_appointment_slots?.morning_slot?.slots
                                    ?: ArrayList()
                        )
                        addAll(
                                response?.online_appointment_slots?.evening_slot?.slots
                                    ?: ArrayList()
                        )
                    }
                if (arrayOfSlots.isEmpty()) {
                    binding.textViewSlotLabel.visibility = View.GONE
                    binding.buttonAvailableNextSlot.visibility = View.GONE
                }
            }
        }

        // Weekday colors are recomputed here because callGetClinicList may have replaced
        // clinicResponse before this response arrived.
        applyClinicWorkingWeekDay()
        applySelectedWeekDay()
    }

    /**
     * Fills timeSlotsListFromServer from the response, or shows the no-slots panel when there is
     * nothing to add. lastSelectedPosition is reset to -1 before new rows arrive, so an old row
     * index cannot point into the new list.
     */
    private fun validateTimeSlotData(response: AppointmentTimeSlotResponse?) {

        when (typeOfClinic) {
            "OFFLINE", "service" -> {
                if (response?.appointment_slots?.slots.isNullOrEmpty()) {
                    binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_time_slots_available)
                    binding.layoutNoInternet.parent.visibility = View.VISIBLE
                    setViewVisibilityBasedOnData(View.GONE)
                } else {
                    appointmentTimeSlotListAdapter.lastSelectedPosition = -1
                    // The !! is reached only after the isNullOrEmpty check above has shown that
                    // the slots list exists.
                    timeSlotsListFromServer.addAll(response?.appointment_slots?.slots!!)
                    binding.layoutNoInternet.parent.visibility = View.GONE
                    setTimeSlotData()
                }
            }
            "ONLINE" -> {
                // The same morning-then-evening merge as in setData. An online response with both
                // groups missing counts as empty.
                val arrayOfSlots = ArrayList<Slot>()
                    .apply {
                        addAll(
                                response?.online_appointment_slots?.morning_slot?.slots
                                    ?: ArrayList()
                        )
                        addAll(
                                response?.online_appointment_slots?.evening_slot?.slots
                                    ?: ArrayList()
                        )
                    }

                if (arrayOfSlots.isEmpty()) {
                    binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_time_slots_available)
                    binding.layoutNoInternet.parent.visibility = View.VISIBLE
                    setViewVisibilityBasedOnData(View.GONE)
                } else {
                    appointmentTimeSlotListAdapter.lastSelectedPosition = -1
                    timeSlotsListFromServer.addAll(arrayOfSlots)
                    binding.layoutNoInternet.parent.visibility = View.GONE
                    setTimeSlotData()
                }
            }
        }
    }

    /**
     * Splits the server list between the next-available button and the list. It first resets the
     * button to the unselected look and the "NotSelected" tag, then applies the edit-mode or
     * normal layout.
     */
    private fun setTimeSlotData() {
        timeSlotsList.clear()
        binding.textViewSlotLabel.visibility = View.VISIBLE
        binding.buttonAvailableNextSlot.visibility = View.VISIBLE
        when (typeOfClinic) {
            "ONLINE" -> {
                binding.buttonAvailableNextSlot.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_videocam_blue_24dp, 0)
            }
        }
        binding.buttonAvailableNextSlot.tag = "NotSelected"
        binding.buttonAvailableNextSlot.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
        binding.buttonAvailableNextSlot.setBackgroundResource(R.drawable.rounded_blue_border)
        if (isEdit) {
            // Rescheduling on the original day: the button shows the booked slot, and the list
            // shows every server slot, none removed. Next stays invisible until the user taps a
            // list row.
            if (currentSelectedDate == selectedDate) {
                selectedTimeSlot = Slot(true, appointmentTimeSlot.end_time, appointmentTimeSlot.schedule, appointmentTimeSlot.start_time)
                binding.buttonNext.visibility = View.INVISIBLE
                binding.textViewSlotLabel.text = getString(R.string.confirmed_slot)
                binding.textViewMoreSlot.text = getString(R.string.change_the_slot)
                // The booked slot's UTC start and end are converted for display and joined as
                // "start-end".
                val timeSlot = "${AppAndroidUtils.getTimeFromUTC(selectedTimeSlot.start_time!!)}-${AppAndroidUtils.getTimeFromUTC(selectedTimeSlot.end_time!!)}"
                binding.buttonAvailableNextSlot.text = timeSlot
                print(schedule)
                if (timeSlotsListFromServer.isNotEmpty()) {
                    timeSlotsList.addAll(timeSlotsListFromServer)
                    setViewVisibilityBasedOnData(View.VISIBLE)
                    binding.textViewErrorClinicStatus.visibility = View.GONE
                }
                appointmentTimeSlotListAdapter.notifyDataSetChanged()
                // callOnClick runs the button's click handling as if it had been tapped. In this
                // branch it runs here and again at the end of the method.
                binding.buttonAvailableNextSlot.callOnClick()
            } else {
                binding.buttonNext.visibility = View.VISIBLE
                binding.textViewSlotLabel.text = getString(R.string.next_available_slot)
                binding.textViewMoreSlot.text = getString(R.string.search_for_more_slots)
                // Index 0 exists because an empty list after filtering returns early below.
                // Filtering rewrites timeSlotsListFromServer in place, and onNextButtonClick
                // reads index 0 of that same list when the next-slot button is selected.
                removeBlockedSlots()
                if (timeSlotsListFromServer.isEmpty()) {
                    showNoTimeSlots()
                    return
                }
                // After filtering, the earliest remaining slot becomes the button text. For
                // example, with server slots A, B and C, the button shows A and the list holds B
                // and C.
                val timeSlot = "${AppAndroidUtils.getTimeFromUTC(timeSlotsListFromServer[0].start_time!!)}-${AppAndroidUtils.getTimeFromUTC(timeSlotsListFromServer[0].end_time!!)}"
                binding.buttonAvailableNextSlot.text = timeSlot
                print(schedule)
                // With a single slot, the list stays empty and only the button offers a choice.
                if (timeSlotsListFromServer.size > 1) {
                    timeSlotsList.addAll(timeSlotsListFromServer)
                    timeSlotsList.removeAt(0)
                    setViewVisibilityBasedOnData(View.VISIBLE)
                    binding.textViewErrorClinicStatus.visibility = View.GONE
                }
                appointmentTimeSlotListAdapter.notifyDataSetChanged()
                binding.textViewSlotLabel.text = getString(R.string.next_available_slot)
                binding.textViewMoreSlot.text = getString(R.string.search_for_more_slots)
            }
        } else {
            binding.buttonNext.visibility = View.VISIBLE
            binding.textViewSlotLabel.text = getString(R.string.next_available_slot)
            binding.textViewMoreSlot.text = getString(R.string.search_for_more_slots)
            // Blocked slots are removed before index 0 is read, so the button never offers a slot
            // that is blocked.
            removeBlockedSlots()
            if (timeSlotsListFromServer.isEmpty()) {
                showNoTimeSlots()
                return
            }
            val timeSlot = "${AppAndroidUtils.getTimeFromUTC(timeSlotsListFromServer[0].start_time!!)}-${AppAndroidUtils.getTimeFromUTC(timeSlotsListFromServer[0].end_time!!)}"
            binding.buttonAvailableNextSlot.text = timeSlot
            print(schedule)

            if (timeSlotsListFromServer.size > 1) {
                timeSlotsList.addAll(timeSlotsListFromServer)
                timeSlotsList.removeAt(0)
                setViewVisibilityBasedOnData(View.VISIBLE)
                binding.textViewErrorClinicStatus.visibility = View.GONE
            }
            appointmentTimeSlotListAdapter.notifyDataSetChanged()
            binding.textViewSlotLabel.text = getString(R.string.next_available_slot)
            binding.textViewMoreSlot.text = getString(R.string.search_for_more_slots)

        }
        // Pre-selects the next-available button once the layout is set, so the user can press Next
        // at once without tapping a row.
        binding.buttonAvailableNextSlot.callOnClick()
        checkSelectedDateIsMoreThanGivenDays()
    }

    /**
     * Shown when filtering leaves nothing. The adapter is notified because timeSlotsList was
     * already cleared at the start of setTimeSlotData.
     */
    private fun showNoTimeSlots() {
        binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_time_slots_available)
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        setViewVisibilityBasedOnData(View.GONE)
        appointmentTimeSlotListAdapter.notifyDataSetChanged()
    }

    /**
     * Rewrites timeSlotsListFromServer in place, dropping every slot whose start and end both
     * equal a blocked slot's. A slot that matches only on start time stays. Null or empty
     * blocked_slots leaves the list as it is.
     */
    private fun removeBlockedSlots() {
        if (!clinicResponse.blocked_slots.isNullOrEmpty()) {
            val filteredList = timeSlotsListFromServer.filter { slot ->
                clinicResponse.blocked_slots?.none { removedSlot ->
                    slot.start_time == removedSlot.start_time && slot.end_time == removedSlot.end_time
                } ?: true
            }
            timeSlotsListFromServer.clear()
            timeSlotsListFromServer.addAll(filteredList)
        }
    }

    private fun showGivenNumberOfTimeSlots(numberOfTimeSlots: Int, opdStarted: Boolean = false) {
        if (timeSlotsListFromServer.size > 1) {
            if (opdStarted) {
                removeBlockedSlots()
                timeSlotsList.addAll(timeSlotsListFromServer)
                timeSlotsList.removeAt(0)
                setViewVisibilityBasedOnData(View.VISIBLE)
                binding.textViewErrorClinicStatus.visibility = View.GONE
            } else {
                binding.layoutNoInternet.textViewNoData.text = getString(R.string.book_five_days_prior)
                removeBlockedSlots()
                timeSlotsList.addAll(timeSlotsListFromServer.take(numberOfTimeSlots))
                timeSlotsList.removeAt(0)
                setViewVisibilityBasedOnData(View.VISIBLE)
                binding.textViewErrorClinicStatus.visibility = View.GONE
            }
        }
        appointmentTimeSlotListAdapter.notifyDataSetChanged()
    }

    private fun isOPDHasStarted(): Boolean {
        return if (schedule == "Morning") {
            AppDateTimeUtils.isCurrentTimeInTwoDateRange(clinicResponse.consultation_time?.morning_start_time, clinicResponse.consultation_time?.morning_end_time)
        } else if (schedule == "Evening") {
            AppDateTimeUtils.isCurrentTimeInTwoDateRange(clinicResponse.consultation_time?.evening_start_time, clinicResponse.consultation_time?.evening_end_time)
        } else {
            false
        }
    }

    /**
     * Shows or hides the label, next-available button, more-slots text, both arrows, the list and
     * Next together, so they never get out of step.
     */
    private fun setViewVisibilityBasedOnData(visibilityType: Int) {
        binding.textViewSlotLabel.visibility = visibilityType
        binding.buttonAvailableNextSlot.visibility = visibilityType
        binding.textViewMoreSlot.visibility = visibilityType
        binding.iconArrowUp.visibility = visibilityType
        binding.recyclerViewTimeSlots.visibility = visibilityType
        binding.iconArrowDown.visibility = visibilityType
        binding.buttonNext.visibility = visibilityType
    }

    /**
     * Hides the list controls and shows the clinic status message. The label and next-available
     * button are left for setData to hide when no slots exist.
     */
    private fun setViewsForClinicStatus() {
        binding.textViewMoreSlot.visibility = View.GONE
        binding.iconArrowUp.visibility = View.GONE
        binding.recyclerViewTimeSlots.visibility = View.GONE
        binding.iconArrowDown.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE
        binding.textViewErrorClinicStatus.visibility = View.VISIBLE

    }

    /**
     * Marks the next-available slot as the choice: the tag becomes "selected", the button switches
     * to the filled style, and the adapter's row selection is cleared so only one choice is
     * active. In edit mode on the original day, Next stays invisible.
     */
    fun onNextSlotButtonClick(view: View) {

        if (isEdit && currentSelectedDate == selectedDate) {
            binding.buttonNext.visibility = View.INVISIBLE
        }

        binding.buttonAvailableNextSlot.tag = "selected"
        binding.buttonAvailableNextSlot.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.buttonAvailableNextSlot.setBackgroundResource(R.drawable.selected_time_slot)
        appointmentTimeSlotListAdapter.lastSelectedPosition = -1
        appointmentTimeSlotListAdapter.notifyDataSetChanged()
    }

    /**
     * Moves on with the chosen slot. The "selected" tag takes index 0 of the server list.
     * Otherwise, the list row at lastSelectedPosition is used, and -1 means nothing was picked,
     * which shows a validation dialog.
     */
    fun onNextButtonClick(view: View) {
        if (timeSlotsListFromServer.isNotEmpty()) {
            if (binding.buttonAvailableNextSlot.tag == "NotSelected") {
                if (appointmentTimeSlotListAdapter.lastSelectedPosition == -1) {
                    showValidationDialog(getString(R.string.error_select_timeslot))
                    return
                }
            }

            selectedTimeSlot = if (binding.buttonAvailableNextSlot.tag == "selected") {
                timeSlotsListFromServer[0]
            } else {
                // The index is taken from timeSlotsList, not the server list, because adapter
                // positions point into the list that excludes the button's slot.
                timeSlotsList[appointmentTimeSlotListAdapter.lastSelectedPosition]
            }
            // Rescheduling, a priced booking and service bookings all skip the purpose-of-visit
            // step and go straight to the preview screen.
            if (isEdit || videoFee.isNotEmpty() || isFromServices) {
                openAppointmentPreviewActivity()
            } else {
                openAppointmentPOVActivity()
            }

        } else {
            showValidationDialog(getString(R.string.no_time_slots_available))
        }
    }

    private fun openAppointmentPreviewActivity() {
        // The header text, not selectedDate, is sent as the date, so the next screen receives the
        // display form.
        startActivity(AppointmentPreviewActivity.getIntent(this, doctor,
                childId, childName, binding.textViewDate.text.toString(), selectedTimeSlot,
                selectedClinicId, selectedClinicName, isEdit,
                selectedAppointmentId, clinicLogoUrl, typeOfClinic, videoFee,
                clinicServiceId, bookingType, purposeOfVisit, clinicResponse,serviceName))
        AppAndroidUtils.startFwdAnimation(this)
    }

    private fun openAppointmentPOVActivity() {
        // The clinic's custom purposes of visit are sent as an empty list when the clinic record
        // has none.
        startActivity(AppointmentPOVActivity.getIntent(this, doctor, childId, childName,
                binding.textViewDate.text.toString(), selectedTimeSlot,
                selectedClinicId, selectedClinicName,
                isEdit, selectedAppointmentId, clinicLogoUrl, typeOfClinic, videoFee,
                clinicServiceId, bookingType, clinicResponse.custom_purpose_of_visits
                ?: arrayListOf(), clinicResponse))
        AppAndroidUtils.startFwdAnimation(this)
    }

    /**
     * Disposing both requests in onStop keeps their callbacks from touching views after the screen
     * is no longer visible. The loader is dismissed in case a disposed request had left it
     * showing.
     */
    override fun onStop() {
        super.onStop()
        disposableTimeSlots?.dispose()
        disposableGetClinicList?.dispose()
        dismissLoader()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    /**
     * Parses two ISO-8601 timestamps with milliseconds and a zone offset, then formats them as
     * 12-hour times with AM or PM in the device's time zone. For example, a start at 14:05 local
     * time becomes "02:05 PM". A null argument turns into the text "null", which fails to parse;
     * any parse failure returns two empty strings.
     */
    fun opdTimings(startTime: String?, endTime: String?): Array<String> {
        try {
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()) // Use "hh:mm a" for 12-hour format with AM/PM

            val startDate = iso8601Format.parse(startTime.toString())
            val endDate = iso8601Format.parse(endTime.toString())

            // If parsing yields null, the current time is formatted in its place.
            val formattedStartTime = timeFormat.format(startDate ?: Date())
            val formattedEndTime = timeFormat.format(endDate ?: Date())

            return arrayOf(formattedStartTime, formattedEndTime)
        } catch (e: Exception) {
            e.printStackTrace()
            return arrayOf("", "")
        }
    }

    private fun blockMultipleOfThreeSlots(arrayOfSlots: List<Slot>): List<Slot> {
        try {
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
            val blockedSlots = mutableListOf<Date>()
            val morningEveningStartTime: String
            val morningEveningEndTime: String

            if (schedule == "Evening") {
                morningEveningStartTime = clinicResponse.consultation_time?.evening_start_time ?: ""
                morningEveningEndTime = clinicResponse.consultation_time?.evening_end_time ?: ""
            } else {
                morningEveningStartTime = clinicResponse.consultation_time?.morning_start_time
                    ?: ""
                morningEveningEndTime = clinicResponse.consultation_time?.morning_end_time ?: ""
            }

            val slotStartTime = iso8601Format.parse(arrayOfSlots[0].start_time ?: "")
            val slotEndTime = iso8601Format.parse(arrayOfSlots[0].end_time ?: "")
            val morningEveningStart = iso8601Format.parse(morningEveningStartTime)
            val morningEveningEnd = iso8601Format.parse(morningEveningEndTime)

            if (slotStartTime != null && slotEndTime != null && morningEveningStart != null && morningEveningEnd != null) {
                val timeInterval = slotEndTime.time - slotStartTime.time
                val totalSlots = ((morningEveningEnd.time - morningEveningStart.time) / timeInterval).toInt()

                for (i in 0 until totalSlots) {
                    if ((i % 3) == 2) { // Block every 3rd slot
                        val blockedTime = Date(morningEveningStart.time + i * timeInterval)
                        blockedSlots.add(blockedTime)
                    }
                }

                val filteredSlots = arrayOfSlots.filter { slot ->
                    val slotTime = iso8601Format.parse(slot.start_time ?: "")
                    slotTime !in blockedSlots
                }

                return filteredSlots
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayOfSlots
    }


    /**
     * Fetches the doctor's clinics for the chosen date and keeps only the record whose id equals
     * the current clinic. That record replaces clinicResponse, so later calls use its working
     * days, blocked slots and times, and then slots are reloaded for the header date.
     */
    private fun callGetClinicList(doctorId: String, appointmentDate: String) {
        if (NetworkUtilities.isInternet(this@AppointmentTimeSlotActivity)) {
            showLoader()
            disposableGetClinicList = RetrofitApiClient.createService(ApiInterface::class.java)
                    .callGetClinicList(doctorId, AppAndroidUtils.getUTCDateFromyyyyMMdd(appointmentDate))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        run {
                            if (response.isSuccessful) {
                                val data = response.body()
                                // An empty clinic list shows the no-data dialog and keeps the old
                                // clinic record and slots.
                                if (data!!.isEmpty()) {
                                    showAPIErrorDialog(getString(R.string.no_data_available))
                                } else {
                                    val clinicObject = data.firstOrNull { it.id == clinicResponse.id }
                                    // When the current clinic is missing from the list, nothing
                                    // changes and no slot request is made.
                                    if (clinicObject != null) {
                                        clinicResponse = clinicObject
                                        setWeekDaysCallApi()
                                    }
                                }
                            } else if (response.code() == 401) {
                                handleAuthorizationFailed()
                            } else {
                                val error = ErrorUtils.parseError(response)
                                showAPIErrorDialog(error.message)
                            }
                        }
                        dismissLoader()
                    }, { error ->
                        dismissLoader()
                        showServerError()
                    })
        } else {
            // Without a connection, this path shows a dialog and leaves the current slots visible.
            showNoInternetDialog()
        }
    }

    private fun showAppointmentSlotsAfterThirtyMins(arrayOfSlots: List<Slot>): List<Slot> {
        val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
        val currentTime = Calendar.getInstance()
        currentTime.add(Calendar.MINUTE, 30)

        val formattedCurrentTime = iso8601Format.format(currentTime.time)

        val filteredSlots = arrayOfSlots.filter { slot ->
            slot.start_time!! > formattedCurrentTime
        }

        return filteredSlots
    }

    private fun checkSelectedDateIsMoreThanGivenDays() {
    }
}

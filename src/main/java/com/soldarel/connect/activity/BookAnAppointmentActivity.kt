/*
 * Shows a booking screen for one doctor at one clinic on a chosen date, then hands off to the
 * time-slot screen. onCreate reads the doctor, child, clinic, date and optional service details
 * from the launching Intent, and only then builds the screen, because the builder reads those
 * fields and the header date text. setUpDataWithView fills the doctor card, the clinic header, the
 * morning and evening panels and the other-doctors strip, and wires the click handlers. Picking a
 * new date fetches the doctor's clinics again, swaps in the clinic with the same id and rebuilds
 * the whole screen. The pending request is disposed in onStop.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.adapters.ClinicDoctorsListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityBookAnAppointmentBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.appointment.ConsultationTime
import com.soldarel.connect.model.appointment.DoctorCurrentStatus
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import com.soldarel.connect.util.NetworkUtilities
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements OnListItemClickListener<Int> so the other-doctors adapter can report taps by
 * position. It passes this activity as the listener when it is created.
 */
class BookAnAppointmentActivity : BaseActivity(), OnListItemClickListener<Int> {
    private var listener: SimpleCallbackListener<ChildDoctor>? = null
    /**
     * Doctor, child and clinic start as empty objects, so the rest of the code never null-checks
     * them. getBundleData falls back to the same empty objects when an extra is absent.
     */
    private var doctor: ChildDoctor = ChildDoctor()
    private var children: Children = Children()
    private var clinic: GetClinicListResponse = GetClinicListResponse()
    private var disposableGetClinicList: Disposable? = null
    /**
     * Starts as the date string from the Intent. After the user picks a date, it holds the
     * dash-separated form built in setHeaderDateAndCallApi. The header view, not this field,
     * carries the date passed to the time-slot screen.
     */
    private var selectedDate = ""
    /**
     * Cached working-day texts for each panel, rebuilt every time the panels are filled.
     */
    private var workingDaysMorning: String = ""
    private var workingDaysEvening: String = ""
    private lateinit var binding: ActivityBookAnAppointmentBinding
    /**
     * These service fields are read from the Intent only when isFromServices is true; otherwise
     * they keep these defaults. They are forwarded only on the service booking path.
     */
    private var bookingType: String = ""
    private var serviceFee: String = ""
    private var clinicServiceId: Int = 0
    private var isFromServices: Boolean = false
    private var serviceName: String = "Service"
    /**
     * Taken from the clinic passed at launch. It is written back onto every clinic fetched later,
     * so the value stays the same when the date changes.
     */
    private var minimumAmtToPayBeforeAppt: Float? = 0.0f

    companion object {
        const val ARG_DOCTOR = "ARG_DOCTOR"
        const val ARG_CHILD = "ARG_CHILD"
        const val ARG_CLINIC = "ARG_CLINIC"
        const val ARG_SELECTED_DATE = "ARG_SELECTED_DATE"

        /**
         * The service extras use literal keys, and getBundleData must read them with the same
         * spellings. FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task,
         * the activities above it are cleared instead of a second copy being stacked. A null
         * serviceName is stored as null, and the reader turns it into "" rather than "Service".
         */
        fun getIntent(
            activity: Activity?,
            doctor: ChildDoctor?,
            children: Children?,
            clinic: GetClinicListResponse?,
            selectedDate: String?,
            bookingType: String = "",
            serviceFee: String = "",
            clinicServiceId: Int = 0,
            isFromServices: Boolean = false,
            serviceName: String? = "Service",
        ): Intent {
            val intent = Intent(activity, BookAnAppointmentActivity::class.java)
            intent.apply {
                putExtra(ARG_DOCTOR, doctor)
                putExtra(ARG_CHILD, children)
                putExtra(ARG_CLINIC, clinic)
                putExtra(ARG_SELECTED_DATE, selectedDate)
                putExtra("booking_type", bookingType)
                putExtra("service_fee", serviceFee)
                putExtra("clinic_service_id", clinicServiceId)
                putExtra("is_from_service", isFromServices)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("service_name", serviceName)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookAnAppointmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getBundleData()
        setUpDataWithView()
    }

    /**
     * Must run before setUpDataWithView, which reads every field set here and the header date text
     * written at the end.
     */
    private fun getBundleData() {
        startFwdAnimation(this)
        doctor = intent?.getParcelableExtra(ARG_DOCTOR) ?: ChildDoctor()
        children = intent?.getParcelableExtra(ARG_CHILD) ?: Children()
        clinic = intent?.getParcelableExtra(ARG_CLINIC) ?: GetClinicListResponse()
        selectedDate = intent?.getStringExtra(ARG_SELECTED_DATE) ?: ""
        serviceName = intent?.getStringExtra("service_name") ?: ""
        // Captured once, before any refetch can replace the clinic. It is null when the clinic has
        // no current_status.
        minimumAmtToPayBeforeAppt = clinic.current_status?.minimum_amt_to_pay_before_appt
        isFromServices = intent?.extras?.getBoolean("is_from_service", false) ?: false
        if (isFromServices) {
            bookingType = intent?.extras?.getString("booking_type", "") ?: ""
            serviceFee = intent?.extras?.getString("service_fee", "") ?: ""
            clinicServiceId = intent?.extras?.getInt("clinic_service_id", 0) ?: 0
        }

        // The header text becomes the source of truth for the date. It is parsed as "MMM dd, yyyy"
        // when both slots are inactive, compared in setHeaderDateAndCallApi, and forwarded by
        // openTimeSlotActivity.
        binding.bookingHeader.textViewDate?.text = selectedDate
    }

    /**
     * Runs at creation and again after each successful refetch. Every run replaces the click
     * listeners and the adapter rather than adding to them, so repeated calls do not stack
     * handlers.
     */
    fun setUpDataWithView() {
        binding.bookingHeader.toolbarTitle?.text = this.getString(R.string.book_an_appointment_for)
        binding.bookingHeader.llBack?.setOnClickListener {
            onBackPressed()
        }

        setDoctorCardData(doctor)

        // Load selected clinic details
        if (!clinic.logo.isNullOrEmpty())
            Glide.with(this).load(clinic.logo).into(binding.imageViewClinicPic)
        else
            Glide.with(this).load(R.drawable.logo).into(binding.imageViewClinicPic)

        binding.textViewClinicName.text = clinic.name
        binding.clinicLandline.text = clinic.landline
        binding.clinicMobile.text = clinic.mobile

        // Default objects keep the two panel builders' parameters non-null even when the clinic
        // lacks these sections.
        val consultationTime = clinic.consultation_time ?: ConsultationTime()
        val currentStatus = clinic.current_status ?: DoctorCurrentStatus()

        // Morning must be filled before evening. The evening builder can set layoutBothSlot to
        // GONE after the morning builder made it VISIBLE, so the evening flag has the last word on
        // that layout.
        clinicDataSetForMorning(consultationTime, currentStatus)
        clinicDataSetForEvening(consultationTime, currentStatus)


        // The strip is hidden only when the list is null or empty. If every entry is inactive, the
        // strip stays visible with an empty list.
        if (clinic.other_doctors.isNullOrEmpty()) binding.layoutOtherDoctors.visibility =
            View.GONE
        else {
            // Keeps only entries whose is_active is exactly true, so null and false both drop out.
            // onListItemClick applies the same filter, which keeps adapter positions aligned with
            // the clinic's list.
            val otherDoctors = clinic.other_doctors?.filter { it.is_active == true }.orEmpty()
                .toMutableList()
            binding.recyclerViewDoctors.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val adapter = ClinicDoctorsListAdapter(otherDoctors, this, this)
            binding.recyclerViewDoctors.adapter = adapter

            binding.layoutOtherDoctors.visibility = View.VISIBLE
        }

        // With no network the tap does nothing at all: no dialog, no navigation.
        binding.textViewBookNowMorningSlot.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            if (AppAndroidUtils.isNetWorkAvailable())
                openTimeSlotActivity("Morning")
        }
        binding.textViewBookNowEveningSlot.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            if (AppAndroidUtils.isNetWorkAvailable())
                openTimeSlotActivity("Evening")
        }
        // The picker opens on today. onDateSet receives a zero-based month and adds 1 before
        // handing it on; for example, picking 5 March 2025 arrives as (2025, 2, 5) and is passed
        // as day 5, month 3, year 2025.
        binding.bookingHeader.textViewDate?.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            val calendar = Calendar.getInstance()
            var year: Int = calendar[Calendar.YEAR]
            var month: Int = calendar[Calendar.MONTH]
            var day: Int = calendar[Calendar.DAY_OF_MONTH]
            val datePickerDialog =
                DatePickerDialog(
                    this,
                    { _, yearSelected, monthOfYear, dayOfMonth ->
                        setHeaderDateAndCallApi(dayOfMonth, monthOfYear + 1, yearSelected)
                        year = yearSelected
                        month = monthOfYear
                        day = dayOfMonth
                    }, year, month, day
                )
            // Uses the current moment as the lower bound, so days before today cannot be picked.
            datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
        // Opens the profile of the doctor currently shown on the card, together with the child it
        // is being booked for.
        binding.doctorLayout.parent.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            startActivity(
                DoctorProfileActivity.getIntent(
                    this,
                    doctor,
                    children
                )
            )
        }
        // OR-ing in the underline flag is idempotent, so rebuilding the screen does not change it
        // further.
        binding.textViewClinicName.paintFlags =
            binding.textViewClinicName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.clinicLayout.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            startActivity(
                ClinicProfileActivity.getIntent(
                    this,
                    clinic,
                    doctor
                )
            )
            AppAndroidUtils.startFwdAnimation(this)
        }

    }

    /**
     * Fills the morning panel: time range, availability message, queue estimate, which slot
     * layouts are shown, and the working days. Any exception stops the remaining steps of this
     * panel and is only printed.
     */
    private fun clinicDataSetForMorning(
        consultationTime: ConsultationTime,
        currentStatus: DoctorCurrentStatus,
    ) {
        try {
            // The time range is filled whether or not the morning slot is active.
            if (clinic.consultation_time?.is_active_morning != false)
                binding.textViewMorningClinicTime.text = AppAndroidUtils.getStartAndEndTime(
                    clinic.consultation_time?.morning_start_time,
                    clinic.consultation_time?.morning_end_time
                )
             else
                binding.textViewMorningClinicTime.text = AppAndroidUtils.getStartAndEndTime(
                    consultationTime.morning_start_time,
                    consultationTime.morning_end_time
                )


            // A true or missing availability flag shows Book Now and hides both message views.
            // Only an explicit false hides the button, and INVISIBLE keeps its space in the
            // layout.
            if (clinic.current_status?.is_available_in_morning != false) {
                binding.textViewBookNowMorningSlot.visibility = View.VISIBLE
                binding.textViewMorningClinicDetails.visibility = View.GONE
                binding.textViewMorningClinicDetails1.visibility = View.GONE
            } else {
                binding.textViewBookNowMorningSlot.visibility = View.INVISIBLE

                val morningAvailabilityMsg = currentStatus.morning_availibility_msg ?: ""

                // Splits at the first period only. "Doctor on leave. Back Monday" gives "Doctor on
                // leave" and " Back Monday" on two lines. "Closed today." gives "Closed today" and
                // "", so the second view is hidden. A null message becomes "", which splits to one
                // empty part and shows an empty first line.
                val msg = morningAvailabilityMsg.split(".", limit = 2)
                if (msg.isEmpty()) {
                    binding.textViewMorningClinicDetails.visibility = View.GONE
                    binding.textViewMorningClinicDetails1.visibility = View.GONE
                } else if (msg.size == 1) {
                    binding.textViewMorningClinicDetails.visibility = View.VISIBLE
                    binding.textViewMorningClinicDetails1.visibility = View.GONE
                    binding.textViewMorningClinicDetails.text = morningAvailabilityMsg
                } else {
                    binding.textViewMorningClinicDetails.visibility = View.VISIBLE
                    binding.textViewMorningClinicDetails.text = msg[0]
                    if (TextUtils.isEmpty(msg[1])) binding.textViewMorningClinicDetails1.visibility = View.GONE
                    else {
                        binding.textViewMorningClinicDetails1.visibility = View.VISIBLE
                        binding.textViewMorningClinicDetails1.text = msg[1]
                    }
                }
            }

            // The queue line appears only when an ETA exists. With total 12 and completed 9, it
            // reads the converted ETA followed by " (3 patients waiting)". If either count is
            // null, or the difference is zero or negative, only the time is shown.
            if (TextUtils.isEmpty(clinic.current_status?.morning_eta)) {
                binding.textViewMorningClinicNextTime.visibility = View.GONE
            } else {
                binding.textViewMorningClinicNextTime.visibility = View.VISIBLE
                val total = clinic.current_status?.morning_total_appointment
                val completed = clinic.current_status?.morning_completed_appointment
                val remaining = if (total != null && completed != null) total - completed else 0

                if (remaining > 0) {
                    binding.textViewMorningClinicNextTime.text =
                        (AppAndroidUtils.convertDateInToHHMMA(clinic.current_status?.morning_eta) +
                            " (" + remaining + " patients waiting)")
                } else {
                    binding.textViewMorningClinicNextTime.text =
                        AppAndroidUtils.convertDateInToHHMMA(clinic.current_status?.morning_eta)
                }
            }

            // The morning layout is shown only when is_active_morning is exactly true, and that
            // also hides the combined layout. When the flag is null, layoutBothSlot keeps whatever
            // state it already had.
            val isMorningActive = clinic.consultation_time?.is_active_morning
            if (isMorningActive != null && clinic.consultation_time?.is_active_morning == true) {
                binding.layoutMorningSlot.visibility = View.VISIBLE
                binding.layoutBothSlot.visibility = View.GONE
            } else
                binding.layoutMorningSlot.visibility = View.GONE

            val isEveningActive = clinic.consultation_time?.is_active_evening
            // When both slots are explicitly inactive, both slot layouts are hidden and the
            // combined layout is shown instead. A null flag on either side does not reach this
            // branch.
            if (isMorningActive != null && isMorningActive == false && isEveningActive != null && isEveningActive == false) {
                binding.layoutMorningSlot.visibility = View.GONE
                binding.layoutEveningSlot.visibility = View.GONE
                binding.layoutBothSlot.visibility = View.VISIBLE

                val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                // Expects the header in "MMM dd, yyyy" form in the default locale. Text in any
                // other form throws ParseException, which jumps to the catch and skips the
                // working-days step below.
                val selectedDate = dateFormat.parse(binding.bookingHeader.textViewDate.text.toString())

                val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
                selectedDate?.let { dayFormat.format(it) }

            }

            // The boolean is false for the morning and true in the evening builder. An empty
            // result hides the working-days row.
            workingDaysMorning = AppAndroidUtils.getClinicWorkingDays(clinic.clinic_working_day ?: listOf(), false)
            if (workingDaysMorning.isEmpty()) {
                binding.llWorkingDaysSlotMorning.visibility = View.GONE
            } else {
                binding.textViewWorkingDaysMorning.text = workingDaysMorning
                binding.llWorkingDaysSlotMorning.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as the morning builder, for the evening fields. The one difference is the layout
     * rule at the end, which runs after the morning builder and can override the combined layout.
     */
    private fun clinicDataSetForEvening(
        consultationTime: ConsultationTime,
        currentStatus: DoctorCurrentStatus,
    ) {
        try {
            // Either branch fills the range. When is_active_evening is false, consultation_time is
            // non-null, so consultationTime is that same object.
            if (clinic.consultation_time?.is_active_evening == false) {
                binding.textViewEveningClinicTime.text = AppAndroidUtils.getStartAndEndTime(
                    consultationTime.evening_start_time,
                    consultationTime.evening_end_time
                )
            } else {
                binding.textViewEveningClinicTime.text = AppAndroidUtils.getStartAndEndTime(
                    clinic.consultation_time?.evening_start_time,
                    clinic.consultation_time?.evening_end_time
                )
            }

            // Same rule as the morning: only an explicit false hides Book Now and shows the
            // message, split at its first period.
            if (clinic.current_status?.is_available_in_evening != false) {
                binding.textViewBookNowEveningSlot.visibility = View.VISIBLE
                binding.textViewEveningClinicDetails.visibility = View.GONE
                binding.textViewEveningClinicDetails1.visibility = View.GONE

            } else {
                binding.textViewBookNowEveningSlot.visibility = View.INVISIBLE

                val eveningAvailabilityMsg = currentStatus.evening_availibility_msg ?: ""
                val msg = eveningAvailabilityMsg.split(".", limit = 2)
                if (msg.isEmpty()) {
                    binding.textViewEveningClinicDetails.visibility = View.GONE
                    binding.textViewEveningClinicDetails1.visibility = View.GONE
                } else if (msg.size == 1) {
                    binding.textViewEveningClinicDetails.visibility = View.VISIBLE
                    binding.textViewEveningClinicDetails1.visibility = View.GONE
                    binding.textViewEveningClinicDetails.text = eveningAvailabilityMsg
                } else {
                    binding.textViewEveningClinicDetails.visibility = View.VISIBLE
                    binding.textViewEveningClinicDetails.text = msg[0]
                    if (TextUtils.isEmpty(msg[1])) binding.textViewEveningClinicDetails1.visibility = View.GONE
                    else {
                        binding.textViewEveningClinicDetails1.visibility = View.VISIBLE
                        binding.textViewEveningClinicDetails1.text = msg[1]
                    }
                }

            }

            // Remaining patients are computed as in the morning panel. For example, total 8 and
            // completed 8 gives 0, so only the ETA time is shown.
            if (TextUtils.isEmpty(clinic.current_status?.evening_eta)) {
                binding.textViewEveningClinicNextTime.visibility = View.GONE
            } else {
                binding.textViewEveningClinicNextTime.visibility = View.VISIBLE
                val total = clinic.current_status?.evening_total_appointment
                val completed = clinic.current_status?.evening_completed_appointment
                val remaining = if (total != null && completed != null) total - completed else 0

                if (remaining > 0) {
                    binding.textViewEveningClinicNextTime.text =
                        (AppAndroidUtils.convertDateInToHHMMA(clinic.current_status?.evening_eta) +
                            " (" + remaining + " patients waiting)")
                } else {
                    binding.textViewEveningClinicNextTime.text =
                        AppAndroidUtils.convertDateInToHHMMA(clinic.current_status?.evening_eta)
                }
            }

            // Only an exact true shows the evening layout and hides layoutBothSlot. That can undo
            // the combined layout the morning builder chose only if this flag is true, which
            // cannot happen in that branch.
            if (clinic.consultation_time?.is_active_evening != null && clinic.consultation_time?.is_active_evening == true) {
                binding.layoutEveningSlot.visibility = View.VISIBLE
                binding.layoutBothSlot.visibility = View.GONE
            } else
                binding.layoutEveningSlot.visibility = View.GONE

            // The working-days call uses true here; an empty result hides the evening row.
            workingDaysEvening = AppAndroidUtils.getClinicWorkingDays(clinic.clinic_working_day ?: listOf(), true)
            if (workingDaysEvening.isEmpty()) {
                binding.llWorkingDaysSlotEvening.visibility = View.GONE
            } else {
                binding.textViewWorkingDaysEvening.text = workingDaysEvening
                binding.llWorkingDaysSlotEvening.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Type is "Morning" or "Evening", as set by the two Book Now buttons. The date sent is the
     * header's display text, not the selectedDate field.
     */
    private fun openTimeSlotActivity(type: String) {
        try {
            // The service path sends "service" plus the fee, the service id, the booking type and
            // the service name. The default path sends "OFFLINE" and an empty fee. Both use "" for
            // a missing child id, child name, clinic id or clinic name.
            if (isFromServices) {
                startActivity(
                    AppointmentTimeSlotActivity.getIntent(
                        this,
                        doctor,
                        children.id ?: "",
                        children.name ?: "",
                        binding.bookingHeader.textViewDate.text.toString(),
                        clinic.id ?: "",
                        "service",
                        serviceFee,
                        type,
                        clinic.name ?: "",
                        false,
                        clinic,
                        clinicServiceId,
                        bookingType,
                        serviceName = serviceName,
                        isFromServices = isFromServices
                    )
                )
                AppAndroidUtils.startFwdAnimation(this)
            } else {
                startActivity(
                    AppointmentTimeSlotActivity.getIntent(
                        this,
                        doctor,
                        children.id ?: "",
                        children.name ?: "",
                        binding.bookingHeader.textViewDate.text.toString(),
                        clinic.id ?: "",
                        "OFFLINE",
                        "",
                        type,
                        clinic.name ?: "",
                        false,
                        clinic
                    )
                )
                AppAndroidUtils.startFwdAnimation(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The gender match is case-insensitive. A null gender compares as not equal to "male", so it
     * is passed as false.
     */
    private fun setDoctorCardData(doctor: ChildDoctor) {
        loadDoctorImageGenderWise(
            doctor.doctor_profile_img,
            binding.doctorLayout.imageViewDocPic,
            doctor.doctor_gender.equals("male", true)
        )
        binding.doctorLayout.textViewDoctorName.text = AppAndroidUtils.getDoctorNameWithDr(
            doctor.doctor_name,
            doctor.specialization
        )

        // Specialization and degree texts come from DoctorDetailsUtils. Null ids, names and
        // specializations are replaced with "" first.
        binding.doctorLayout.textViewDocType.text = DoctorDetailsUtils.getSpecialization(
            doctor.doctor_id ?: "",
            doctor.doctor_name ?: "",
            doctor.specialization ?: ""
        )
        binding.doctorLayout.textViewDocDegree.text = DoctorDetailsUtils.getDegree(
            doctor.doctor_name ?: "",
            AppAndroidUtils.convertStringArrayListToCommaSeparatedString(doctor.education_ary)
        )

        binding.doctorLayout.imageViewDocPic.setBackgroundColor(
            ContextCompat.getColor(
                this@BookAnAppointmentActivity,
                android.R.color.white
            )
        )
    }

    /**
     * Rebuilds the dash-separated date and its display form. The clinics are refetched only when
     * the display form differs from the current header, so picking the same day again makes no
     * call, although selectedDate is still reassigned.
     */
    private fun setHeaderDateAndCallApi(dayOfMonth: Int, monthOfYear: Int, yearSelected: Int) {
        selectedDate = AppAndroidUtils.getDateWithDashSeparator(dayOfMonth, monthOfYear, yearSelected)

        val date = AppAndroidUtils.getDateMMMddYYYYformat(selectedDate)
        if (binding.bookingHeader.textViewDate.text?.trim() != date.trim()) {
            // The header is updated before the network check in callGetClinicList. Without
            // internet, the new date stays visible even though no data is loaded for it.
            binding.bookingHeader.textViewDate.text = date
            callGetClinicList(doctor.doctor_id ?: "", selectedDate)
        }
    }

    /**
     * Fetches the doctor's clinics for a date and refreshes the screen from the one whose id
     * matches the current clinic. A missing connection shows a dialog and returns before the
     * loader is shown.
     */
    private fun callGetClinicList(doctorId: String, date: String) {
        if (!NetworkUtilities.isInternet(this)) {
            showNoInternetDialog()
            return
        }

        showLoader()

        // The yyyy-MM-dd date is converted for the API first. The request runs on the io
        // scheduler, and results are delivered on the main thread so the views can be touched
        // directly.
        val observable = RetrofitApiClient.createService(ApiInterface::class.java)
            .callGetClinicList(doctorId, AppAndroidUtils.getUTCDateFromyyyyMMdd(date))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        disposableGetClinicList = observable.subscribe(
            { response ->
                if (response.isSuccessful) {
                    // A successful response with an empty list shows the no-data dialog and leaves
                    // the screen as it was.
                    if (response?.body()!!.isEmpty()) {
                        showAPIErrorDialog(this.getString(R.string.no_data_available))
                    } else {
                        if (response.body() != null && response.body()!!.isNotEmpty()) {
                            val list = response.body() ?: listOf()
                            // Matches on clinic id. If the doctor no longer lists this clinic for
                            // that date, the loader is closed and the screen is not changed.
                            val matching = list.filter { it.id == clinic.id }
                            if (matching.isEmpty()) {
                                dismissLoader()
                                return@subscribe
                            } else {
                                // Takes the first match and then restores the minimum amount
                                // captured at launch, before rebuilding the whole screen from the
                                // new clinic.
                                clinic = matching[0]
                                clinic.current_status?.minimum_amt_to_pay_before_appt =
                                    minimumAmtToPayBeforeAppt
                                setUpDataWithView()
                            }
                        }
                    }
                } else if (response.code() == 401) {
                    // A 401 response goes to the shared authorization handler instead of an error
                    // dialog.
                    handleAuthorizationFailed()
                } else {
                    // Any other error status is parsed into a message for the dialog.
                    val error = ErrorUtils.parseError(response)
                    showAPIErrorDialog(error.message)
                }
                // Reached by every outcome except the early return for no match, which closes the
                // loader itself.
                dismissLoader()
            },
            { _ ->
                dismissLoader()
                showServerError()
            }
        )
    }

    /**
     * Builds a ChildDoctor from the other-doctor entry at this position among the active entries of
     * clinic.other_doctors, as shown by the adapter; a missing resource id becomes "". It is handed
     * on only if listener is set. An out-of-range position throws and is swallowed by the catch.
     */
    override fun onListItemClick(position: Int) {
        try {
            val doctor = ChildDoctor()
            if (clinic.other_doctors != null) {
                val otherDoctor = clinic.other_doctors?.filter { it.is_active == true }?.get(position)
                doctor.doctor_id = otherDoctor?.resource?.id ?: ""
                doctor.doctor_name = otherDoctor?.name
                doctor.doctor_gender = otherDoctor?.gender
                doctor.doctor_profile_img = otherDoctor?.profile_image
                doctor.specialization = otherDoctor?.resource?.specialization
                doctor.education_ary = otherDoctor?.resource?.qualifications?.toMutableList()
                listener?.setData(doctor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Disposing here stops a pending clinic request from updating views after the screen is
     * hidden. Coming back to the screen does not repeat the request.
     */
    override fun onStop() {
        super.onStop()
        disposableGetClinicList?.dispose()
        dismissLoader()
    }

}

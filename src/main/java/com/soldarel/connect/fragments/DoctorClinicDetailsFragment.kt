/*
 * Shows one clinic's details for a chosen doctor and child, and lets the user start booking its
 * morning or evening session. The arguments bundle is copied into fields in onViewCreated, and
 * onActivityCreated later renders those fields through setUpDataWithView, which fills the header
 * and then runs the morning and evening set-up in turn. Rendering therefore needs both the
 * inflated binding and the copied arguments to exist first. Each book-now tap forwards the stored
 * fields and a schedule label to AppointmentTimeSlotActivity.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.activity.AppointmentTimeSlotActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentDoctorClinicDetailsBinding
import com.soldarel.connect.model.appointment.ConsultationTime
import com.soldarel.connect.model.appointment.DoctorCurrentStatus
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils

class DoctorClinicDetailsFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; outside that window it
     * is null.
     */
    private var _binding: FragmentDoctorClinicDetailsBinding? = null
    /**
     * Non-null accessor for the binding; reading it after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Not used for display; only forwarded to the time-slot screen, and 0 when no value was
     * passed.
     */
    private var clinicServiceId: Int = 0
    /**
     * Caches the text from getClinicWorkingDays with the false flag; an empty result hides the
     * morning working-days row.
     */
    private var workingDaysMorning: String = ""
    private var workingDaysEvening: String = ""
    /**
     * Starts as an empty object, so the rendering code never has to null-check the clinic, doctor
     * or child itself.
     */
    private var clinic: GetClinicListResponse = GetClinicListResponse()
    private var doctor: ChildDoctor = ChildDoctor()
    private var children: Children = Children()
    private var selectedDate: String = ""
    private var bookingType: String = ""
    private var serviceFee: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key or a missing arguments bundle leaves an empty object rather than null.
        clinic = arguments?.getParcelable("clinic") ?: GetClinicListResponse()
        doctor = arguments?.getParcelable("child_doctor") ?: ChildDoctor()
        children = arguments?.getParcelable("selected_child") ?: Children()
        selectedDate = arguments?.getString("selected_date") ?: ""
        // Bundle.getInt already returns 0 for a missing key, so the fallback only matters when the
        // arguments bundle is null.
        clinicServiceId= arguments?.getInt("clinic_service_id") ?: 0
        bookingType= arguments?.getString("booking_type") ?: ""
        serviceFee= arguments?.getString("service_fee") ?: ""

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container.
        _binding = FragmentDoctorClinicDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no views are held after they are destroyed; later binding access
        // will throw.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the fields copied from the arguments are already set when
        // the views are filled.
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Falls back to the bundled drawable when the logo is null or an empty string.
        if (clinic.logo.isNullOrEmpty()) {
            Glide.with(this).load(R.drawable.logo).into(binding.imageViewClinicPic)
        } else {
            Glide.with(this).load(clinic.logo).into(binding.imageViewClinicPic)
        }
        binding.textViewClinicName.text = clinic.name
        binding.clinicLandline.text = clinic.landline
        binding.clinicMobile.text = clinic.mobile

        // Null consultation_time or current_status is replaced with an empty object before each
        // session set-up runs.
        clinicDataSetForMorning(clinic.consultation_time ?: ConsultationTime(), clinic.current_status ?: DoctorCurrentStatus())
        clinicDataSetForEvening(clinic.consultation_time ?: ConsultationTime(), clinic.current_status ?: DoctorCurrentStatus())

        binding.textViewBookNowMorningSlot.setOnClickListener {
            AppAndroidUtils.hideKeyboard(requireActivity())
            // With no network the tap does nothing visible; the keyboard is still hidden first.
            if (AppAndroidUtils.isNetWorkAvailable()) {
                openTimeSlotActivity("Morning")
            }
        }

        binding.textViewBookNowEveningSlot.setOnClickListener {
            AppAndroidUtils.hideKeyboard(requireActivity())
            if (AppAndroidUtils.isNetWorkAvailable()) {
                openTimeSlotActivity("Evening")
            }
        }
    }

    /**
     * Builds the time-slot intent from the stored fields, sending an empty string for any null
     * child or clinic id or name. The constant "service" and the false flag go through unchanged,
     * and selectedSchedule is the label chosen by the tapped button.
     */
    private fun openTimeSlotActivity( selectedSchedule : String) {
        try {
            startActivity(
                AppointmentTimeSlotActivity.getIntent(
                    requireActivity(),
                    doctor,
                    children.id ?: "",
                    children.name ?: "",
                    selectedDate,
                    clinic.id ?: "",
                    "service",
                    serviceFee,
                    selectedSchedule,
                    clinic.name ?: "",
                    false,
                    clinic,
                    clinicServiceId,bookingType
                )
            )
        } catch (e: Exception) {
            // A failure to build or start the intent is only logged, and the user stays on this
            // screen.
            e.printStackTrace()
        }
    }

    private fun clinicDataSetForMorning(
        consultationTime: ConsultationTime,
        currentStatus: DoctorCurrentStatus
    ) {
        try {
            // A null or true flag reads the morning times straight from the clinic. A false flag
            // reads them from the parameter, which setUpDataWithView built from the same
            // consultation_time.
            if (clinic.consultation_time?.is_active_morning != false) {
                binding.textViewMorningClinicTime.text =
                    AppAndroidUtils.getStartAndEndTime(
                        clinic.consultation_time?.morning_start_time,
                        clinic.consultation_time?.morning_end_time
                    )
            } else {
                binding.textViewMorningClinicTime.text =
                    AppAndroidUtils.getStartAndEndTime(
                        consultationTime.morning_start_time,
                        consultationTime.morning_end_time
                    )
            }
            // A null availability flag counts as available, so the book-now button shows and both
            // message lines stay hidden.
            if (clinic.current_status?.is_available_in_morning != false) {
                binding.textViewMorningClinicDetails.visibility = View.GONE
                binding.textViewMorningClinicDetails1.visibility = View.GONE
                binding.textViewBookNowMorningSlot.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout while it
                // cannot be tapped.
                binding.textViewBookNowMorningSlot.visibility = View.INVISIBLE
                val availabilityMessage = currentStatus.morning_availibility_msg ?: ""
                // Only the first sentence is split off; the rest goes to the second line
                val messageList = availabilityMessage.split(".", limit = 2)

                // With limit 2 the list holds one or two parts. "Doctor on leave. Back Monday"
                // gives "Doctor on leave" and " Back Monday", and the leading space is kept.
                // "Closed." gives "Closed" and an empty second part, so the second line is hidden.
                // Text with no period gives one part, which is shown whole on the first line.
                if (messageList.isEmpty()) {
                    binding.textViewMorningClinicDetails.visibility = View.GONE
                    binding.textViewMorningClinicDetails1.visibility = View.GONE
                } else if (messageList.size == 1) {
                    binding.textViewMorningClinicDetails.visibility = View.VISIBLE
                    binding.textViewMorningClinicDetails1.visibility = View.GONE
                    binding.textViewMorningClinicDetails.text = availabilityMessage

                } else {
                    binding.textViewMorningClinicDetails.visibility = View.VISIBLE
                    binding.textViewMorningClinicDetails.text = messageList[0]
                    if (messageList[1].isEmpty()){
                        binding.textViewMorningClinicDetails1.visibility = View.GONE
                    }else{
                        binding.textViewMorningClinicDetails1.visibility = View.VISIBLE
                        binding.textViewMorningClinicDetails1.text = messageList[1]
                    }
                }
            }
            // The next-time line shows only when the morning ETA is present and not empty.
            if (clinic.current_status?.morning_eta.isNullOrEmpty()) {
                binding.textViewMorningClinicNextTime.visibility = View.GONE
            } else {
                binding.textViewMorningClinicNextTime.visibility = View.VISIBLE
                val morningTotalAppointment = clinic.current_status?.morning_total_appointment
                val morningCompleteAppointment =
                    clinic.current_status?.morning_completed_appointment
                // With 12 total and 9 completed, diff is 3, and the text becomes the formatted ETA
                // followed by " (3 patients waiting)". A null count, or a diff of zero or less,
                // shows the ETA alone.
                val diff =
                    if (morningTotalAppointment != null && morningCompleteAppointment != null) morningTotalAppointment - morningCompleteAppointment else 0
                if (diff > 0) {
                    binding.textViewMorningClinicNextTime.text =
                        AppAndroidUtils.convertDateInToHHMMA(clinic.current_status?.morning_eta) + " ($diff patients waiting)"
                } else {
                    binding.textViewMorningClinicNextTime.text =
                        AppAndroidUtils.convertDateInToHHMMA(clinic.current_status?.morning_eta)
                }
            }

            // The morning layout shows only for an explicit true, and showing it also hides the
            // combined layout. False or null hides it.
            if (clinic.consultation_time?.is_active_morning != null) {
                if (clinic.consultation_time?.is_active_morning == true) {
                    binding.layoutMorningSlot.visibility = View.VISIBLE
                    binding.layoutBothSlot.visibility = View.GONE
                } else {
                    binding.layoutMorningSlot.visibility = View.GONE
                }
            } else {
                binding.layoutMorningSlot.visibility = View.GONE
            }
            // Only when both sessions are explicitly false are both session layouts hidden and the
            // combined layout shown. If either flag is null, the combined layout keeps whatever
            // state it already had.
            if (clinic.consultation_time?.is_active_morning != null && clinic.consultation_time?.is_active_morning == false && clinic.consultation_time?.is_active_evening != null && clinic.consultation_time?.is_active_evening == false
            ) {
                binding.layoutMorningSlot.visibility = View.GONE
                binding.layoutEveningSlot.visibility = View.GONE
                binding.layoutBothSlot.visibility = View.VISIBLE
            }
            // The false flag selects the morning working days; the evening set-up passes true for
            // the same list.
            workingDaysMorning = AppAndroidUtils.getClinicWorkingDays(clinic.clinic_working_day ?: arrayListOf(),false)
            if (workingDaysMorning.isEmpty()) {
                binding.llWorkingDaysSlotMorning.visibility = View.GONE
            } else {
                binding.textViewWorkingDaysMorning.text = workingDaysMorning
                binding.llWorkingDaysSlotMorning.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            // Any exception stops the rest of the morning set-up, and views already set keep their
            // new values; the failure is only logged.
            e.printStackTrace()
        }
    }

    private fun clinicDataSetForEvening(
        consultationTime: ConsultationTime,
        currentStatus: DoctorCurrentStatus
    ) {
        try {
            // Same rule as the morning time: null or true reads the clinic's evening times, and
            // false reads them from the parameter.
            if (clinic.consultation_time?.is_active_evening != false) {
                binding.textViewEveningClinicTime.text =
                    AppAndroidUtils.getStartAndEndTime(
                        clinic.consultation_time?.evening_start_time,
                        clinic.consultation_time?.evening_end_time
                    )
            } else {
                binding.textViewEveningClinicTime.text =
                    AppAndroidUtils.getStartAndEndTime(
                        consultationTime.evening_start_time,
                        consultationTime.evening_end_time
                    )
            }
            // A null evening flag counts as available; otherwise the button is kept in place but
            // invisible, and the evening message is split the same way as the morning one.
            if (clinic.current_status?.is_available_in_evening != false) {
                binding.textViewEveningClinicDetails.visibility = View.GONE
                binding.textViewEveningClinicDetails1.visibility = View.GONE
                binding.textViewBookNowEveningSlot.visibility = View.VISIBLE
            } else {
                binding.textViewBookNowEveningSlot.visibility = View.INVISIBLE
                val availabilityMessage = currentStatus.evening_availibility_msg ?: ""
                // Only the first sentence is split off; the rest goes to the second line
                val messageList = availabilityMessage.split(".", limit = 2)

                // The same one-or-two-part split as the morning message drives which evening lines
                // are shown.
                if (messageList.isEmpty()) {
                    binding.textViewEveningClinicDetails.visibility = View.GONE
                    binding.textViewEveningClinicDetails1.visibility = View.GONE
                } else if (messageList.size == 1) {
                    binding.textViewEveningClinicDetails.visibility = View.VISIBLE
                    binding.textViewEveningClinicDetails1.visibility = View.GONE
                    binding.textViewEveningClinicDetails.text = availabilityMessage

                } else {
                    binding.textViewEveningClinicDetails.visibility = View.VISIBLE
                    binding.textViewEveningClinicDetails.text = messageList[0]
                    if (messageList[1].isEmpty()){
                        binding.textViewEveningClinicDetails1.visibility = View.GONE
                    }else{
                        binding.textViewEveningClinicDetails1.visibility = View.VISIBLE
                        binding.textViewEveningClinicDetails1.text = messageList[1]
                    }
                }
            }
            // Same ETA rule as the morning session, using the evening counts and ETA.
            if (clinic.current_status?.evening_eta.isNullOrEmpty()) {
                binding.textViewEveningClinicNextTime.visibility = View.GONE
            } else {
                binding.textViewEveningClinicNextTime.visibility = View.VISIBLE
                val eveningTotalAppointment = clinic.current_status?.evening_total_appointment
                val eveningCompleteAppointment =
                    clinic.current_status?.evening_completed_appointment
                // For example, 5 total and 5 completed gives 0, so only the formatted evening ETA
                // is shown.
                val diff =
                    if (eveningTotalAppointment != null && eveningCompleteAppointment != null) eveningTotalAppointment - eveningCompleteAppointment else 0
                if (diff > 0) {
                    binding.textViewEveningClinicNextTime.text =
                        AppAndroidUtils.convertDateInToHHMMA(clinic.current_status?.evening_eta) + " ($diff patients waiting)"
                } else {
                    binding.textViewEveningClinicNextTime.text =
                        AppAndroidUtils.convertDateInToHHMMA(clinic.current_status?.evening_eta)
                }
            }
            // Showing the evening layout for an explicit true also hides the combined layout; the
            // both-inactive case is handled in the morning set-up.
            if (clinic.consultation_time?.is_active_evening != null) {

                if (clinic.consultation_time?.is_active_evening == true) {
                    binding.layoutEveningSlot.visibility = View.VISIBLE
                    binding.layoutBothSlot.visibility = View.GONE
                } else {
                    binding.layoutEveningSlot.visibility = View.GONE
                }
            } else {
                binding.layoutEveningSlot.visibility = View.GONE
            }



            // The true flag selects the evening working days; an empty string hides the evening
            // row.
            workingDaysEvening = AppAndroidUtils.getClinicWorkingDays(clinic.clinic_working_day ?: arrayListOf(),true)
            if (workingDaysEvening.isEmpty()) {
                binding.llWorkingDaysSlotEvening.visibility = View.GONE
            } else {
                binding.textViewWorkingDaysEvening.text = workingDaysEvening
                binding.llWorkingDaysSlotEvening.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            // As in the morning set-up, a failure leaves the later evening views unchanged and is
            // only logged.
            e.printStackTrace()
        }
    }

}

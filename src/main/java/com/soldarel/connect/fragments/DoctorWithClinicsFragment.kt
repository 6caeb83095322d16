/*
 * Reads a clinic, the doctor, the selected child, the date and the clinic's other doctors from its
 * arguments in onViewCreated. It then fills the screen in one pass through setUpDataWithView,
 * which calls setAvailabilityMessages and setConsultations. Each booking row launches its own
 * activity with the same doctor, child, clinic and date. The video and tele fees come from getFee.
 * The unread badge is filled by an asynchronous callback that checks the binding is still alive,
 * and taps on the other-doctors list come back by position through onListItemClick.
 */
package com.soldarel.connect.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.activity.AppointmentTimeSlotActivity
import com.soldarel.connect.activity.BookAnAppointmentActivity
import com.soldarel.connect.activity.BuyOnlineConsultationActivity
import com.soldarel.connect.activity.ClinicProfileActivity
import com.soldarel.connect.adapters.ClinicDoctorsListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.chat.utils.chat.ChatInitHelper
import com.soldarel.connect.databinding.FragmentDoctorWithClinicsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.appointment.OtherDoctor
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.OpenChatWithDoctor

/**
 * One clinic of the doctor on the chosen date: book a visit, a video or a tele consultation, call
 * the clinic, ask the doctor a query, or switch to another doctor of the clinic. A doctor switch
 * goes to the host, which implements SimpleCallbackListener<ChildDoctor>.
 */
class DoctorWithClinicsFragment : BaseFragment(), OnListItemClickListener<Int> {

    private var _binding: FragmentDoctorWithClinicsBinding? = null
    private val binding get() = _binding!!
    /**
     * Defaults keep these non-null before the arguments are read and when an argument is absent.
     */
    private var clinic = GetClinicListResponse()
    private var doctor = ChildDoctor()
    private var children = Children()
    /**
     * Empty when the argument is absent; passed unchanged to every booking activity.
     */
    private var selectedDate = ""
    private var otherDoctors: List<OtherDoctor> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDoctorWithClinicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument falls back to an empty model or string, so a missing key yields blank
        // content instead of a crash.
        clinic = arguments?.getParcelable("clinic") ?: GetClinicListResponse()
        doctor = arguments?.getParcelable("child_doctor") ?: ChildDoctor()
        children = arguments?.getParcelable("selected_child") ?: Children()
        selectedDate = arguments?.getString("selected_date") ?: ""
        // Only the doctors active in this clinic are listed; taps index this filtered list.
        otherDoctors = arguments?.getParcelableArrayList<OtherDoctor>("MODEL_LIST")
            ?.filter { it.is_active == true } ?: ArrayList()
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        if (clinic.logo.isNullOrEmpty())
            // A null or empty logo falls back to the app's own logo drawable.
            Glide.with(this).load(R.drawable.logo).into(binding.imageViewClinicPic)
        else
            Glide.with(this).load(clinic.logo).into(binding.imageViewClinicPic)
        binding.textViewClinicName.text = clinic.name
        binding.clinicLayout.setOnClickListener {
            startActivity(ClinicProfileActivity.getIntent(requireActivity(), clinic, doctor))
            AppAndroidUtils.startFwdAnimation(activity)
        }

        // A null result from getClinicAddress becomes an empty string, which hides the location
        // row.
        val address = AppAndroidUtils.getClinicAddress(clinic)?.toString() ?: ""
        if (address.isEmpty()) {
            binding.rlLocation.visibility = View.GONE
        } else {
            binding.rlLocation.visibility = View.VISIBLE
            binding.textViewLocation.text = address
            binding.rlLocation.setOnClickListener { openMap(address) }
        }

        setAvailabilityMessages()
        setConsultations()

        // Mobile takes priority over landline. With mobile empty and landline set, the landline is
        // used; with both empty, the call row is hidden.
        val clinicNumber = if (!clinic.mobile.isNullOrEmpty()) clinic.mobile else clinic.landline
        if (clinicNumber.isNullOrEmpty()) {
            binding.textViewBookEmergencyCall.visibility = View.GONE
        } else {
            binding.textViewBookEmergencyCall.visibility = View.VISIBLE
            binding.textViewBookEmergencyCall.setOnClickListener {
                (activity as? BaseActivity)?.openDialPad(clinicNumber)
            }
        }

        // Hidden first, so the badge shows only when the callback finds a positive count.
        binding.tvUnreadCount.visibility = View.GONE
        ChatInitHelper.getPatientUnreadNotificationCount(listOf(children), doctor) { unreadCount ->
            val binding = _binding ?: return@getPatientUnreadNotificationCount
            // Only the pair whose first item is this child's id and whose count is above zero is
            // shown. For example, (childId, 3) shows 3, while (childId, 0) leaves the badge
            // hidden.
            unreadCount.firstOrNull { it.first == children.id && it.second > 0 }?.let {
                binding.tvUnreadCount.text = it.second.toString()
                binding.tvUnreadCount.visibility = View.VISIBLE
            }
        }
        binding.flAskQuery.setOnClickListener {
            // Without a BaseActivity host the tap does nothing, because both the loader and the
            // chat opener need it.
            val host = activity as? BaseActivity ?: return@setOnClickListener
            // Hidden on tap and not set again on this screen until setUpDataWithView runs again.
            binding.tvUnreadCount.visibility = View.GONE
            // The loader is dismissed by the host's onDataReceived once the chat has connected or
            // failed.
            host.showLoader()
            OpenChatWithDoctor().openMessageActivity(host, host, doctor, children)
        }

        if (otherDoctors.isEmpty()) {
            binding.layoutOtherDoctors.visibility = View.GONE
        } else {
            binding.layoutOtherDoctors.visibility = View.VISIBLE
            // A horizontal list. The adapter gets this fragment as its click listener, so taps
            // arrive at onListItemClick.
            binding.recyclerViewDoctors.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerViewDoctors.adapter =
                ClinicDoctorsListAdapter(otherDoctors, requireActivity(), this)
        }
    }

    /** Shows why the doctor is not available in a session, one line per session. */
    private fun setAvailabilityMessages() {
        val status = clinic.current_status
        // A message is taken only when its flag is explicitly false. A null status or null flag
        // shows nothing for that session.
        val morningMessage =
            if (status?.is_available_in_morning == false) status.morning_availibility_msg else null
        val eveningMessage =
            if (status?.is_available_in_evening == false) status.evening_availibility_msg else null
        if (morningMessage.isNullOrEmpty()) {
            binding.textViewInstruction.visibility = View.GONE
        } else {
            binding.textViewInstruction.visibility = View.VISIBLE
            binding.textViewInstruction.text = morningMessage
        }
        if (eveningMessage.isNullOrEmpty()) {
            binding.textViewInstruction1.visibility = View.GONE
        } else {
            binding.textViewInstruction1.visibility = View.VISIBLE
            binding.textViewInstruction1.text = eveningMessage
        }
    }

    /**
     * A clinic visit is always offered. Video and tele consultations are offered only when a fee
     * is set, the clinic's current fee taking precedence over the doctor's.
     */
    private fun setConsultations() {
        // The pay-before amount shows only when it is above zero and pay_now is true. For example,
        // 200 with pay_now false hides the amount, but the visit row still books.
        val payBefore = clinic.current_status?.minimum_amt_to_pay_before_appt ?: 0f
        if (payBefore > 0 && clinic.current_status?.pay_now == true) {
            binding.textViewBookAppointmentAmount.visibility = View.VISIBLE
            binding.textViewBookAppointmentAmount.text = "INR ${AppCommonUtils.roundAndRemoveDecimal(payBefore)}/-"
        } else {
            binding.textViewBookAppointmentAmount.visibility = View.GONE
        }
        binding.rlBookAnAppointment.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            startActivity(
                BookAnAppointmentActivity.getIntent(requireActivity(), doctor, children, clinic, selectedDate)
            )
            AppAndroidUtils.startFwdAnimation(activity)
        }

        // For example, a clinic fee of 0 and a doctor fee of 500 gives 500 and shows the row. Both
        // null gives 0, which hides it.
        val videoFee = getFee(clinic.current_status?.video_consultation_fee, clinic.doctor_info?.video_consultation_fee)
        if (videoFee > 0) {
            binding.rlVideoConsult.visibility = View.VISIBLE
            binding.textViewVideoConsultationAmount.text = "INR $videoFee/-"
            binding.rlVideoConsult.setOnClickListener {
                // With no network the tap is ignored here; the tele row makes no such check.
                if (!AppAndroidUtils.isNetWorkAvailable()) return@setOnClickListener
                // Null child and clinic ids and names go over as empty strings, and the fee is
                // passed as text.
                startActivity(
                    AppointmentTimeSlotActivity.getIntent(
                        requireActivity(), doctor, children.id ?: "", children.name ?: "",
                        selectedDate, clinic.id ?: "", "ONLINE", videoFee.toString(), "",
                        clinic.name ?: "", false, clinic, 0, "Video-consultation"
                    )
                )
                AppAndroidUtils.startFwdAnimation(activity)
            }
        } else {
            binding.rlVideoConsult.visibility = View.GONE
        }

        val teleFee = getFee(clinic.current_status?.tele_consultation_fee, clinic.doctor_info?.tele_consultation_fee)
        if (teleFee > 0) {
            binding.rlTeleConsult.visibility = View.VISIBLE
            binding.textViewTeleConsultationAmount.text = "INR $teleFee/-"
            binding.rlTeleConsult.setOnClickListener {
                // Unlike the video row, the child id and name are passed as they are and may be
                // null.
                startActivity(
                    BuyOnlineConsultationActivity.getIntent(
                        requireActivity(), clinic, doctor, children.id, children.name,
                        "Tele-consultation", selectedDate
                    )
                )
                AppAndroidUtils.startFwdAnimation(activity)
            }
        } else {
            binding.rlTeleConsult.visibility = View.GONE
        }
    }

    private fun getFee(clinicFee: Long?, doctorFee: Long?): Long {
        // A null, zero or negative clinic fee falls through to the doctor's fee, and a null doctor
        // fee becomes 0.
        return if ((clinicFee ?: 0L) > 0) clinicFee ?: 0L else doctorFee ?: 0L
    }

    private fun openMap(address: String) {
        try {
            // The address is URI-encoded into the q parameter so spaces and commas survive. With
            // no app to handle the geo intent, the exception is caught and logged, and the tap
            // does nothing visible.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** Another doctor of this clinic was tapped: the host reloads the screen for that doctor. */
    override fun onListItemClick(item: Int) {
        // item is a position in the filtered list of active doctors; an out-of-range position is
        // ignored.
        val other = otherDoctors.getOrNull(item) ?: return
        val selectedDoctor = ChildDoctor()
        // Copies only the fields the other-doctor model carries. A missing resource leaves
        // doctor_id empty and specialization and education null.
        selectedDoctor.doctor_id = other.resource?.id ?: ""
        selectedDoctor.doctor_name = other.name
        selectedDoctor.doctor_gender = other.gender
        selectedDoctor.doctor_profile_img = other.profile_image
        selectedDoctor.specialization = other.resource?.specialization
        selectedDoctor.education_ary = other.resource?.qualifications?.toMutableList()
        @Suppress("UNCHECKED_CAST")
        (activity as? SimpleCallbackListener<ChildDoctor>)?.setData(selectedDoctor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the views can be collected while the fragment stays alive; the unread
        // callback checks for this null.
        _binding = null
    }
}

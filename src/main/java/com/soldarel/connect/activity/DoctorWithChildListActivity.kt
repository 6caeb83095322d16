/*
 * Lets the user pick a family member for an appointment with a doctor. getIntent packs the doctor,
 * the members and the booking details into extras, and setUpDataWithView reads them back under the
 * same keys, fills the doctor card and lists the members. A tap on a row passes the chosen member
 * and the unchanged booking details to getDoctorClinicList. Missing extras fall back to empty
 * values, zero or false, so the screen still opens without them.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DoctorWithChildListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.chat.utils.chat.ChatInitHelper
import com.soldarel.connect.databinding.ActivityDoctorWithChildListBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DoctorDetailsUtils

/**
 * Asks which family member an appointment with the given doctor is for, then goes on to the
 * doctor's clinics for that member. Service bookings carry their type, fee and service through.
 */
class DoctorWithChildListActivity : BaseActivity(), OnListItemClickListener<Int> {

    private lateinit var binding: ActivityDoctorWithChildListBinding
    private var doctor = ChildDoctor()
    private var childrenList: ArrayList<Children> = ArrayList()
    private var bookingType = ""
    private var fee = ""
    private var clinicServiceId = 0
    private var isFromServiceListDetail = false
    private var clinicId: Int? = 0
    private var serviceName: String? = null

    companion object {
        /**
         * Each key here must match the one read in setUpDataWithView. The defaults describe a
         * plain appointment that does not come from a service list.
         */
        fun getIntent(
            activity: Activity?,
            doctor: ChildDoctor?,
            childrenList: ArrayList<Children>,
            bookingType: String = "",
            fee: String = "",
            clinicServiceId: Int = 0,
            isFromServiceListDetail: Boolean = false,
            clinicId: Int? = 0,
            serviceName: String? = null
        ): Intent {
            return Intent(activity, DoctorWithChildListActivity::class.java).apply {
                putExtra("child_doctor", doctor)
                putParcelableArrayListExtra("MODEL_LIST", childrenList)
                putExtra("booking_type", bookingType)
                putExtra("service_fee", fee)
                putExtra("clinic_service_id", clinicServiceId)
                putExtra("is_from_service", isFromServiceListDetail)
                putExtra("clinic_id", clinicId)
                putExtra("service_name", serviceName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorWithChildListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.buttonBack, getString(R.string.book_appointment))
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        startFwdAnimation(this)
        // A missing doctor gives an empty ChildDoctor, so later reads of its fields need no null
        // check on doctor itself.
        doctor = intent?.getParcelableExtra("child_doctor") ?: ChildDoctor()
        childrenList = intent?.getParcelableArrayListExtra("MODEL_LIST") ?: ArrayList()
        bookingType = intent?.getStringExtra("booking_type") ?: ""
        fee = intent?.getStringExtra("service_fee") ?: ""
        clinicServiceId = intent?.getIntExtra("clinic_service_id", 0) ?: 0
        isFromServiceListDetail = intent?.getBooleanExtra("is_from_service", false) ?: false
        // This is read with extras.get rather than getIntExtra, so an absent or non-Int value
        // gives null instead of 0.
        clinicId = intent?.extras?.get("clinic_id") as? Int
        serviceName = intent?.getStringExtra("service_name")

        setDoctorCardData()
        binding.label.text = getString(R.string.select_a_family_member)
        // The adapter reports clicks to this activity by row index, and onListItemClick uses that
        // index to look up childrenList.
        val adapter = DoctorWithChildListAdapter(childrenList, this)
        binding.recyclerViewChildrenList.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewChildrenList.adapter = adapter
        // Each member's unread chat count with this doctor shows on its row.
        ChatInitHelper.getPatientUnreadNotificationCount(childrenList, doctor) { unreadCount ->
            adapter.updateNotificationCount(unreadCount)
        }
    }

    private fun setDoctorCardData() {
        // Case is ignored, so "Male" also matches. Any other value, including null, counts as not
        // male.
        val isMale = doctor.doctor_gender.equals("male", true)
        loadDoctorImageGenderWise(doctor.doctor_profile_img, binding.doctorLayout.imageViewDocPic, isMale)
        binding.doctorLayout.textViewDoctorName.text =
            AppAndroidUtils.getDoctorNameWithDr(doctor.doctor_name, doctor.specialization)
        // Null doctor fields are passed on as empty strings.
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
            ContextCompat.getColor(this, android.R.color.white)
        )
    }

    override fun onListItemClick(item: Int) {
        // item is a position in childrenList. The adapter was built from this same list, so its
        // rows keep the list's order. A missing service name goes on as "Service".
        getDoctorClinicList(
            doctor,
            childrenList[item],
            bookingType,
            fee,
            clinicServiceId,
            isFromServiceListDetail,
            clinicId,
            serviceName ?: "Service"
        )
    }

    override fun onBackPressed() {
        // The back animation runs after super has started finishing the activity.
        super.onBackPressed()
        AppAndroidUtils.startBackAnimation(this)
    }
}

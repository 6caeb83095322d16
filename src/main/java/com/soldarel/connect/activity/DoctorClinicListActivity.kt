/*
 * Shows a doctor's card and a list of that doctor's clinics, both taken from the launching Intent,
 * and sends a clinic tap on to the next booking screen. getIntent packs the doctor, child, clinic
 * list and service-booking extras. onCreate unpacks them in setUpDataWithView, fills the card and
 * the list adapter, and asks for camera and audio permissions up front. Each tap then passes
 * through onListItemClick, which checks camera, audio-settings and record-audio permissions in
 * that order and stops at the first one missing, so openClinicDetails runs only when all three are
 * held. The service flag decides whether the tap goes straight to booking or to the
 * doctor-with-clinics screen.
 */
package com.soldarel.connect.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DoctorClinicListAdapter
import com.soldarel.connect.adapters.OnItemClickListener
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityClinicListBinding
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.AppPermissionUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the list's click listener and as the EasyPermissions callback target, so both taps and
 * permission results come back to this activity.
 */
class DoctorClinicListActivity : BaseActivity(), OnItemClickListener, EasyPermissions.PermissionCallbacks {

    companion object {
        const val ARG_DOCTOR = "ARG_DOCTOR"
        const val ARG_CHILD = "ARG_CHILD"

        /**
         * The default arguments describe a plain clinic pick with no service attached.
         * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the
         * activities above it are finished and it is brought forward rather than stacked a second
         * time.
         */
        fun getIntent(
            activity: Activity?,
            doctor: ChildDoctor?,
            children: Children?,
            clinicList: ArrayList<GetClinicListResponse>?,
            bookingType: String = "",
            serviceFee: String = "",
            clinicServiceId: Int = 0,
            isFromServices: Boolean = false
        ): Intent {
            val intent = Intent(activity, DoctorClinicListActivity::class.java)
            intent.putExtra(ARG_DOCTOR, doctor)
            intent.putExtra(ARG_CHILD, children)
            intent.putExtra("MODEL_LIST", clinicList)
            intent.putExtra("booking_type", bookingType)
            intent.putExtra("service_fee", serviceFee)
            intent.putExtra("clinic_service_id", clinicServiceId)
            intent.putExtra("is_from_service", isFromServices)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    /**
     * Index of the last tapped clinic, which openClinicDetails forwards along with the full list.
     * It is set before the permission checks, so a tap that only triggers a permission request
     * still records its position.
     */
    private var mPosition = 0
    private lateinit var binding: ActivityClinicListBinding
    /**
     * Starts as an empty object so the card code never sees null; setUpDataWithView replaces it
     * from the extras.
     */
    private var doctor = ChildDoctor()
    private var children = Children()
    /**
     * Nullable because getParcelableArrayListExtra returns null when the extra is absent;
     * updateClinicList then substitutes an empty list.
     */
    private var clinicList: ArrayList<GetClinicListResponse>? = ArrayList()
    private var bookingType = ""
    private var serviceFee = ""
    private var clinicServiceId = 0
    private var isFromServices = false

    /**
     * Asks for all three call permissions when the screen opens, with request code 1; the answer
     * arrives in onRequestPermissionsResult.
     */
    private fun checkUserPermission() {
        try {
            ActivityCompat.requestPermissions(
                this@DoctorClinicListActivity,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                ),
                1
            )
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before setUpDataWithView and
        // setUpViewListener touch its views.
        binding = ActivityClinicListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbar, getString(R.string.select_clinic))
        setUpDataWithView()
        setUpViewListener()
    }

    fun setUpDataWithView() {
        startFwdAnimation(this)
        doctor = intent?.getParcelableExtra(ARG_DOCTOR) ?: ChildDoctor()
        children = intent?.getParcelableExtra(ARG_CHILD) ?: Children()
        clinicList = intent.getParcelableArrayListExtra("MODEL_LIST")
        isFromServices = intent?.extras?.getBoolean("is_from_service") ?: false
        // The service fields are read only in service mode, so for a plain pick they keep "" and 0
        // and those defaults are what gets forwarded.
        if (isFromServices) {
            bookingType = intent?.extras?.getString("booking_type") ?: ""
            serviceFee = intent?.extras?.getString("service_fee") ?: ""
            clinicServiceId = intent?.extras?.getInt("clinic_service_id") ?: 0
        }
        // This is only an early request; onListItemClick checks each permission again on every
        // tap.
        checkUserPermission()
        binding.apply {
            tvClinicInfo.visibility = View.GONE
            tvClinicInfoHeadlines.visibility = View.GONE
            textViewClinicNote.visibility = View.GONE
            textViewClinicNote.visibility = View.GONE
        }
        updateDoctorCard()
        updateClinicList()
    }

    private fun updateDoctorCard() {
        binding.doctorLayout.apply {
            textViewDoctorName.text = AppAndroidUtils.getDoctorNameWithDr(doctor.doctor_name, doctor.specialization)
            // Null doctor fields are turned into "" before they are passed to the helper.
            textViewDocType.text = DoctorDetailsUtils.getSpecialization(doctor.doctor_id ?: "", doctor.doctor_name ?: "", doctor.specialization ?: "")
            textViewDocDegree.text = DoctorDetailsUtils.getDegree(doctor.doctor_name  ?: "", AppAndroidUtils.convertStringArrayListToCommaSeparatedString(doctor.education_ary))
            // The gender test ignores case, so "Male" and "MALE" both pass true; any other value,
            // including null, passes false.
            loadDoctorImageGenderWise(doctor.doctor_profile_img, imageViewDocPic, doctor.doctor_gender.equals("male", true))
            imageViewDocPic.setBackgroundColor(ContextCompat.getColor(this@DoctorClinicListActivity, android.R.color.white))
        }
    }

    private fun updateClinicList() {
        // Passes this activity as the listener, so taps land in onListItemClick.
        val doctorClinicsAdapter = DoctorClinicListAdapter(clinicList ?: ArrayList(), this)
        binding.recyclerViewClinicList.adapter = doctorClinicsAdapter
    }

    private fun setUpViewListener() {
        // Opens the profile with a new empty Children rather than the child this screen received.
        binding.doctorLayout.parent.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this@DoctorClinicListActivity)
            startActivity(
                DoctorProfileActivity.getIntent(
                    this,
                    doctor,
                    Children()
                ))
            AppAndroidUtils.startFwdAnimation(this)
        }
    }

    /**
     * Worked case: camera is held but audio settings are not, so requestModifyAudioPermission runs
     * and the method returns. Because onPermissionsGranted is empty, the tap is not replayed after
     * the grant, and the user has to tap again.
     */
    override fun onListItemClick(item: GetClinicListResponse, position: Int) {
        mPosition = position
        if (!AppPermissionUtils.hasCameraPermission(this)) {
            requestCameraPermission()
            return
        }
        if (!AppPermissionUtils.hasModifyAudioPermission(this)) {
            requestModifyAudioPermission()
            return
        }
        if (!AppPermissionUtils.hasRecordAudioPermission(this)) {
            requestAudioPermission()
            return
        }
        openClinicDetails(item)
    }

    private fun openClinicDetails(item: GetClinicListResponse) {
        AppAndroidUtils.hideKeyboard(this@DoctorClinicListActivity)
        val date = AppDateTimeUtils.getCurrentMMMDDYYYYDate()
        // In service mode it goes straight to booking with today's date and the tapped item;
        // mPosition and clinicList are not used on this path.
        if (isFromServices) {
            startActivity(
                BookAnAppointmentActivity.getIntent(
                    this,
                    doctor,
                    children,
                    item,
                    date,
                    bookingType,
                    serviceFee,
                    clinicServiceId,
                    isFromServices
                )
            )
            AppAndroidUtils.startFwdAnimation(this)
            return
        }
        // Otherwise it forwards the whole list plus the tapped index, and the service fields carry
        // their defaults of "", "", 0 and false.
        startActivity(
            DoctorWithClinicListActivity.getIntent(
                this,
                doctor,
                children,
                mPosition,
                clinicList,
                bookingType,
                serviceFee,
                clinicServiceId,
                isFromServices
            )
        )
        AppAndroidUtils.startFwdAnimation(this)
    }

    /**
     * All three request methods share AppConstants.REQUEST_CODE_PERMISSION, so the result
     * callbacks cannot tell which permission was asked for.
     */
    private fun requestCameraPermission() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.call_camera_permission),
            AppConstants.REQUEST_CODE_PERMISSION, AppPermissionUtils.getCameraPermissions()
        )
    }

    private fun requestModifyAudioPermission() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.call_audio_permission),
            AppConstants.REQUEST_CODE_PERMISSION, AppPermissionUtils.getModifyAudioPermissions()
        )
    }

    private fun requestAudioPermission() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.call_audio_permission),
            AppConstants.REQUEST_CODE_PERMISSION, AppPermissionUtils.getRecordAudioPermissions()
        )
    }

    /**
     * Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The app settings dialog is shown only when a permission has been permanently refused;
        // after a plain denial nothing happens, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Left empty, so a grant does not reopen the clinic that was tapped.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
}

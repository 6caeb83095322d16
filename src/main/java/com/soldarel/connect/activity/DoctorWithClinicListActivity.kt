/*
 * Shows a booking screen for one doctor: a doctor card, a date header and a swipeable pager with
 * one DoctorWithClinicsFragment per clinic. The first clinic list comes from the launching Intent.
 * Picking another date refetches that doctor's clinics on an IO thread and rebuilds the pager on
 * the main thread. The selected page index and clinic name live in companion fields shared by
 * every instance, so a rebuilt pager or a relaunched activity can reopen the same clinic. When
 * setData delivers another doctor, today's clinics for that doctor are fetched; if any come back,
 * this activity finishes and relaunches itself with the new doctor and list.
 */
package com.soldarel.connect.activity

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DoctorPagerAdapter
import com.soldarel.connect.animation.ZoomOutPageTransformer
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityDoctorClinicDetailsBinding
import com.soldarel.connect.fragments.DoctorWithClinicsFragment
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import com.soldarel.connect.util.NetworkUtilities
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * Receives replacement doctors through SimpleCallbackListener.setData. Its fields hold the launch
 * extras and the most recently fetched clinic list.
 */
class DoctorWithClinicListActivity : BaseActivity(), SimpleCallbackListener<ChildDoctor> {

    private var doctor: ChildDoctor = ChildDoctor()
    private var children: Children = Children()
    private lateinit var binding: ActivityDoctorClinicDetailsBinding
    /**
     * Both requests store their subscription here, so onStop disposes whichever one was started
     * last.
     */
    private var disposableGetClinicList: Disposable? = null
    /**
     * Day-first, dash-separated date from getDateWithDashSeparator; each request converts it with
     * getUTCDateFromyyyyMMdd.
     */
    private var selectedDate = ""
    /**
     * Replaced after every successful fetch, so onPageSelected maps a page index onto the list
     * that is currently shown.
     */
    private var clinicList: ArrayList<GetClinicListResponse>? = ArrayList()
    private var bookingType = ""
    private var serviceFee = ""
    private var clinicServiceId = 0
    private var isFromServices = false
    /**
     * Set just before the relaunch for a new doctor, so this instance's onDestroy leaves the
     * static selection for the new instance.
     */
    private var isReplaced = false

    companion object {
        /**
         * Static, so the selected page and clinic name outlive a reload of this activity.
         * onDestroy resets both to 0 and "", unless a new instance has replaced this one.
         */
        var position: Int = 0
        var currentClinic: String? = ""
        const val ARG_CHILD = "ARG_CHILD"
        const val ARG_DOCTOR = "ARG_DOCTOR"

        /**
         * Packs all launch data under the keys that setUpDataWithView reads back. With
         * FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task has the activities above it
         * cleared rather than being stacked again.
         */
        fun getIntent(
            activity: Activity?,
            doctor: ChildDoctor?,
            children: Children?,
            position: Int?,
            clinicList: ArrayList<GetClinicListResponse>?,
            bookingType: String = "",
            serviceFee: String = "",
            clinicServiceId: Int = 0,
            isFromServices: Boolean = false
        ): Intent {
            val intent = Intent(activity, DoctorWithClinicListActivity::class.java)
            intent.putExtra(ARG_DOCTOR, doctor)
            intent.putExtra(ARG_CHILD, children)
            intent.putExtra("position", position)
            intent.putExtra("MODEL_LIST", clinicList)
            intent.putExtra("booking_type", bookingType)
            intent.putExtra("service_fee", serviceFee)
            intent.putExtra("clinic_service_id", clinicServiceId)
            intent.putExtra("is_from_service", isFromServices)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    private fun checkUserPermission() {
        try {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 1
            )

        } catch (e: Exception) {
            e.toString()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorClinicDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbar, getString(R.string.book_appointment))
        setUpDataWithView()
    }

    fun setUpDataWithView() {
        startFwdAnimation(this)
        // Missing extras fall back to empty models rather than null, so later field reads need no
        // null check on the objects themselves.
        doctor = intent?.getParcelableExtra(ARG_DOCTOR) ?: ChildDoctor()
        children = intent?.getParcelableExtra(ARG_CHILD) ?: Children()
        // Overwrites the static position with the launch value. A remembered currentClinic name
        // can still move it later in updateClinicList.
        position = intent?.getIntExtra("position", 0) ?: 0
        clinicList =
            intent.getParcelableArrayListExtra<GetClinicListResponse>("MODEL_LIST")
        isFromServices = intent?.extras?.getBoolean("is_from_service") ?: false
        // The booking extras are read only for launches from services. Otherwise they stay empty
        // or 0, and a relaunch passes them on unchanged.
        if (isFromServices) {
            bookingType = intent?.extras?.getString("booking_type") ?: ""
            serviceFee = intent?.extras?.getString("service_fee") ?: ""
            clinicServiceId = intent?.extras?.getInt("clinic_service_id") ?: 0
        }

        val c = Calendar.getInstance()
        // The click lambda captures these vars and updates them on each pick, so the dialog
        // reopens on the last chosen date rather than on today.
        var mYear = c.get(Calendar.YEAR)
        var mMonth = c.get(Calendar.MONTH)
        var mDay = c.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, hence the +1. For 5 March, MONTH is 2 and 3 is passed.
        selectedDate =
            AppAndroidUtils.getDateWithDashSeparator(
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH) + 1,
                c.get(Calendar.YEAR)
            )

        // The header shows the date in a different format, and setHeaderDateAndCallApi compares
        // its text against the newly picked date.
        val currentDate = AppAndroidUtils.getDateMMMddYYYYformat(selectedDate)
        binding.textViewAppointmentDate.text = currentDate

        binding.textViewAppointmentDate.setOnClickListener {
            // DatePicker also reports zero-based months, so the listener adds 1 before formatting.
            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, monthOfYear, dayOfMonth ->
                    setHeaderDateAndCallApi(dayOfMonth, monthOfYear + 1, year)
                    mYear = year
                    mMonth = monthOfYear
                    mDay = dayOfMonth
                }, mYear, mMonth, mDay
            )
            // Today is the earliest selectable day, so past dates cannot be picked.
            datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()


        }
        binding.doctorLayout.parent.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            startActivity(DoctorProfileActivity.getIntent(this, doctor, children))
            AppAndroidUtils.startFwdAnimation(this)
        }
        checkUserPermission()
        // The first render uses the intent's list without a network call. The header shows today,
        // but nothing is fetched until the date changes.
        setClinicResponseToView(clinicList)
        setDoctorCardData(doctor)
    }

    private fun setDoctorCardData(doctor: ChildDoctor) {
        val image = doctor.doctor_profile_img
        val imageView = binding.doctorLayout.imageViewDocPic
        // The comparison ignores case; any other value, including null, passes false to
        // loadDoctorImageGenderWise.
        val isMale = if (doctor.doctor_gender.equals("male", true)) true else false
        loadDoctorImageGenderWise(image, imageView, isMale)
        binding.doctorLayout.textViewDoctorName.text =
            AppAndroidUtils.getDoctorNameWithDr(doctor.doctor_name, doctor.specialization)
        binding.doctorLayout.textViewDocType.text = DoctorDetailsUtils
            .getSpecialization(
                doctor?.doctor_id ?: "",
                doctor?.doctor_name ?: "",
                doctor?.specialization ?: ""
            )
        binding.doctorLayout.textViewDocDegree.text = DoctorDetailsUtils.getDegree(
            doctor?.doctor_name ?: "",
            AppAndroidUtils.convertStringArrayListToCommaSeparatedString(doctor?.education_ary)
        )
        binding.doctorLayout.imageViewDocPic.setBackgroundColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
    }

    /**
     * Reloads only when the formatted date differs from the header text, so re-picking the date
     * already shown does nothing.
     */
    private fun setHeaderDateAndCallApi(dayOfMonth: Int, monthOfYear: Int, year: Int) {
        selectedDate = AppAndroidUtils.getDateWithDashSeparator(dayOfMonth, monthOfYear, year)
        val currentDate = AppAndroidUtils.getDateMMMddYYYYformat(selectedDate)
        if (binding.textViewAppointmentDate.text?.trim() != currentDate.trim().toString()) {
            binding.textViewAppointmentDate.text = currentDate
            callGetClinicList(doctor.doctor_id ?: "", selectedDate)
        }

    }

    /**
     * With no connection, the inline no-data layout shows the message and the pager is hidden.
     * getOtherDoctorDetails shows a dialog instead.
     */
    private fun callGetClinicList(doctor_id: String, date: String) {
        if (!NetworkUtilities.isInternet(this)) {
            binding.layoutNoInternet.textViewNoData.text =
                getString(R.string.no_internet_connection)
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            return
        }
        showLoader()

        // The request runs on the IO scheduler and results are observed on the main thread, so the
        // view updates inside subscribe happen on the UI thread.
        disposableGetClinicList = RetrofitApiClient.createService(ApiInterface::class.java)
            .callGetClinicList(
                doctor_id,
                AppAndroidUtils.getUTCDateFromyyyyMMdd(date)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    // The new list is stored before rendering, so page selections resolve names
                    // against it.
                    clinicList = it.body() as ArrayList<GetClinicListResponse>
                    setClinicResponseToView(it.body())

                } else if (it.code() == 401) {
                    // A 401 goes to the base class; other error responses show the parsed message.
                    // Transport failures reach the second lambda instead.
                    handleAuthorizationFailed()
                } else {
                    showAPIErrorDialog(ErrorUtils.parseError(it).message)
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    /**
     * A null or empty list swaps the pager for the no-data layout; the previous adapter stays
     * attached but hidden.
     */
    private fun setClinicResponseToView(list: List<GetClinicListResponse>?) {
        if (list.isNullOrEmpty()) {
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_data_available)
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
        } else {
            binding.layoutNoInternet.parent.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            updateClinicList(list)
        }
        // Remember the selected clinic and page across reloads
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The listener reads the latest clinic list, and stores both name and index
            // statically.
            override fun onPageSelected(position: Int) {
                currentClinic = clinicList?.getOrNull(position)?.name
                DoctorWithClinicListActivity.position = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Builds one fragment per clinic and works out which page to open from the static position and
     * currentClinic.
     */
    private fun updateClinicList(list: List<GetClinicListResponse>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val fragments = ArrayList<Fragment>()
        list.forEachIndexed { index, clinic ->

            if (position == index && (currentClinic.isNullOrEmpty())) {
                currentClinic = clinic.name
            }
            // The name wins over the index. If currentClinic is C from an earlier selection,
            // position becomes 2 even if it was 0. With duplicate names, the last match wins; if
            // no name matches, the stored position stays.
            if (!TextUtils.isEmpty(currentClinic) && currentClinic == clinic.name) {
                position = index
            }
            fragments.add(DoctorWithClinicsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("clinic", clinic)
                    putParcelable("child_doctor", doctor)
                    putParcelable("selected_child", children)
                    // Passes the header's display-formatted text, not selectedDate.
                    putString(
                        "selected_date",
                        binding.textViewAppointmentDate.text.toString()
                    )
                    // A null other_doctors becomes an empty list, so the fragment always receives
                    // a list.
                    putParcelableArrayList("MODEL_LIST", clinic.other_doctors ?: ArrayList())
                }
            })
        }

        // Each call creates a new adapter, replacing all previous pages.
        val adapter = DoctorPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.setPageTransformer(true, ZoomOutPageTransformer())
        binding.tabIndicator.setupWithViewPager(binding.viewPager)
        // Set after the adapter is attached, so the resolved page is the one that opens.
        binding.viewPager.currentItem = position
        // A single clinic needs no page indicator.
        if (fragments.size == 1) {
            binding.tabIndicator.visibility = View.GONE
        } else {
            binding.tabIndicator.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing drops any response still in flight, so no view is touched after stop. The
        // loader is dismissed here because the callback that would dismiss it will not run.
        disposableGetClinicList?.dispose()
        dismissLoader()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static selection so the next fresh open starts at the first clinic, unless
        // a new instance for another doctor has already taken the selection over.
        if (!isReplaced) {
            position = 0
            currentClinic = ""
        }
    }

    /**
     * Entry point of the callback: replaces the doctor and starts the refetch.
     */
    override fun setData(data: ChildDoctor) {
        updateDoctor(data)
    }

    private fun updateDoctor(doctorObj: ChildDoctor) {
        this.doctor = doctorObj
        getOtherDoctorDetails(doctorObj)
    }

    private fun getOtherDoctorDetails(doctorObj: ChildDoctor) {

        if (!AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            showNoInternetDialog()
            return
        }
        showLoader()
        // Always uses today's date, not the date chosen in the header.
        val c = Calendar.getInstance()
        val mDay = c.get(Calendar.DAY_OF_MONTH)
        val mMonth = c.get(Calendar.MONTH) + 1
        val mYear = c.get(Calendar.YEAR)
        val date =
            AppAndroidUtils.getDateWithDashSeparator(mDay, mMonth, mYear)
        disposableGetClinicList = RetrofitApiClient.createService(ApiInterface::class.java)
            .callGetClinicList(
                doctorObj.doctor_id ?: "",
                AppAndroidUtils.getUTCDateFromyyyyMMdd(date)
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    // An empty but successful body shows a dialog and keeps this screen open
                    // instead of relaunching.
                    if (it.body()?.isEmpty() == true) {
                        showAPIErrorDialog(getString(R.string.no_data_available))
                    } else {
                        // Flagged before finish, because this instance's onDestroy can run after
                        // the new instance has started; position and currentClinic then survive
                        // for it. The new launch also carries the current static position.
                        isReplaced = true
                        finish()
                        startActivity(
                            getIntent(
                                this, doctorObj,
                                children, position, it.body() as ArrayList<GetClinicListResponse>,
                                bookingType, serviceFee, clinicServiceId, isFromServices
                            )
                        )
                        AppAndroidUtils.startFwdAnimation(this)

                    }
                } else if (it.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    showAPIErrorDialog(ErrorUtils.parseError(it).message)
                }
            }, {
                dismissLoader()
                // Transport failures here show the generic error dialog rather than
                // showServerError.
                showErrorDialog()
            })
    }

}

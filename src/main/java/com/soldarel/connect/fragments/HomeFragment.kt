/*
 * Builds the patient home dashboard and keeps it filled from several REST calls made through
 * Retrofit and RxJava, each observed on the main thread. Loading starts in setUpDataWithView,
 * which fetches the activity timeline for today's appointments and the patient list. A successful
 * patient response triggers the clinic doctor call, and its result triggers the trending and
 * general handout calls, so the sections fill in that chained order. onResume separately loads
 * feature flags, which decide whether the cashback and points tiles show and fetch their values.
 * Each subscription is kept in a Disposable field and disposed in onStop, and a Timer started by
 * the doctor response rotates the status banner until onDestroyView.
 */
package com.soldarel.connect.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.soldarel.connect.R
import com.soldarel.connect.activity.AddDoctorActivity
import com.soldarel.connect.activity.AddPatientActivity
import com.soldarel.connect.activity.AppointmentTimeSlotActivity
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.activity.DoctorWithChildListActivity
import com.soldarel.connect.activity.FirestoreLogActivity
import com.soldarel.connect.activity.InvoicePrescriptionActivity
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.activity.PayNowActivity
import com.soldarel.connect.activity.SelectChildAddDoctorActivity
import com.soldarel.connect.activity.abdm.AbdmAbhaCardActivity
import com.soldarel.connect.adapters.DashboardAppointmentAdapter
import com.soldarel.connect.adapters.DashboardChildListAdapter
import com.soldarel.connect.adapters.DashboardDoctorListAdapter
import com.soldarel.connect.adapters.DashboardStatusListAdapter
import com.soldarel.connect.adapters.HomeHandoutAdapter
import com.soldarel.connect.adapters.OnDoctorCardClickListener
import com.soldarel.connect.adapters.OnHandoutClickListener
import com.soldarel.connect.base.App
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.chat.utils.chat.ChatInitHelper
import com.soldarel.connect.databinding.FragmentHomeBinding
import com.soldarel.connect.dialog.DialogCosmeticGynecology
import com.soldarel.connect.dialog.DialogMaternity
import com.soldarel.connect.fragments.abdm.AbdmUsersFragment
import com.soldarel.connect.interfaces.OnChildListItemClickListener
import com.soldarel.connect.interfaces.OnDashboardNotificationItemClickListener
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.dashboard.ClinicDoctor
import com.soldarel.connect.model.dashboard.ClinicDoctorResponse
import com.soldarel.connect.model.dashboard.GetChildrenDetailsResponse
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.model.dashboardNotifications.AppointmentTimeslot
import com.soldarel.connect.model.dashboardNotifications.DashboardNotificationResponse
import com.soldarel.connect.model.feature.FeatureData
import com.soldarel.connect.model.feature.FeatureResponse
import com.soldarel.connect.model.handouts.HandoutData
import com.soldarel.connect.model.handouts.HandoutsResponse
import com.soldarel.connect.model.partners.CashbackData
import com.soldarel.connect.model.partners.PointsData
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.sendbird.utils.CallUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.DotPagerIndicatorDecoration
import com.soldarel.connect.util.LinePagerIndicatorDecoration
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.AppDetailsExtension
import com.soldarel.connect.util.extension.setBGColor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToInt
import kotlin.text.trim

import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Response

class HomeFragment : BaseFragment(), OnChildListItemClickListener,
    OnDoctorCardClickListener, OnHandoutClickListener, OnDashboardNotificationItemClickListener {

    /**
     * Backing field for the view binding, set in onCreateView and read through binding, which
     * throws a NullPointerException whenever it is null; callbacks that may run without a view
     * check _binding directly instead.
     */
    private var _binding: FragmentHomeBinding? = null
    val binding get() = _binding!!
    private var appointmentAdapter: DashboardAppointmentAdapter? = null
    private var dashboardChildListAdapter: DashboardChildListAdapter? = null
    private var dashboardDoctorListAdapter: DashboardDoctorListAdapter? = null
    private var dashboardHandoutListAdapter: HomeHandoutAdapter? = null

    /**
     * One Disposable per request type; each subscribe overwrites its field, and onStop disposes
     * all of them so results arriving after the fragment stops are dropped instead of reaching its
     * views.
     */
    private var disposableGetChildList: Disposable? = null
    private var disposableGetDoctorList: Disposable? = null
    private var disposableHandoutList: Disposable? = null
    private var disposableTrendingHandoutList: Disposable? = null
    private var disposableUserCashback: Disposable? = null
    private var disposableUserPoints: Disposable? = null
    private var disposableFeature: Disposable? = null
    private var disposableGetNotificationList: Disposable? = null
    private var disposableCancelAppointment: Disposable? = null
    private var disposableQMS: Disposable? = null
    private var disposableAppointmentList: Disposable? = null

    private var mActivity: MainActivity? = null
    /**
     * User profile read from shared preferences in onCreate: its resource_id is the parent id for
     * the patient list call, its id keys the cashback and points calls, and its mobile is compared
     * against a hard-coded number in several click paths.
     */
    private var userData: Data = Data()
    /**
     * Request codes checked in onActivityResult; a RESULT_OK for either one reloads the dashboard,
     * and the pay-now flow also uses reqCodeAddPatient, so a completed payment reloads it too.
     */
    private val reqCodeAddPatient = 100
    private val reqCodeUpdateScreen = 101

    /**
     * When true, setChildrenAndDoctorData drops the first child before display; onViewCreated
     * resets it to false on every view creation.
     */
    private var isPetApp: Boolean = false
    var statusAdapter: DashboardStatusListAdapter? = null
    /**
     * Rotates the status banner; replaced on each doctor-list response and cancelled in
     * onDestroyView.
     */
    private var statusTimer: Timer? = null

    /**
     * Receives every child from the patient API before any display filtering, unlike childrenList;
     * getDocMedxDoctorsList reads doctor assignments from it.
     */
    private val patientList = mutableListOf<Children>()

    /**
     * Both request codes lead to the same full reload; other codes or a cancelled result leave the
     * dashboard unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == reqCodeAddPatient && resultCode == Activity.RESULT_OK) {
            setUpDataWithView()
        }
        if (requestCode == reqCodeUpdateScreen && resultCode == Activity.RESULT_OK) {
            setUpDataWithView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws a ClassCastException if the host is not MainActivity; the click handlers
        // depend on MainActivity helpers such as openPatientListActivity.
        mActivity = activity as MainActivity
        // Read once per fragment instance, so profile changes made elsewhere are seen only after
        // the fragment is recreated.
        userData = SharedPreferenceManager.getUserInfo(mActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset before loading so the pet-app branch in setChildrenAndDoctorData is not taken on
        // this load.
        isPetApp = false
        setUpDataWithView()
        setUpViewListener()
    }

    private fun setUpViewListener() {
        // Pull-to-refresh repeats the timeline and patient requests; the spinner is stopped by the
        // timeline response, or at once when offline so it does not spin with nothing pending.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AppAndroidUtils.isNetWorkAvailable()) {
                callNotificationListApi(SharedPreferenceManager.getUserId(mActivity))
                fetchPatientList()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        binding.cardViewMedicine.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            // The order-medicine flow, like lab test, cashback and points below, takes the first
            // doctor in doctorList as context; with no doctors loaded the tap does nothing.
            if (doctorList != null && doctorList.isNotEmpty()) {
                mActivity?.openPatientListActivity("ORDER_MEDICINE", doctorList[0])
            }
        }
        binding.cardViewLabTest.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            if (doctorList != null && doctorList.isNotEmpty()) {
                mActivity?.openPatientListActivity("ORDER_LAB_TEST", doctorList[0])
            }
        }
        binding.cardViewViewPrescription.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            mActivity?.openViewPrescriptionsActivity("home", "home")
        }
        binding.cardViewRecordVital.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            mActivity?.openPatientListActivity("VITALS")
        }
        binding.cardViewRecordLabTest.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            // Opens invoices only when the user's mobile matches the hard-coded number and
            // setUpDataWithView has switched the tile label to the invoice hint; every other case
            // opens the patient list in lab-test mode.
            if (userData.mobile == "5550001234" && binding.textViewRecordTest.text == getString(R.string.hint_view_invoice)) {
                mActivity?.openMyInvoicesActivity()
            } else {
                mActivity?.openPatientListActivity("LAB_TEST")
            }
        }
        binding.cardViewSearchDoctor.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            mActivity?.openSearchDoctorActivity("SEARCH_DOCTOR")
        }
        binding.cardViewRecords.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            mActivity?.openPatientListActivity("UPLOAD_RECORD")
        }
        binding.cardViewPayBill.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            mActivity?.openPayBillsActivity()
        }
        binding.cardViewCashback.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            if (doctorList != null && doctorList.isNotEmpty()) {
                mActivity?.openPatientListActivity("patient_cashback", doctorList[0])
            }
        }
        binding.cardViewCashbackPoint.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            if (doctorList != null && doctorList.isNotEmpty()) {
                mActivity?.openPatientListActivity("credit_points", doctorList[0])
            }
        }
        binding.textViewShowAll.setOnClickListener {
            AppAndroidUtils.hideKeyboard(activity)
            mActivity?.openDiscoverActivity("handouts")
        }
        binding.cardViewShare.setOnClickListener {
            // Before sharing the app, the stored ABDM tokens, the ABHA login user and the related
            // consent, status and cloud flags are all cleared, so the next ABHA action starts
            // logged out.
            SharedPreferenceManager.saveAbdmXAuthToken(null)
            SharedPreferenceManager.saveAbdmRefreshAuthToken(null)
            SharedPreferenceManager.saveAbhaLoginUser(null)
            SharedPreferenceManager.saveAbhaLoginStatus(false)
            SharedPreferenceManager.saveAbdmLoginConsent(false)
            SharedPreferenceManager.saveAbdmHipId(null)
            SharedPreferenceManager.saveAbdmUserInOurCloud(false)

            AppAndroidUtils.hideKeyboard(activity)
            AppAndroidUtils.shareApp(activity)
        }

        binding.btnCreateAbha.setOnClickListener {
            // The stored ABHA login status decides between the ABHA card screen and the account
            // picker.
            showAbhaUserStatusDialog()
        }
    }

    private fun openFirestoreActivity() {
        startActivity(FirestoreLogActivity.getIntent((mActivity as Activity)))
    }

    private fun showMaternityDialog() {
        val options = DialogMaternity.newInstance()
        options.show(getChildFragmentManager(), "Maternity")
    }

    private fun showCosmeticGynecologyDialog() {
        val options = DialogCosmeticGynecology.newInstance()
        options.show(getChildFragmentManager(), "CosmeticGynecology")
    }

    private fun openAddDoctorActivity() {
        // Keeps only real patients: entries whose aadhaar_no is the "Empty" marker, the same
        // string passed to the trailing placeholder in updateChildrenList, are skipped.
        val childList = arrayListOf<Children>()
        childrenList.forEach { child ->
            if (child.aadhaar_no != "Empty") {
                childList.add(child)
            }
        }
        // With exactly one patient the add-doctor screen opens for that patient; with zero or
        // several, the selection screen receives the whole list.
        if (childList.size == 1) {
            startActivity(
                AddDoctorActivity.getIntent(
                    (mActivity as Activity), childList[0].id ?: ""
                )
            )
        } else {
            startActivity(
                SelectChildAddDoctorActivity.getIntent(
                    (mActivity as Activity),
                    childList
                )
            )
        }
    }

    private fun setUpDataWithView() {
        // Both displayed lists are cleared before reloading so adapters never show stale rows
        // while the requests are in flight.
        childrenList.clear()
        doctorList.clear()
        // For the hard-coded mobile number the record-test tile is relabelled with the invoice
        // hint, which the tile click handler later compares against.
        if (userData.mobile == "5550001234") {
            binding.textViewRecordTest.text = getString(R.string.hint_view_invoice)
        }

        // The new adapter holds the same childrenList instance, so updateChildrenList can refresh
        // it in place with notifyDataSetChanged.
        dashboardChildListAdapter =
            DashboardChildListAdapter(childrenList, this)
        binding.recyclerViewChildren.adapter = dashboardChildListAdapter
        // When offline nothing is fetched here and the sections keep their cleared state;
        // updateDashboard runs either way.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            callNotificationListApi(SharedPreferenceManager.getUserId(mActivity))
            fetchPatientList()
        }
        updateDashboard()
    }

    private fun setBackgroundColorForClinic(color: Int) {
        binding.llViewPrescription.setBackgroundColor(color)
        binding.llViewRecordVital.setBackgroundColor(color)
        binding.llViewRecordTest.setBackgroundColor(color)
        binding.llViewOrderMedicine.setBackgroundColor(color)
        binding.llViewOrderLabTest.setBackgroundColor(color)
        binding.llUploadRecord.setBackgroundColor(color)
        binding.llPayBill.setBackgroundColor(color)
        binding.llCashback.setBackgroundColor(color)
        binding.llCashbackPoint.setBackgroundColor(color)
        binding.llUploadRecord.setBackgroundColor(color)
    }

    private fun updateUpcomingAppointmentList(activitiesList: List<ActivitiesDashboard>?) {
        // totalList collects every live appointment and becomes appointmentList; todayList is the
        // subset shown in the horizontal pager.
        val totalList = ArrayList<ActivitiesDashboard>()
        val todayList = ArrayList<ActivitiesDashboard>()

        // Filter out canceled appointments and add non-canceled appointments to both lists
        for (item in activitiesList ?: emptyList()) {
            val appointment = item.appointment
            val isAppointmentNotNull =
                appointment != null && appointment.id != null && appointment.id!! > 0
            // The title must equal "Appointment Created" exactly; an item with a positive
            // appointment id but any other title is left out of both lists.
            val noCancelledActivityType = item.title == "Appointment Created"

            if (isAppointmentNotNull && noCancelledActivityType) {
                totalList.add(item)
                // If the appointment is today, add it to the today's list
                val startTime = appointment?.start_time
                // Items without a start_time can still enter totalList but never todayList.
                if (startTime != null && AppDateTimeUtils.isToday(startTime)) {
                    todayList.add(item)
                }
            }
        }

        if (todayList.isEmpty()) {
            hideUpcomingAppointmentSection()
        } else {
            // Remove duplicate appointments based on resource_id
            val filteredTodayList = todayList.distinctBy { it.resource_id }

            binding.rvUpcomingAppointment.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.HORIZONTAL, false
            )
            // PagerSnapHelper.attachToRecyclerView throws an IllegalStateException if the
            // RecyclerView already has an OnFlingListener, so the one left by a previous refresh
            // is cleared first.
            binding.rvUpcomingAppointment.onFlingListener = null
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(binding.rvUpcomingAppointment)
            // Removing all decorations before adding one keeps repeated refreshes from stacking
            // several indicators.
            while (binding.rvUpcomingAppointment.itemDecorationCount > 0) binding.rvUpcomingAppointment.removeItemDecorationAt(0)
            binding.rvUpcomingAppointment.addItemDecoration(
                LinePagerIndicatorDecoration(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue
                    )
                )
            )

            // Example: three today items where two share a resource_id give two cards, since
            // distinctBy keeps the first item of each id.
            appointmentAdapter =
                DashboardAppointmentAdapter(ArrayList(filteredTodayList), this)
            binding.rvUpcomingAppointment.adapter = appointmentAdapter
            binding.llAppointment.visibility = View.VISIBLE
        }

        // When no live appointment is found, appointmentList keeps whatever it held before instead
        // of being emptied.
        if (totalList.isNotEmpty()) {
            appointmentList = totalList
        }
    }

    private fun callNotificationListApi(parentId: String?) {
        // The app id comes from a string resource and an absent parent id is sent as an empty
        // string; timeline = true asks for the activity timeline that
        // updateUpcomingAppointmentList filters.
        val appId = getString(R.string.app_id)
        val observable: Observable<Response<DashboardNotificationResponse>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getPatientAppointmentList(parentId ?: "", timeline = true, appId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // Stored in disposableAppointmentList, which onStop disposes.
        disposableAppointmentList =
            observable.subscribe({ response ->
                if (response.isSuccessful) {
                    // A successful response with a null body or no activities hides the
                    // appointment section rather than binding an empty pager.
                    if (response.body() != null && response.body()?.activities.isNullOrEmpty().not()) {
                        updateUpcomingAppointmentList(response.body()?.activities)
                    } else {
                        hideUpcomingAppointmentSection()
                    }
                    // The success, error-code and failure branches stop the pull-to-refresh spinner.
                    binding.swipeRefreshLayout.isRefreshing = false
                } else if (response.code() == 401) {
                    // A 401 hands off to handleAuthorizationFailed without touching the
                    // appointment section or the refresh spinner.
                    handleAuthorizationFailed()
                } else {
                    hideUpcomingAppointmentSection()
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }, { throwable: Throwable ->
                hideUpcomingAppointmentSection()
                binding.swipeRefreshLayout.isRefreshing = false
                AppCommonUtils.logNonFatalException(throwable, "callNotificationListApi")
            })
    }

    private fun hideUpcomingAppointmentSection() {
        binding.llAppointment.visibility = View.GONE
    }

    private fun getFeatureList() {
        val observable: Observable<Response<FeatureResponse>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getFeaturesList(AppDetailsExtension.getAppId(requireContext()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        disposableFeature = observable.subscribe({ response ->
            if (response.isSuccessful) {
                // Stored before the isAdded check, so featureData stays current even when the
                // fragment is detached and its views are left alone.
                featureData = response.body()?.data
                if (isAdded) {
                    updateFeatures(featureData)
                    // The main activity's QR scan option follows the eCommerce flag; a false or
                    // null flag hides it.
                    if (featureData?.eCommerce == true) {
                        (activity as MainActivity).showQRScanOption(View.VISIBLE)
                    } else {
                        (activity as MainActivity).showQRScanOption(View.GONE)
                    }
                }
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            }
        }, { throwable: Throwable ->
            AppCommonUtils.logNonFatalException(throwable, "getFeatureList")
            // Network errors show a generic toast and leave the feature-dependent tiles as they
            // were.
            AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        })
    }

    private fun updateFeatures(featureData: FeatureData?) {
        // The services row with pay-bill and cashback shows only when eCommerce is true; a false
        // or null flag hides the whole row. The cashback value is fetched only if a network check
        // passes, and the points tile and its fetch also need is_point_enable to be true.
        if (featureData?.eCommerce == true && isAdded) {
            if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                getUserCashback()
            }
            binding.llServicesZero.visibility = View.VISIBLE
            binding.cardViewPayBill.visibility = View.VISIBLE
            binding.cardViewCashback.visibility = View.VISIBLE
            if (featureData.is_point_enable == true) {
                binding.cardViewCashbackPoint.visibility = View.VISIBLE
                if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                    getUserCreditPoints()
                }
            }
        } else {
            hidePayBills()
        }

        // The ABHA card is hidden on every call, whatever the flags say.
        binding.cardViewAbha.visibility = View.GONE
    }

    private fun hidePayBills() {
        binding.llServicesZero.visibility = View.GONE
    }

    private fun updateDashboard() {
        // Both order tiles are hidden on each load; their click handlers still require a non-empty
        // doctorList.
        binding.cardViewMedicine.visibility = View.GONE
        binding.cardViewLabTest.visibility = View.GONE
    }

    private fun fetchPatientList() {
        // Without a network, the error layout with a retry link replaces the patient, doctor and
        // handout sections.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            callGetChildrenList(userData.resource_id ?: "")
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    private fun showErrorLayout(msg: String) {
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = msg
        binding.textViewMyFamily.visibility = View.GONE
        binding.recyclerViewChildren.visibility = View.GONE
        binding.viewPatientList.visibility = View.GONE
        binding.textViewYourDoctor.visibility = View.GONE
        binding.recyclerViewDoctors.visibility = View.GONE
        binding.llHandoutTitle.visibility = View.GONE
        binding.recyclerViewHandouts.visibility = View.GONE
        // The retry link appears only for the no-internet message; any other message is shown as
        // text alone.
        if (msg == getString(R.string.no_internet_connection)) {
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        }
        // The listener is set again on each call; it reruns fetchPatientList, which repeats the
        // network check.
        binding.layoutNoInternet.textViewRetry.setOnClickListener { fetchPatientList() }
    }

    /**
     * Restores the sections hidden by showErrorLayout; the patient, cashback and points success
     * paths all call it.
     */
    private fun hideErrorLayout() {
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.layoutNoInternet.textViewNoData.visibility = View.GONE
        binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        binding.textViewMyFamily.visibility = View.VISIBLE
        binding.recyclerViewChildren.visibility = View.VISIBLE
        binding.viewPatientList.visibility = View.VISIBLE
        binding.textViewYourDoctor.visibility = View.VISIBLE
        binding.recyclerViewDoctors.visibility = View.VISIBLE
        binding.llHandoutTitle.visibility = View.VISIBLE
        binding.recyclerViewHandouts.visibility = View.VISIBLE
    }

    private fun getUserCashback() {
        val observable: Observable<Response<CashbackData>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getUserCashback(AppDetailsExtension.getAppId(requireActivity()), userData.id ?: "", 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // Only success and 401 are handled; a success also hides any error layout before showing
        // the amount.
        disposableUserCashback = observable.subscribe({ response ->
            if (response.isSuccessful) {
                hideErrorLayout()
                setUpCashback(response.body())
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            }
        }, { throwable: Throwable ->
            dismissLoader()
            AppCommonUtils.logNonFatalException(throwable, "getUserCashback")
            AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        })
    }

    private fun getUserCreditPoints() {
        val observable: Observable<Response<PointsData>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getUserPoints(AppDetailsExtension.getAppId(requireActivity()), userData.id ?: "", 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        disposableUserPoints = observable.subscribe({ response ->
            if (response.isSuccessful) {
                hideErrorLayout()
                setUpCreditPoints(response.body())
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            }
        }, { throwable: Throwable ->
            dismissLoader()
            AppCommonUtils.logNonFatalException(throwable, "getUserCreditPoints")
            AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        })
    }

    private fun setUpCreditPoints(pointsData: PointsData?) {
        // creditPoints keeps the raw value, defaulting to 0 when the body or points are missing,
        // while the label shows a rounded whole number.
        creditPoints =
            pointsData?.data?.points ?: 0F

        // Example: 12.5 points shows the rupee hint followed by " 13", since roundToInt rounds
        // half up; 0 or a negative value shows " 0", and 0.4 passes the check but also shows " 0"
        // after rounding.
        if (pointsData?.data?.points != null && pointsData.data!!.points > 0.0) {
            binding.tvCashbackPoint.text =
                getString(R.string.hint_rupee)
                    .plus(" ${pointsData.data!!.points.roundToInt()}")
        } else {
            binding.tvCashbackPoint.text =
                getString(R.string.hint_rupee).plus(" 0")
        }
    }

    private fun setUpCashback(cashbackData: CashbackData?) {

        // Same scheme as setUpCreditPoints: cashbackAmount keeps the raw amount, defaulting to 0,
        // and the label shows it rounded to the nearest whole number after the rupee hint, or 0
        // when it is not positive.
        cashbackAmount = cashbackData?.data?.amount ?: 0F

        if (cashbackData?.data?.amount != null && cashbackData.data!!.amount > 0.0) {
            binding.tvCashback.text =
                getString(R.string.hint_rupee)
                    .plus(" ${cashbackData.data!!.amount.roundToInt()}")
        } else {
            binding.tvCashback.text =
                getString(R.string.hint_rupee).plus(" 0")
        }
    }

    private fun callGetChildrenList(parentId: String) {
        // The loader shown here is dismissed in both subscribe branches, and by onStop if the
        // request is disposed first.
        showLoader()
        val observable: Observable<Response<GetChildrenDetailsResponse>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callGetChildrenDetails(parentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        disposableGetChildList = observable.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                hideErrorLayout()
                // A null body is replaced by an empty response object, but
                // setChildrenAndDoctorData still needs data and children to be present.
                setChildrenAndDoctorData((response.body() ?: GetChildrenDetailsResponse()))
                if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                    // The clinic doctor call is chained after the patient list so updateDoctorList
                    // can pass the loaded children to the unread-count lookup.
                    callDoctorListAPI()
                }
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                // Non-401 failures show the server's parsed error message in a dialog.
                showAPIErrorDialog(ErrorUtils.parseError(response).message)
            }
        }, { throwable: Throwable ->
            dismissLoader()
            AppCommonUtils.logNonFatalException(throwable, "callGetChildrenList")
            AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        })
    }

    private fun setChildrenAndDoctorData(response: GetChildrenDetailsResponse) {
        // The double-bang operators throw a NullPointerException if the response has no data or no
        // children list.
        val childList = response.data!!.children!!
        // patientList receives the full list before the optional removal below, so it still
        // contains the first child when that child is hidden.
        patientList.addAll(childList)
        // In pet-app mode, except for the hard-coded mobile number, the first child is hidden from
        // the displayed list.
        if (isPetApp && userData.mobile != "5550001234") {
            childList.removeAt(0)
        }
        // The subscriber already runs on the main thread, where runOnUiThread executes the block
        // immediately.
        mActivity?.runOnUiThread {
            updateChildrenList(childList)
        }
    }

    private fun updateChildrenList(childList: MutableList<Children>) {
        // Display order is the received children followed by one Children("Empty") placeholder, so
        // the last adapter position always means "add patient" in onListItemClickListener.
        childrenList.clear()
        childrenList.addAll(childList)
        childrenList.add(Children("Empty"))
        dashboardChildListAdapter?.notifyDataSetChanged()
    }

    private fun showAbhaUserStatusDialog() {
        // Only a stored status of true counts as verified; false or null opens the account picker.
        val isUserAbhaVerified = SharedPreferenceManager.getAbhaLoginStatus() == true
        if (isUserAbhaVerified) {
            val abhaUser = SharedPreferenceManager.getAbhaLoginUser()
            // Verified users go straight to the ABHA card screen with the stored user and the
            // forward transition.
            startActivity(AbdmAbhaCardActivity.getIntent(requireActivity(), abhaUser))
            AppAndroidUtils.startFwdAnimation(requireActivity())
        } else {
            val bottomSheet = AbdmUsersFragment()
            // Otherwise the ABDM user bottom sheet is shown on the activity's fragment manager.
            bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
        }
    }

    private fun getAllDoctorsList(childList: MutableList<Children>): MutableList<ChildDoctor> {
        // Deduplicates doctors by doctor_id across all children: a later child's entry replaces an
        // earlier one with the same id, and doctors without an id share the empty key so only the
        // last survives. mutableMapOf keeps first-insertion order, so the result follows the order
        // in which each id was first seen.
        val totalDoctorList = mutableMapOf<String, ChildDoctor>()
        childList.forEach { child ->
            val list = child.assigned_child_doctors
            list?.forEach { element ->
                val key = element.doctor_id ?: ""
                totalDoctorList[key] = element
            }
        }
        val allChildDoctorsList = mutableListOf<ChildDoctor>()
        if (totalDoctorList.isNotEmpty()) {
            allChildDoctorsList.addAll(totalDoctorList.values)
        }
        return allChildDoctorsList
    }

    /**
     * Returns the doctors assigned to any patient in patientList whose doctor_id also appears in
     * doctorList, each id once. Example: patients assigned A and B with doctorList holding B and C
     * yield only B.
     */
    private fun getDocMedxDoctorsList(): MutableList<ChildDoctor> {
        val allChildDoctorsList = mutableListOf<ChildDoctor>()
        val totalDoctorList = mutableListOf<ChildDoctor>()
        val matchedDoctorList = mutableMapOf<String, ChildDoctor>()
        val addedChildDoctorList = mutableMapOf<String, ChildDoctor>()
        patientList.forEach { child ->
            val list = child.assigned_child_doctors
            list?.forEach { element ->
                val key = element.doctor_id ?: ""
                addedChildDoctorList[key] = element
            }
        }
        if (addedChildDoctorList.isNotEmpty()) {
            totalDoctorList.addAll(addedChildDoctorList.values)
        }
        totalDoctorList.forEach { child ->
            doctorList.forEach {
                if (child.doctor_id == it.doctor_id) {
                    val key = child.doctor_id ?: ""
                    matchedDoctorList[key] = child
                }
            }
        }
        if (matchedDoctorList.isNotEmpty()) {
            allChildDoctorsList.addAll(matchedDoctorList.values)
        }
        return allChildDoctorsList
    }

    private fun callDoctorListAPI() {
        // With a single element the join yields just the app id with no separator; several ids
        // would be comma-separated.
        val list = arrayListOf<String>()
        list.add(getString(R.string.app_id))
        val clinicId = TextUtils.join(",", list)
        val observable: Observable<Response<ClinicDoctorResponse>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getClinicDoctorList(app_id = clinicId, is_multiple_clinic = false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        disposableGetDoctorList = observable.subscribe({ response ->
            if (response.isSuccessful) {
                // Doctor data is applied before the status banner, both from the same body, which
                // may be null.
                setClinicDoctorData(response.body())
                setUpFreeFlowText(response.body())
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                showAPIErrorDialog(ErrorUtils.parseError(response).message)
            }
        }, { throwable: Throwable ->
            AppCommonUtils.logNonFatalException(throwable, "callDoctorListAPI")
            AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        })
    }

    private fun setUpFreeFlowText(clinicDoctorResp: ClinicDoctorResponse?) {
        // Created here so the timer task below reads the first visible position from the manager
        // attached to the status list.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Check if the clinic_app_status is empty
        if (clinicDoctorResp?.clinic_app_status.isNullOrEmpty()) {
            binding.recyclerViewStatus.visibility = View.GONE
        } else {
            val statusList = mutableListOf<String>()
            clinicDoctorResp?.clinic_app_status?.forEach {
                // Blank and whitespace-only statuses are dropped, but kept ones are added
                // untrimmed.
                if (!TextUtils.isEmpty(it.trim())) {
                    statusList.add(it)
                }
            }
            binding.recyclerViewStatus.visibility = View.VISIBLE
            binding.recyclerViewStatus.layoutManager = layoutManager
            binding.recyclerViewStatus.onFlingListener = null
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(binding.recyclerViewStatus)

            statusAdapter = DashboardStatusListAdapter(statusList)
            binding.recyclerViewStatus.adapter = statusAdapter
            while (binding.recyclerViewStatus.itemDecorationCount > 0) binding.recyclerViewStatus.removeItemDecorationAt(0)
            // The dot indicator is added only when there are at least two statuses to page
            // between.
            if ((statusAdapter?.itemCount ?: 0) > 1) {
                binding.recyclerViewStatus.addItemDecoration(
                    DotPagerIndicatorDecoration(ContextCompat.getColor(requireContext(),R.color.blue))
                )
            }
        }

        // The interval comes from remote config when available, else 15000 ms; a negative
        // configured value also falls back to 15000.
        val updateTimeMS: Long =
            App.remoteConfig?.getLong("patient_app_status_time") ?: 15000

        val delayInMillis = if (updateTimeMS >= 0) updateTimeMS else 15000

        val handler = Handler(Looper.getMainLooper())

        // Periodically moves the status list to its next item on the main thread
        statusTimer?.cancel()
        // The previous timer is cancelled just above, so repeated doctor responses never leave two
        // timers scrolling the list; the new one waits delayInMillis before its first tick and
        // between ticks.
        statusTimer = Timer()
        statusTimer?.schedule(
            object : TimerTask() {
                override fun run() {
                    handler.post {
                        val itemCount = statusAdapter?.itemCount ?: 0
                        // A tick posted before the view is destroyed can still run, so each tick checks _binding before
                        // touching views and needs at least two statuses to have anywhere to move.
                        if (_binding != null && itemCount > 1) {
                            // Example: with 3 statuses and item 2 visible, (2 + 1) % 3 = 0 wraps
                            // back to the first status; if nothing is visible the position is -1,
                            // so the next position is 0.
                            val nextPosition =
                                (layoutManager.findFirstVisibleItemPosition() + 1) % itemCount
                            binding.recyclerViewStatus.smoothScrollToPosition(nextPosition)
                        }
                    }
                }
            }, delayInMillis, delayInMillis
        )
    }

    private fun setClinicDoctorData(clinicDoctorResponse: ClinicDoctorResponse?) {
        // The personalised clinic id is stored even when absent, as an empty string, replacing any
        // earlier value; the pharmacy numbers below are stored only when non-empty, so earlier
        // ones survive an empty response.
        val personalClinic = clinicDoctorResponse?.personalized_clinic_app

        activity?.let {
            SharedPreferenceManager.setPersonalClinicId(
                it,
                personalClinic?.id ?: ""
            )
        }

        if (!personalClinic?.pharmacy_contact_1.isNullOrEmpty()) {
            SharedPreferenceManager.savePharmacyNo1(
                requireActivity(),
                personalClinic?.pharmacy_contact_1
            )
        }

        if (!personalClinic?.pharmacy_contact_2.isNullOrEmpty()) {
            SharedPreferenceManager.savePharmacyNo2(
                requireActivity(),
                personalClinic?.pharmacy_contact_2
            )
        }

        // The first clinic doctor's postal code seeds the user pin code only when none is stored
        // yet; an existing pin code is never replaced here.
        if (clinicDoctorResponse?.clinic_doctors != null && !clinicDoctorResponse.clinic_doctors.isNullOrEmpty()) {
            if (!clinicDoctorResponse.clinic_doctors!![0].address_attributes?.postal_code.isNullOrEmpty() &&
                TextUtils.isEmpty(SharedPreferenceManager.getUserPinCode())
            ) {
                SharedPreferenceManager.saveUserPinCode(clinicDoctorResponse.clinic_doctors!![0].address_attributes?.postal_code)
            }
        }

        val allDoctorsList = getAllClinicDoctorsList(clinicDoctorResponse?.clinic_doctors)

        // An empty result becomes a list with one blank ChildDoctor, so the doctor pager shows a
        // card and updateDoctorList can read doctorList[0]; that card has no id or name, so
        // tapping it leads to addDoctor in onItemClickListener.
        if (allDoctorsList.isNullOrEmpty()) {
            val list = ArrayList(allDoctorsList)
            list.add(ChildDoctor())

            updateDoctorList(list)
        } else {
            updateDoctorList(allDoctorsList)
        }
    }


    private fun getAllClinicDoctorsList(docList: MutableList<ClinicDoctor>?): MutableList<ChildDoctor> {
        // Maps each clinic doctor to a ChildDoctor, taking resource_id as doctor_id and the
        // specialization, education and online flags from the nested resource; a null or empty
        // input returns an empty list.
        val allDoctorsList = mutableListOf<ChildDoctor>()
        docList?.let { clinicDoctors ->
            if (clinicDoctors.isNotEmpty()) {
                clinicDoctors.forEach { element ->
                    val clinicDoctor = ChildDoctor().apply {
                        doctor_id = element.resource_id
                        doctor_gender = element.gender
                        doctor_name = element.name
                        doctor_profile_img = element.profile_image
                        specialization = element.resource?.specialization
                        education_ary = element.resource?.education_ary
                        address_attributes = element.address_attributes
                        is_doctor_online_feature = element.resource?.is_doctor_online_feature
                        is_doctor_online = element.resource?.is_doctor_online
                    }
                    allDoctorsList.add(clinicDoctor)
                }
            }
        }
        return allDoctorsList
    }

    private fun updateDoctorList(filterTotalList: MutableList<ChildDoctor>) {
        // All three doctor lists are cleared and doctorList is refilled from the argument, which
        // setClinicDoctorData always passes non-empty.
        docmedxDoctorList.clear()
        nirmalKidsDoctorList.clear()
        doctorList.clear()
        doctorList.addAll(filterTotalList)

        // This needs a non-empty list. If doctor_id is null, only the general handouts are loaded.
        val doctorId = doctorList[0].doctor_id ?: ""
        // A real first-doctor id loads trending handouts, which then load the general ones; an
        // empty id clears handoutList and goes straight to the general list. Offline, neither runs
        // and the handout section keeps its previous content.
        if (doctorId.isNotEmpty() && AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            fetchTrendingHandout(doctorId)
        } else if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            handoutList.clear()
            callHandoutList()
        }

        binding.recyclerViewDoctors.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.HORIZONTAL, false
        )
        binding.recyclerViewDoctors.onFlingListener = null
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerViewDoctors)
        while (binding.recyclerViewDoctors.itemDecorationCount > 0) binding.recyclerViewDoctors.removeItemDecorationAt(0)
        binding.recyclerViewDoctors.addItemDecoration(
            LinePagerIndicatorDecoration(ContextCompat.getColor(requireContext(), R.color.doctor_card_bg_color))
        )

        // The adapter shares doctorList itself, and the view cache is sized to the doctor count so
        // that many off-screen cards stay cached.
        dashboardDoctorListAdapter = DashboardDoctorListAdapter(doctorList, this)
        binding.recyclerViewDoctors.adapter = dashboardDoctorListAdapter
        binding.recyclerViewDoctors.setHasFixedSize(true)
        binding.recyclerViewDoctors.setItemViewCacheSize(doctorList.size)
        binding.recyclerViewDoctors.isNestedScrollingEnabled = false
        // Unread counts, per doctor, are fetched only once patients are loaded.
        if (childrenList.isNotEmpty()) {
            // The lookup gets all displayed children, including the trailing placeholder, and the
            // first doctor; the callback pushes the count into the doctor adapter.
            ChatInitHelper.getPatientUnreadNotificationCount(
                childrenList,
                doctorList[0]
            ) { unreadCount ->
                dashboardDoctorListAdapter?.updateNotificationCount(unreadCount)
            }
        }
    }

    private fun fetchTrendingHandout(doctorId: String) {
        val observable: Observable<Response<HandoutsResponse>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .getDoctorTrendingHandouts(doctorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        disposableTrendingHandoutList = observable.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                handoutList.clear()
                if (!response.body()?.result.isNullOrEmpty()) {
                    // handoutList is cleared on each load and trending results, when present, are
                    // reversed. General handouts from callHandoutList are appended after them, so
                    // trending items come first.
                    handoutList.addAll(response.body()?.result ?: mutableListOf())
                    handoutList.reverse()
                }
                // The general list is requested only after trending results are in, so its items
                // append after them; a failed trending request skips the general list.
                if (AppAndroidUtils.isNetWorkAvailable()) {
                    callHandoutList()
                }
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                // Non-401 errors show the parsed server message as a toast.
                showToast(ErrorUtils.parseError(response).message)
            }
        }, { throwable: Throwable ->
            dismissLoader()
            AppCommonUtils.logNonFatalException(throwable, "fetchTrendingHandout")
            AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        })
    }

    private fun openAddPatientActivity() {
        // Returns with reqCodeAddPatient, so a saved patient triggers a reload in
        // onActivityResult.
        startActivityForResult(
            Intent(mActivity, AddPatientActivity::class.java),
            reqCodeAddPatient
        )
    }

    private fun openMedicalHistoryActivity(children: Children) {
        // Returns with reqCodeUpdateScreen, so a RESULT_OK reloads the dashboard; the slide-up
        // animation is applied after the start.
        startActivityForResult(
            MedicalHistoryActivity.getIntent((activity as Activity), 2, children),
            reqCodeUpdateScreen
        )
        mActivity?.overridePendingTransition(R.anim.slide_up_info, R.anim.slide_up)
    }

    override fun onListItemClickListener(position: Int) {
        // The last position is the placeholder card, which opens add patient. Example: two
        // patients give size 3, so position 2 is the add card.
        if (childrenList.size - 1 == position) {
            openAddPatientActivity()
        } else {
            // For the hard-coded mobile number a patient tap opens prescriptions instead of the
            // medical history.
            if (userData.mobile == "5550001234") {
                mActivity?.openViewPrescriptionsActivity("home", "home")
            } else {
                openMedicalHistoryActivity(childrenList[position])
            }
        }
    }

    override fun onItemClickListener(childDoctor: ChildDoctor) {
        // Same placeholder filter as openAddDoctorActivity, so only real patients are counted.
        val childList = arrayListOf<Children>()
        childrenList.forEach { child ->
            if (child.aadhaar_no != "Empty") {
                childList.add(child)
            }
        }

        // A card with both id and name counts as a real doctor: with no patients it shows an error
        // toast, with one it opens that patient's clinic list, and with several a chooser. A card
        // missing either field, such as the blank placeholder doctor, starts the add-doctor flow.
        if (!childDoctor.doctor_id.isNullOrEmpty() && !childDoctor.doctor_name.isNullOrEmpty()) {
            if (childList.isEmpty()) {
                showToast(getString(R.string.error_no_child))
            } else if (childList.size == 1) {
                mActivity?.getDoctorClinicList(childDoctor, childList[0])
            } else {
                startActivity(
                    DoctorWithChildListActivity.getIntent(
                        (mActivity as Activity),
                        childDoctor,
                        childList
                    )
                )
            }
        } else {
            addDoctor(childList)
        }
    }

    private fun callHandoutList() {
        val observable: Observable<Response<HandoutsResponse>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callPreLoginHandouts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        disposableHandoutList = observable.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                if (!response.body()?.result.isNullOrEmpty()) {
                    // Non-empty results are appended after any trending handouts already in
                    // handoutList.
                    initHandoutList(response)
                } else {
                    // An empty general handout list keeps the other sections and shows only the
                    // handouts already loaded.
                    setUpHandoutData()
                }
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                showToast(ErrorUtils.parseError(response).message)
            }
        }, { throwable: Throwable ->
            dismissLoader()
            AppCommonUtils.logNonFatalException(throwable, "callHandoutList")
            AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        })
    }

    private fun initHandoutList(response: Response<HandoutsResponse>) {
        // Appends without clearing, so callers clear handoutList first when a fresh list is
        // wanted.
        binding.recyclerViewHandouts.visibility = View.VISIBLE
        if (!response.body()?.result.isNullOrEmpty()) {
            handoutList.addAll(response.body()?.result ?: mutableListOf())
        }
        setUpHandoutData()
    }

    private fun setUpHandoutData() {
        if (handoutList.isEmpty()) {
            binding.llHandoutTitle.visibility = View.GONE
            binding.recyclerViewHandouts.visibility = View.GONE
        } else {
            // The removal filter runs only when more than three handouts are loaded, so a list of
            // three or fewer is shown unfiltered.
            if (handoutList.size > 3) {
                /** Remove specific handouts from the handout section */
                val filterList =
                    handoutList.filter { it.name !in AppConstants.handoutsToRemove }

                handoutList.clear()
                handoutList.addAll(filterList)
            }

            val handouts = ArrayList<HandoutData>()

            // At most three handouts are displayed. Example: five loaded with one on the removal
            // list leave four, of which the first three are shown, trending ones first.
            if (handoutList.size > 3) {
                handouts.addAll(handoutList.take(3))
            } else {
                handouts.addAll(handoutList)
            }

            binding.llHandoutTitle.visibility = View.VISIBLE
            binding.recyclerViewHandouts.visibility = View.VISIBLE
            // The adapter gets its own list of at most three items, so later changes to
            // handoutList reach it only when this method runs again.
            dashboardHandoutListAdapter =
                HomeHandoutAdapter(handouts, this)
            binding.recyclerViewHandouts.adapter = dashboardHandoutListAdapter
        }
    }

    override fun onHandoutClick(item: HandoutData) {
        // An empty or null file falls back to the shareable link; toString turns a null value into
        // the text "null".
        val filePath = if (TextUtils.isEmpty(item.file)) {
            item.shareable_link.toString()
        } else {
            item.file.toString()
        }

        // Handouts whose name matches one of four string resources open in an external browser;
        // any other opens in CustomViewActivity with its name and type.
        if (item.name == getString(R.string.post_operation_handout) ||
            item.name == getString(R.string.as_lifeline_facebook) ||
            item.name == getString(R.string.as_lifeline_instagram) ||
            item.name == getString(R.string.women_wellness_facebook)
        ) {
            (activity as? BaseActivity)?.openExternalBrowser(filePath)
        } else {
            startActivity(
                CustomViewActivity.getIntent(
                    (activity as Context),
                    filePath,
                    item.name.toString(),
                    item.handout_type.toString()
                )
            )
            AppAndroidUtils.startFwdAnimation((activity as Activity))
        }
    }

    override fun onResume() {
        super.onResume()
        // Feature flags are refreshed on every resume, so pay-bill, cashback and QR visibility
        // follow server changes after returning from other screens.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            getFeatureList()
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismisses any loader, then disposes every stored subscription; after that, data reloads
        // come from onActivityResult, pull-to-refresh or a new view, while onResume reloads only
        // the feature flags.
        dismissLoader()
        disposableGetChildList?.dispose()
        disposableGetDoctorList?.dispose()
        disposableHandoutList?.dispose()
        disposableTrendingHandoutList?.dispose()
        disposableUserCashback?.dispose()
        disposableUserPoints?.dispose()
        disposableFeature?.dispose()
        disposableGetNotificationList?.dispose()
        disposableCancelAppointment?.dispose()
        disposableQMS?.dispose()
        disposableAppointmentList?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer thread stops with the view; ticks already posted to the handler still check
        // _binding before touching views.
        statusTimer?.cancel()
    }

    override fun onAddDoctorButtonClick(item: ActivitiesDashboard) {
    }

    override fun onEditAppointmentButtonClick(item: ActivitiesDashboard) {
        // Builds a doctor from the timeline item's content, with an empty id when absent, to
        // reopen the slot picker for this appointment.
        val childDoctor =
            ChildDoctor().apply {
                doctor_id = item.content?.doctor?.id ?: ""
                doctor_name = item.content?.doctor?.name
                doctor_profile_img = item.content?.doctor?.profile_image
                specialization = item.content?.doctor?.specialization
                education_ary = item.content?.doctor?.qualifications
                doctor_gender = item.content?.doctor?.gender
            }

        // The start time is reformatted from UTC, and the current appointment with its id is
        // passed so the slot screen edits it instead of booking a new one.
        startActivity(
            AppointmentTimeSlotActivity.getIntent(
                requireActivity(),
                childDoctor,
                item.child_id ?: "",
                "",
                AppAndroidUtils.getDateMMMddYYYYformatFromUTC(item.content?.appointment?.start_time),
                item.content?.appointment?.clinic_id ?: "",
                "OFFLINE",
                "",
                item.content?.appointment?.schedule ?: "",
                item.content?.clinic?.name ?: "",
                true,
                GetClinicListResponse(),
                0,
                "",
                item.content?.appointment ?: AppointmentTimeslot(),
                item.appointment?.id.toString()
            )
        )
    }

    override fun onCancelAppointmentButtonClick(item: ActivitiesDashboard) {
        AppAndroidUtils.openAlertDialog(
            requireActivity(),
            "Cancel an appointment?",
            "Are you sure want to cancel an appointment?",
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    // Cancellation is sent with the timeline item's resource_id, empty when
                    // absent.
                    callCancelAppointmentApi(item.resource_id ?: "")
                }
            })
    }

    private fun callCancelAppointmentApi(appointmentId: String) {
        // Offline shows the no-internet dialog and sends nothing.
        if (!NetworkUtilities.isInternet(requireContext())) {
            showNoInternetDialog()
        } else {
            showLoader()
            val observable: Observable<Response<CommonResponse<Any>>> =
                RetrofitApiClient.createService(ApiInterface::class.java)
                    .callCancelAppointment(appointmentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            disposableCancelAppointment = observable.subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    showToast(response.body()?.message)
                    // A success reloads the timeline, which rebuilds or hides today's
                    // appointments.
                    if (AppAndroidUtils.isNetWorkAvailable()) {
                        callNotificationListApi(SharedPreferenceManager.getUserId(mActivity))
                    }
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    showAPIErrorDialog(ErrorUtils.parseError(response).message)
                }
            }, { throwable: Throwable ->
                dismissLoader()
                AppCommonUtils.logNonFatalException(
                    throwable,
                    "callCancelAppointmentApi"
                )
                AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
            })
        }
    }

    override fun onChatNowButtonClick(item: ActivitiesDashboard, position: Int) {
    }

    override fun onClickOfFavouriteButton(
        isChecked: Boolean,
        item: Pair<Int, ActivitiesDashboard>,
    ) {
    }

    override fun onClickOfLikeButton(
        isChecked: Boolean,
        item: Pair<Int, ActivitiesDashboard>,
    ) {
    }

    override fun onDeleteHandoutCard(item: Pair<Int, ActivitiesDashboard>) {
    }

    override fun onHandoutItemClick(item: ActivitiesDashboard) {
    }

    private fun callAPIStartConsultationCall(
        item: ActivitiesDashboard,
        appointmentId: Long?,
        consultType: Int,
    ) {
        // A null or non-positive appointmentId shows an error instead of starting a call.
        if (appointmentId != null && appointmentId > 0) {
            val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            // The call starts only when camera and microphone are both already granted; otherwise
            // the permissions are requested and this tap does not start the call.
            if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
                startCall(item, consultType)
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.msg_runtime_permission),
                    AppConstants.REQUEST_CODE_PERMISSION,
                    *perms,
                )
            }
        } else {
            AppAndroidUtils.showLongToastMessage(
                getString(R.string.error_something_went_wrong),
            )
        }
    }

    private fun startCall(item: ActivitiesDashboard, consultType: Int) {
        CallUtils.startCall(
            requireContext(),
            item,
            consultType,
            "Home",
        )
    }

    override fun onConsultNowButtonClick(item: ActivitiesDashboard) {
        // Tele-consultation maps to consult type 1, while Service, Video-consultation and Home
        // Care map to 2; any other purpose, or a missing appointment, does nothing. The
        // double-bang is reached only after a purpose matched, which needs a non-null appointment.
        when (item.appointment?.purpose_of_visit) {
            "Service" -> callAPIStartConsultationCall(item, item.appointment!!.id, 2)
            "Video-consultation" -> callAPIStartConsultationCall(item, item.appointment!!.id, 2)
            "Tele-consultation" -> callAPIStartConsultationCall(item, item.appointment!!.id, 1)
            "Home Care" -> callAPIStartConsultationCall(item, item.appointment!!.id, 2)
        }
    }

    override fun onPayNowButtonClick(item: ActivitiesDashboard) {
        AppAndroidUtils.hideKeyboard(requireActivity())
        // Uses reqCodeAddPatient, so a RESULT_OK from payment reloads the dashboard; a missing
        // payment link is sent as an empty string.
        startActivityForResult(
            PayNowActivity.getIntent(
                requireActivity(),
                item.appointment?.teleconsultation_payment_link ?: "",
                "Consultation Payment"
            ), reqCodeAddPatient
        )
    }

    override fun onViewPrescriptionClick(item: ActivitiesDashboard) {
        // Nothing opens when the item has no prescription file; invoices below follow the same
        // rule with invoice_file.
        item.content?.file?.let { filePath ->
            openInvoicePrescriptionActivity(filePath, getString(R.string.prescriptions))
        }
    }

    override fun onViewInvoiceClick(item: ActivitiesDashboard) {
        item.content?.invoice_file?.let { filePath ->
            openInvoicePrescriptionActivity(filePath, getString(R.string.hint_invoice))
        }
    }

    private fun openInvoicePrescriptionActivity(file: String, title: String) {
        startActivity(
            InvoicePrescriptionActivity.getIntent(
                this@HomeFragment.requireActivity(),
                fileUrl = file,
                title = title
            )
        )
        AppAndroidUtils.startFwdAnimation(this@HomeFragment.requireActivity())
    }

    private fun addDoctor(childList: ArrayList<Children>) {
        // One patient goes straight to the add-doctor screen; an empty list or several patients go
        // to the selection screen.
        if (childList.size == 1) {
            startActivity(
                AddDoctorActivity.getIntent(
                    (mActivity as Activity),
                    childList[0].id ?: ""
                )
            )
        } else {
            startActivity(
                SelectChildAddDoctorActivity.getIntent(
                    (mActivity as Activity),
                    childList
                )
            )
        }
    }

    private fun setTileColor(colorCode: Int) {
        // Covers the same tiles as setBackgroundColorForClinic, but colorCode here is a color
        // resource id resolved through ContextCompat rather than a color value.
        val list = arrayOf(
            binding.llPayBill,
            binding.llCashback,
            binding.llCashbackPoint,
            binding.llViewPrescription,
            binding.llViewRecordVital,
            binding.llViewRecordTest,
            binding.llViewOrderMedicine,
            binding.llViewOrderLabTest,
            binding.llUploadRecord,
        )
        list.forEach {
            it.setBackgroundColor(ContextCompat.getColor(requireContext(), colorCode))
        }
    }

    private fun openVaccineChart() {
        // Reads childrenList[0] before any size check, so it needs at least one entry. A size
        // above 2 means more than one real patient, since the last entry is the placeholder;
        // otherwise 216 months, that is 18 years, splits a young patient's medical history from
        // the age message.
        val totalMonths = AppAndroidUtils.getTotalMonthsFromUTCdate(childrenList[0].dob)
        if (childrenList.size > 2) {
            mActivity?.openPatientListActivity("VACCINE")
        } else if (totalMonths < 216) {
            val intent = MedicalHistoryActivity.getIntent((activity as Activity), 2, childrenList[0])
            intent.putExtra(AppConstants.IS_FROM_HOME_SERVICE_BUTTON, true)
            startActivityForResult(intent, reqCodeUpdateScreen)
        } else {
            AppAndroidUtils.messagePopUpDialog(
                (mActivity as Activity),
                "",
                getString(R.string.hint_patient_age_above_18)
            )
        }
    }

    private fun showGMPTile(colorCode: Int = R.color.colorPrimary) {
        // Turns the invite tile into a review prompt with white bold text and the given background
        // colour, defaulting to the primary colour.
        binding.imageViewShare.setImageResource(R.drawable.google)
        binding.tvInviteFriend.text =
            getString(R.string.write_a_review)
        binding.tvInviteFriend.setTextColor(resources.getColor(R.color.white))
        binding.tvInviteFriend.setTypeface(null, Typeface.BOLD)

        // Sizes text between 14 and 20 sp in 2 sp steps (14, 16, 18, 20).
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.tvInviteFriend,
            14,
            20,
            2,
            TypedValue.COMPLEX_UNIT_SP
        )

        binding.llInvite.setBGColor(colorCode)
    }

    private fun getLottieAnimation(animation: Int): LottieAnimationView {
        val animationView = LottieAnimationView(context)
        // The view is square, sized by the margin_55 dimension in both directions and centred; it
        // starts playing the given animation with infinite repeats before being returned.
        val params = LinearLayout.LayoutParams(
            animationView.context.resources.getDimensionPixelSize(R.dimen.margin_55),
            animationView.context.resources.getDimensionPixelSize(R.dimen.margin_55)
        )
        params.gravity = Gravity.CENTER_HORIZONTAL

        animationView.layoutParams = params
        animationView.setAnimation(animation)
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.playAnimation()
        return animationView
    }

}

/*
 * Shows the signed-in parent's activity timeline as a paged list and handles the actions offered
 * on each card. Pages load from the dashboard-notification API into notificationList, which the
 * adapter is built on. Page 1 replaces the list and caches the parent's children, and later pages
 * are appended. Card callbacks either open another screen or call an API (like, favourite, delete,
 * cancel) and then patch the affected row or reload from page 1. Requests in flight are disposed
 * in onStop and the timeline fetch is re-issued in onStart if it had not finished.
 */
package com.soldarel.connect.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DashboardNotificationListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMyActivitiesBinding
import com.soldarel.connect.interfaces.OnDashboardNotificationItemClickListener
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.model.dashboardNotifications.AppointmentTimeslot
import com.soldarel.connect.model.dashboardNotifications.DashboardNotificationResponse
import com.soldarel.connect.model.handouts.HandoutSetFavouriteRequest
import com.soldarel.connect.model.handouts.HandoutSetLikeFavouriteResponse
import com.soldarel.connect.model.handouts.HandoutSetLikeRequest
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.pagination.OnPageChangeListener
import com.soldarel.connect.sendbird.utils.CallUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppWaitDialog
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Response

class MyActivitiesActivity : BaseActivity(), OnDashboardNotificationItemClickListener {

    companion object {
        /**
         * Builds a plain launch intent with no extras, since the screen reads the user id from
         * shared preferences itself.
         */
        fun getIntent(activity: Activity): Intent {
            val intent = Intent(activity, MyActivitiesActivity::class.java)
            return intent
        }
    }

    private lateinit var binding: ActivityMyActivitiesBinding
    /**
     * Each subscription is kept in its own field so that onStop can dispose it and so that the
     * timeline one can be checked to decide whether onStart must reload.
     */
    private var disposableGetNotificationList: Disposable? = null
    private var disposableCallInitiate: Disposable? = null
    private var disposableGetChildList: Disposable? = null
    private var disposableCancelAppointment: Disposable? = null
    private var disposableSetLikeFavourite: Disposable? = null
    private var disposableDeleteActivity: Disposable? = null
    /**
     * Set in onStop when the timeline request was still pending at that moment, and read and
     * cleared in onStart.
     */
    private var reloadNotificationsOnStart = false
    private var mWaitDialog: AppWaitDialog? = null
    private var mAdapter: DashboardNotificationListAdapter? = null

    /**
     * Request code for starting the payment screen.
     */
    private val reqCodePayNow: Int = 100

    /**
     * Backing list given to the adapter; the position-based handlers below index into it with the
     * positions the adapter reports.
     */
    private val notificationList: MutableList<ActivitiesDashboard> = ArrayList()
    /**
     * Children of the parent, taken from the page 1 response and searched by id when booking an
     * appointment.
     */
    private var parentChildrenList: MutableList<Children> = ArrayList()

    private var userData: Data = Data()
    /**
     * One-based page of the timeline that was last requested; it is advanced before a load-more
     * call and rolled back if that call fails.
     */
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView so that its root view is the one
        // shown.
        binding = ActivityMyActivitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.my_activities))
        mWaitDialog = AppWaitDialog(this)
        // Cached user info from shared preferences, loaded before the list is set up.
        userData = SharedPreferenceManager.getUserInfo(this)
        setUpDataWithView()
        checkPermissions()
        checkCallPermissions()
    }

    // Method to  setup the Data and open the Screen
    private fun setUpDataWithView() {

        // Also used to reload after a cancellation, so both lists are emptied and paging restarts
        // before a fresh adapter is attached.
        notificationList.clear()
        parentChildrenList.clear()
        // reload from the first page
        pageNo = 1

        // initialize Adapter here
        mAdapter = DashboardNotificationListAdapter(
            notificationList,
            this,
            this
        )

        binding.rvMyActivities.adapter = mAdapter

        // First load shows the loader and is not a load-more, so a failure leaves pageNo at 1.
        fetchTimelineHistory(true, false)
        setUpViewListener()
    }

    // handling the view listener
    private fun setUpViewListener() {
        // Retry reuses the current pageNo with a loader and without rolling back the page on
        // failure.
        binding.layoutNoInternet.textViewRetry.setOnClickListener { fetchTimelineHistory(true, false) }
        // The page number the listener supplies is ignored; the activity keeps its own counter, so
        // the first scroll to the end requests page 2.
        binding.rvMyActivities.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageChange(page: Int) {
                // Advanced before the request; callNotificationListApi decrements it again if this
                // load-more fails, so the same page is asked for on the next scroll.
                pageNo++
                fetchTimelineHistory(false, true)
            }
        })
    }

    // method is used to fetch the activity timeline when the network is available
    private fun fetchTimelineHistory(showLoader: Boolean, loadMore: Boolean) {
        AppAndroidUtils.hideKeyboard(this)
        // Offline requests are never sent; instead the error layout with its retry button replaces
        // the list.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            val parentId = SharedPreferenceManager.getUserId(this)
            // A missing user id is sent as an empty string.
            callNotificationListApi(parentId ?: "", showLoader, loadMore)
        } else showErrorLayout(getString(R.string.no_internet_connection))
    }

    // method is used to show error layout
    private fun showErrorLayout(messages: String) {
        binding.rvMyActivities.visibility = View.GONE
        // The list and the error panel are shown in turn, and hideNoResultLayout reverses each of
        // these four visibility changes.
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE

        binding.layoutNoInternet.textViewNoData.setText(messages)
    }

    // method is used to hide error layout
    private fun hideNoResultLayout() {
        binding.rvMyActivities.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.layoutNoInternet.textViewNoData.visibility = View.GONE
        binding.layoutNoInternet.textViewRetry.visibility = View.GONE
    }

    // method is used to update the UI According to list
    private fun updateResults() {
        // The elvis binds tighter than the comparison, so a null adapter counts as zero items and
        // the empty message is shown.
        if (mAdapter?.itemCount ?: 0 <= 0) {
            showErrorLayout(getString(R.string.you_don_t_have_any_notification_yet))
        }
    }

    // Method is used to call NotificationList API.
    private fun callNotificationListApi(parentId: String, showLoader: Boolean, loadMore: Boolean) {
        if (showLoader)
            showLoader()
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // the views can be touched directly in the callbacks.
        disposableGetNotificationList =
            RetrofitApiClient.createService(ApiInterface::class.java).callGetDashboardNotificationList("$parentId", true, getString(
                        R.string.app_id
                    )
                    ,pageNo)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ response: Response<DashboardNotificationResponse> ->
                    if (response.isSuccessful) {
                        // Only a body with at least one activity is treated as data; a null body,
                        // a null list or an empty list all go to the empty branch.
                        if (response.body() != null &&
                            response.body()?.activities != null &&
                            (response.body()?.activities?.isNotEmpty() == true)
                        ) {
                            try {
                                binding.rvMyActivities.visibility = View.VISIBLE
                                runOnUiThread(Runnable {
                                    // Page 1 replaces the whole list and refreshes the cached
                                    // children, while any later page is handed to the adapter to
                                    // append.
                                    if (pageNo == 1) {
                                        notificationList.clear()
                                        notificationList.addAll(response.body()?.activities ?: ArrayList())
                                        mAdapter?.notifyDataSetChanged()

                                        // The children are replaced only on page 1, so later pages
                                        // keep the list cached from the first one.
                                        parentChildrenList = response.body()?.parent_children?.toMutableList() ?: ArrayList()
                                    } else {
                                        mAdapter?.appendInList(response.body()?.activities ?: ArrayList())
                                    }
                                })
                                hideNoResultLayout()
                                dismissLoader()

                            } catch (e: Exception) {
                                dismissLoader()
                                showErrorDialog()
                            }
                        } else {
                            dismissLoader()
                            // An empty first page means the user has no activities, so the empty
                            // message is shown; an empty later page only marks the end and leaves
                            // the loaded rows visible.
                            if (pageNo == 1) {
                                binding.rvMyActivities.visibility = View.GONE
                                showErrorLayout(getString(R.string.you_don_t_have_any_notification_yet))
                            } else {
                                hideNoResultLayout()
                            }
                        }
                    } else {
                        // Only a load-more advanced pageNo, so only a load-more rolls it back; for
                        // example a failed request for page 3 puts it back to 2.
                        if (loadMore) pageNo--
                        if (response.code() == 401) {
                            dismissLoader()
                            // A 401 goes to the shared authorization handling rather than an error
                            // dialog.
                            handleAuthorizationFailed()
                        } else {
                            dismissLoader()
                            val error = ErrorUtils.parseError(response)
                            showAPIErrorDialog(error.message!!)
                        }
                    }
                }, {
                    // Transport errors roll the page back in the same way as HTTP errors do.
                    if (loadMore) pageNo--
                    dismissLoader()
                    showServerError()
                })
    }

    // Interface  of Dashboard timeline / Activities
    override fun onAddDoctorButtonClick(item: ActivitiesDashboard) {
        // An absent child id is passed as an empty string.
        startActivity(AddDoctorActivity.getIntent(this, item.child_id ?: ""))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Interface  of Dashboard timeline / Activities
    override fun onBookAnAppointmentButtonClick(item: ActivitiesDashboard) {
        // The doctor card data is copied from the activity content into the model the booking flow
        // expects, with an empty string as the fallback doctor id.
        val childDoctor = ChildDoctor()
        childDoctor.doctor_id = item.content?.doctor?.id ?: ""
        childDoctor.doctor_name = item.content?.doctor?.name
        childDoctor.doctor_profile_img = item.content?.doctor?.profile_image
        childDoctor.specialization = item.content?.doctor?.specialization
        childDoctor.education_ary = item.content?.doctor?.qualifications
        childDoctor.doctor_gender = item.content?.doctor?.gender

        // If no child matches, or the cached list is empty, a new blank Children is used.
        var children = Children()
        if (parentChildrenList.isNotEmpty()) {
            for (mChild in parentChildrenList) {
                if (item.child_id == mChild.id) {
                    // The matched object is the one held in parentChildrenList, so the name and
                    // image set below also change that cached entry.
                    children = mChild
                    break
                }
            }

            // The name and image are taken from the activity content and override the values from
            // the cached child.
            children.name = item.content?.child?.name
            children.profile_image = item.content?.child?.profile_image
        }

        getDoctorClinicList(childDoctor, children)
    }

    // Interface  of Dashboard timeline / Activities
    override fun onEditAppointmentButtonClick(item: ActivitiesDashboard) {
        val childDoctor = ChildDoctor()
        childDoctor.doctor_id = item.content?.doctor?.id ?: ""
        childDoctor.doctor_name = item.content?.doctor?.name
        childDoctor.doctor_profile_img = item.content?.doctor?.profile_image
        childDoctor.specialization = item.content?.doctor?.specialization
        childDoctor.education_ary = item.content?.doctor?.qualifications
        childDoctor.doctor_gender = item.content?.doctor?.gender

        // Opens the time-slot screen in edit mode, seeded with the appointment's existing clinic,
        // schedule and slot, and with "OFFLINE" fixed as the clinic type.
        startActivity(
            AppointmentTimeSlotActivity.getIntent(
                activity = this,
                doctor = childDoctor,
                childId = item.child_id ?: "",
                childName = "",
                headerDate     = AppAndroidUtils.getDateMMMddYYYYformatFromUTC(item.content?.appointment?.start_time),
                selectedClinicId = item.content?.appointment?.clinic_id        ?: "",
                typeOfClinic = "OFFLINE",
                videoFee = "",
                schedule = item.content?.appointment?.schedule             ?: "",
                selectedClinicName = item.content?.clinic?.name                  ?: "",
                isEdit = true,
                clinicResponse = GetClinicListResponse(),
                clinicServiceId = 0,
                bookingType = "",
                appointmentTimeSlot = item.content?.appointment                ?: AppointmentTimeslot(),
                appointmentId = item.appointment?.id.toString()
            )
        )
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Interface  of Dashboard timeline / Activities
    override fun onCancelAppointmentButtonClick(item: ActivitiesDashboard) {
        AppAndroidUtils.openAlertDialog(this, "Cancel an appointment?", "Are you sure want to cancel an appointment?", object : AppAndroidUtils.OnAlertDialogSelectListener {
            override fun onPositiveButtonClick() {
                // The resource id of the card is sent as the appointment id, and an empty string
                // is used when it is missing.
                callCancelAppointmentApi(item.resource_id ?: "")
            }

        })
    }

    // Interface  of Dashboard timeline / Activities
    override fun onHandoutItemClick(item: ActivitiesDashboard) {
        startActivity(
            CustomViewActivity.getIntent(
                this,
                item.content?.shareable_link.toString(),
                item.content?.name.toString(),
                item.content?.handout_type.toString()
            )
        )
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Interface  of Dashboard timeline / Activities
    override fun onDeleteHandoutCard(item: Pair<Int, ActivitiesDashboard>) {

        // The delete call runs only after the user confirms, and the adapter position travels with
        // it so that exactly that row can be removed on success.
        AppAndroidUtils.openAlertDialog(this, "Delete Activity?", "Are you sure want to delete this activity?", object : AppAndroidUtils.OnAlertDialogSelectListener {
            override fun onPositiveButtonClick() {
                val userId = SharedPreferenceManager.getUserId(this@MyActivitiesActivity)
                callDeleteActivityApi(userId ?: "", item.second.id ?: "", item.first)
            }

        })
    }

    override fun onClickOfLikeButton(isChecked: Boolean, item: Pair<Int, ActivitiesDashboard>) {
        val mItem = item.second
        // The true argument sends this to the like endpoint, and the pair's first value is the row
        // to refresh.
        callSetHandoutLikeFavouriteApi(mItem.content?.handout_id ?: "", mItem.child_id ?: "", isChecked, true, item.first)
    }

    override fun onClickOfFavouriteButton(isChecked: Boolean, item: Pair<Int, ActivitiesDashboard>) {
        val mItem = item.second
        // The false argument sends this to the favourite endpoint instead.
        callSetHandoutLikeFavouriteApi(mItem.content?.handout_id ?: "", mItem.child_id ?: "", isChecked, false, item.first)
    }

    // Interface  of Dashboard timeline / Activities
    override fun onConsultNowButtonClick(item: ActivitiesDashboard) {
        // The purpose of visit picks the call type: "Tele-consultation" uses type 1, while
        // "Service", "Home Care" and "Video-consultation" use type 2. Any other purpose, or a
        // missing appointment, leaves the click with no effect.
        when (item.appointment?.purpose_of_visit) {
            "Service" -> {
                callAPIStartConsultationCall(
                    item,
                    item.appointment!!.id,
                    2
                )
            }

            "Home Care" -> {
                callAPIStartConsultationCall(
                    item, item.appointment!!.id,
                    2
                )

            }

            "Tele-consultation" -> {
                callAPIStartConsultationCall(
                    item, item.appointment!!.id,
                    1
                )

            }

            "Video-consultation" -> {
                callAPIStartConsultationCall(
                    item,
                    item.appointment!!.id,
                    2
                )
            }
        }
    }

    override fun onPayNowButtonClick(item: ActivitiesDashboard) {

        AppAndroidUtils.hideKeyboard(this)
        // Uses the appointment's payment link, or an empty string, and tags the launch with
        // reqCodePayNow so its result can be told apart.
        startActivityForResult(
            PayNowActivity.getIntent(
                activity = this, item.appointment?.teleconsultation_payment_link ?: "",
                "Consultation Payment"
            ), reqCodePayNow
        )
        AppAndroidUtils.startFwdAnimation(this)

    }

    override fun onChatNowButtonClick(item: ActivitiesDashboard, position: Int) {
        val isDismissDashboardActivity = item.title == "Chat Notification"
    }

    override fun onViewPrescriptionClick(item: ActivitiesDashboard) {
        // Opens the file only when both the content and its file are present, and otherwise does
        // nothing.
        if (item.content != null) {
            val file = item.content?.file
            if (file != null) {
                openInvoicePrescriptionActivity(file,getString(R.string.prescriptions))
            }
        }
    }

    override fun onViewInvoiceClick(item: ActivitiesDashboard) {
        if (item.content != null) {
            val file = item.content?.invoice_file
            if (file != null) {
                openInvoicePrescriptionActivity(file,getString(R.string.hint_invoice))
            }
        }
    }

    // Method is used to call the API request
    private fun callAPIStartConsultationCall(activitiesDashboard: ActivitiesDashboard,
                                             appointmentId: Long?, type: Int) {
        // initiate Call
        if ((appointmentId != null) && (appointmentId > 0)) {
            val perms = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            // The call starts only when both camera and microphone are granted; otherwise the
            // permissions are requested, and this click does not start a call.
            if (EasyPermissions.hasPermissions(this, *perms)) {
                startCall(activitiesDashboard, type)
            } else { // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.msg_runtime_permission),
                    AppConstants.REQUEST_CODE_PERMISSION,
                    *perms)
            }
        } else {
            AppAndroidUtils.showLongToastMessage(getString(R.string.error_something_went_wrong))
        }
    }

    private fun startCall(activitiesDashboard: ActivitiesDashboard, type: Int) {
        CallUtils.startCall(this@MyActivitiesActivity, activitiesDashboard, type, "MyActivities")
    }

    // Method is used to call SetLike and SetFavourite API.
    private fun callSetHandoutLikeFavouriteApi(handoutId: String, childId: String,
                                               isMarked: Boolean, isLike: Boolean, position: Int) {
        // An offline attempt shows a dialog and returns before the loader is shown, so nothing is
        // left to dismiss.
        if (!NetworkUtilities.isInternet(this)) {
            showNoInternetDialog()
            return
        }

        showLoader()
        // Both endpoints return the same response type, so one subscriber handles either of them.
        var observableApi = if (isLike) RetrofitApiClient.createService(ApiInterface::class.java).callSetLike(handoutId, HandoutSetLikeRequest(childId, isMarked))
        else RetrofitApiClient.createService(ApiInterface::class.java).callSetFavourite(handoutId, HandoutSetFavouriteRequest(childId, isMarked))

        disposableSetLikeFavourite = observableApi.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({ response: Response<HandoutSetLikeFavouriteResponse> ->
                if (response.isSuccessful) {

                    // A toast is shown only for favourite changes; like changes update the row
                    // silently.
                    if (!isLike)
                        showToast(response.body()?.message)
                    // The server's updated handout replaces the one stored at that row, so the
                    // counters and check state come from the response rather than from the click.
                    notificationList[position].handout = response.body()?.handout
                    mAdapter?.notifyDataSetChanged()

                } else {
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils.parseError(response)
                        showAPIErrorDialog(error.message)
                    }
                }
                // The loader is dismissed after either the success or the error branch.
                dismissLoader()
            }, {
                dismissLoader()
                showServerError()
            })
    }

    // Method is used to call Delete Notifications API call
    private fun callDeleteActivityApi(parentId: String, activityId: String, itemPosition: Int) {

        if (!NetworkUtilities.isInternet(this)) {
            showNoInternetDialog()
            return
        }
        showLoader()

        disposableDeleteActivity = RetrofitApiClient.createService(ApiInterface::class.java).callDeleteDashboardActivity(parentId, activityId)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ response: Response<CommonResponse<Any>> ->
                if (response.isSuccessful) {
                    showToast(response.body()?.message)
                    // The row at the position the adapter reported is removed, and updateResults
                    // then switches to the empty message once the last row is gone.
                    notificationList.removeAt(itemPosition)
                    mAdapter?.notifyItemRemoved(itemPosition)
                    mAdapter?.notifyDataSetChanged()
                    updateResults()
                    dismissLoader()


                } else {
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                        dismissLoader()
                    } else {
                        dismissLoader()
                        val error = ErrorUtils.parseError(response)
                        showAPIErrorDialog(error.message!!)
                    }
                }
            }, {
                dismissLoader()
                showServerError()
            })

    }

    // Method is used to call Cancel Appointment API call.
    private fun callCancelAppointmentApi(appointmentId: String) {
        if (!NetworkUtilities.isInternet(this)) {
            showNoInternetDialog()
            return
        }

        showLoader()

        // As with the other requests, the network call runs on the IO scheduler and its callbacks
        // run on the main thread.
        disposableCancelAppointment = RetrofitApiClient.createService(ApiInterface::class.java).callCancelAppointment(appointmentId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
            { response: Response<CommonResponse<Any>> ->
                dismissLoader()

                if (response.isSuccessful) {
                    showToast(response.body()?.message)
                    // A successful cancellation reloads the timeline from page 1 so that the card
                    // shows the new status, and it does so by rebuilding the adapter and the
                    // listeners.
                    setUpDataWithView()
                } else {
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils.parseError(response)
                        showAPIErrorDialog(error.message)
                    }
                }
            }, { error: Throwable? ->
                dismissLoader()

                showServerError()
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared first so the reload happens once per stop and start. A pending first
        // page reloads with a loader, and a pending later page reloads as a load-more so that a
        // failure rolls pageNo back.
        if (reloadNotificationsOnStart) {
            reloadNotificationsOnStart = false
            fetchTimelineHistory(pageNo == 1, pageNo > 1)
        }
    }

    override fun onStop() {
        super.onStop()
        // This must be read before the dispose calls below, because after them the timeline
        // request would always read as disposed.
        reloadNotificationsOnStart = disposableGetNotificationList?.isDisposed == false
        disposableGetChildList?.dispose()
        disposableCancelAppointment?.dispose()
        disposableGetNotificationList?.dispose()
        disposableSetLikeFavourite?.dispose()
        disposableDeleteActivity?.dispose()
        disposableCallInitiate?.dispose()
        dismissLoader()
    }
}

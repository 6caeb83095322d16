/*
 * Shows the signed-in user's dashboard activity feed as a paged list and turns each card's buttons
 * into screen launches, confirmation dialogs or server calls. On first attach, setUpDataWithView
 * clears the list, the cached children and the page counter, binds a new adapter to
 * notificationList and loads page 1. Swipe refresh, retry and scrolling to the next page all
 * reload through fetchNotificationData. Each server call subscribes on the io scheduler, delivers
 * on the main thread and keeps its Disposable so that onStop can dispose it. notificationList is
 * the adapter's backing list, so inserts, removals and handout updates are made to it and then
 * announced to the adapter.
 */
package com.soldarel.connect.fragments

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.soldarel.connect.R
import com.soldarel.connect.activity.AddDoctorActivity
import com.soldarel.connect.activity.AppointmentTimeSlotActivity
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.activity.PayNowActivity
import com.soldarel.connect.adapters.DashboardNotificationListAdapter
import com.soldarel.connect.adapters.OnHandoutClickListener
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentActivitiesBinding
import com.soldarel.connect.interfaces.OnDashboardNotificationItemClickListener
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.model.dashboardNotifications.AppointmentTimeslot
import com.soldarel.connect.model.handouts.HandoutData
import com.soldarel.connect.model.handouts.HandoutSetFavouriteRequest
import com.soldarel.connect.model.handouts.HandoutSetLikeRequest
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.pagination.OnPageChangeListener
import com.soldarel.connect.sendbird.utils.CallUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppWaitDialog
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions

class ActivitiesFragment : BaseFragment(),
    OnDashboardNotificationItemClickListener, OnHandoutClickListener {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentActivitiesBinding? = null
    /**
     * Usable only while the view exists, between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Host activity, set in onCreate. Many handlers dereference it with !!, so they rely on
     * onCreate having run first.
     */
    private var mActivity: MainActivity? = null
    private var mWaitDialog: AppWaitDialog? = null
    private var mAdapter: DashboardNotificationListAdapter? = null
    /**
     * The same list instance is handed to the adapter, so changes made here are what the adapter
     * displays. Being a val, the reference itself never changes.
     */
    private val notificationList: MutableList<ActivitiesDashboard> = ArrayList()
    /**
     * Children returned with page 1 of the feed. onBookAnAppointmentButtonClick searches it by id
     * to pick the child for a booking.
     */
    private var parentChildrenList: MutableList<Children> = ArrayList()
    private var userData = Data()

    private var disposableGetNotificationList: Disposable? = null
    private var disposableCancelAppointment: Disposable? = null
    private var disposableDeleteActivity: Disposable? = null
    private var disposableCallInitiate: Disposable? = null
    private var disposableSetLikeFavourite: Disposable? = null

    /**
     * One-based page number sent to the server. The response handler reads it to choose between
     * filling the list (page 1) and appending to it (later pages).
     */
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        mActivity = activity as MainActivity
        mWaitDialog = AppWaitDialog(activity as AppCompatActivity)
        userData = SharedPreferenceManager.getUserInfo(mActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Does not attach to the container, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentActivitiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding is available to both setup methods.
        setUpDataWithView()
        setUpViewListener()
    }

    private fun setUpDataWithView() {
        // Resets all paging state so the method can be run again (a successful cancellation does
        // this) and start from an empty page 1.
        notificationList.clear()
        parentChildrenList.clear()
        pageNo = 1

        // Gives the adapter this fragment's notificationList and registers the fragment as the
        // listener for card clicks.
        mAdapter = DashboardNotificationListAdapter(notificationList, mActivity!!, this)
        binding.recyclerViewNotification.setAdapter(mAdapter)
        fetchNotificationData(showLoader = true, isSwipeRefresh = false)
    }

    private fun setUpViewListener() {
        // Refreshing works only when the network is available. It empties the adapter and restarts
        // from page 1 without the blocking loader, because the refresh spinner is already showing.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AppAndroidUtils.isNetWorkAvailable()) {
                mAdapter?.clearItem()
                pageNo = 1
                fetchNotificationData(showLoader = false, isSwipeRefresh = true)
            } else {
                // Without a network the spinner is stopped here, since no request will complete
                // and stop it.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // Retry keeps the current pageNo. After a failure on page 1 this reloads page 1.
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchNotificationData(showLoader = true, isSwipeRefresh = false)
        }

        binding.recyclerViewNotification.setOnPageChangeListener(object : OnPageChangeListener {
            // The page argument is ignored. The fragment keeps its own counter and moves it
            // forward before fetching, so the counter goes from 1 to 2 on the first scroll.
            override fun onPageChange(page: Int) {
                pageNo++
                fetchNotificationData(showLoader = false, isSwipeRefresh = false)
            }
        })
    }

    private fun fetchNotificationData(showLoader: Boolean, isSwipeRefresh: Boolean) {
        // When offline, no request is made and the error panel shows the no-internet text, which
        // also makes the retry button visible. A missing user id is sent as an empty string.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            callNotificationListApi(
                strUserId = SharedPreferenceManager.getUserId(mActivity) ?: "",
                showLoader = showLoader,
                isSwipeRefresh = isSwipeRefresh
            )
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Requests one page of the feed. On a non-empty page 1 it fills notificationList and caches
     * the children; on a non-empty later page it appends through the adapter. A 401 goes to
     * handleAuthorizationFailed and other HTTP errors go to an error dialog.
     */
    private fun callNotificationListApi(
        strUserId: String,
        showLoader: Boolean,
        isSwipeRefresh: Boolean
    ) {
        if (showLoader) {
            showLoader()
        }
        // The app id string resource is sent with the user id, a literal true flag and the current
        // page number.
        val appId: String = getString(R.string.app_id)
        // subscribeOn moves the request onto an io thread, and observeOn delivers both callbacks
        // on the main thread.
        disposableGetNotificationList =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callGetDashboardNotificationList(
                    strUserId,
                    true,
                    appId,
                    pageNo
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        if (response.isSuccessful) {
                            // The UI update is posted through the host activity and is skipped if
                            // mActivity is null.
                            mActivity?.runOnUiThread {
                                // Only a body whose activities list is non-empty changes the list.
                                // A null or empty list drops through to the else branch.
                                if (response.body() != null && response.body()?.activities?.isNotEmpty() == true) {
                                    // A refresh clears the items again just before new data is
                                    // added, so the new page replaces the old content.
                                    if (isSwipeRefresh) {
                                        mAdapter?.clearItem()
                                    }
                                    // Page 1 writes straight into the shared list and redraws
                                    // everything. It also replaces the cached children and hides
                                    // any error panel that was showing.
                                    if (pageNo == 1) {
                                        notificationList.addAll(
                                            response.body()?.activities ?: ArrayList()
                                        )
                                        mAdapter?.notifyDataSetChanged()
                                        parentChildrenList =
                                            response.body()?.parent_children?.toMutableList() ?: ArrayList()

                                        hideErrorLayout()
                                    } else {
                                        // Pages after the first are passed to the adapter's append
                                        // method instead of the shared list.
                                        mAdapter?.appendInList(response.body()?.activities ?: ArrayList())
                                    }
                                } else {
                                    // An empty page 1 shows the "no notifications" message without
                                    // a retry button. An empty later page leaves the list as it
                                    // is.
                                    if (pageNo ==1) {
                                        showErrorLayout(getString(R.string.you_don_t_have_any_notification_yet))
                                    }
                                }
                            }
                        } else {
                            // A 401 response goes to the base fragment's authorization handler.
                            // Other HTTP errors are parsed from the response body and shown in a
                            // dialog.
                            if (response.code() == 401) {
                                handleAuthorizationFailed()
                            } else {
                                val error = ErrorUtils.parseError(response)
                                showAPIErrorDialog(error.message!!)
                            }
                        }
                        // Dismisses the loader after a completed HTTP response of any status code.
                        dismissLoader()
                    }, { t ->
                        dismissLoader()
                        // Transport or parsing failure: stops the refresh spinner, shows a generic
                        // toast and logs the throwable as non-fatal.
                        binding.swipeRefreshLayout.isRefreshing = false
                        AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                        AppCommonUtils.logNonFatalException(t, "Activities-callNotificationListApi")
                    }
                )
    }

    /**
     * Replaces the list with a message panel and stops any refresh spinner still running.
     */
    private fun showErrorLayout(messages: String) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.visibility = View.GONE
        binding.recyclerViewNotification.visibility = View.GONE

        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE

        // The retry button is shown only when the message text equals the no-internet string.
        // Every other message, such as the empty-feed text, hides it.
        if (messages == getString(R.string.no_internet_connection))
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        else
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE

        binding.layoutNoInternet.textViewNoData.text = messages
    }

    /**
     * Undoes showErrorLayout: shows the list and refresh layout again, hides the panel and stops
     * the spinner.
     */
    private fun hideErrorLayout() {
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.recyclerViewNotification.visibility = View.VISIBLE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Opens the add-doctor screen for the card's child. A missing child id becomes an empty
     * string.
     */
    override fun onAddDoctorButtonClick(item: ActivitiesDashboard) {
        startActivity(
            AddDoctorActivity.getIntent(
                mActivity!!,
                item.child_id ?: ""
            )
        )
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

    override fun onBookAnAppointmentButtonClick(item: ActivitiesDashboard) {
        // Copies the card's doctor fields into a ChildDoctor. A missing doctor id becomes an empty
        // string, and the other fields stay null when they are absent.
        val doctor = ChildDoctor()
        doctor.doctor_id = item.content?.doctor?.id ?: ""
        doctor.doctor_name = item.content?.doctor?.name
        doctor.doctor_profile_img = item.content?.doctor?.profile_image
        doctor.specialization = item.content?.doctor?.specialization
        doctor.education_ary = item.content?.doctor?.qualifications
        doctor.doctor_gender = item.content?.doctor?.gender


        // Starts with a blank Children, which is used unchanged when no cached children are
        // available.
        var children = Children()

        // Takes the first cached child whose id equals the card's child_id.
        if (parentChildrenList.isNotEmpty()) {
            for (item1 in parentChildrenList) {
                if (item.child_id == item1.id) {
                    children = item1
                    break
                }
            }
            // The identity check is true only when no cached child matched. The blank object is
            // then given the name and image embedded in the card. If the cache is empty, this step
            // is skipped and the child stays blank.
            if (parentChildrenList.none { it === children }) {
                children.name = item.content?.child?.name
                children.profile_image = item.content?.child?.profile_image
            }
        }
        // MainActivity takes over from here and loads the doctor's clinics for the selected child.
        mActivity?.getDoctorClinicList(doctor, children)
    }

    override fun onEditAppointmentButtonClick(item: ActivitiesDashboard) {

        // Uses the same doctor mapping as booking, so both flows send the time-slot screen the
        // same doctor shape.
        val doctor = ChildDoctor()
        doctor.doctor_id = item.content?.doctor?.id ?: ""
        doctor.doctor_name = item.content?.doctor?.name
        doctor.doctor_profile_img = item.content?.doctor?.profile_image
        doctor.specialization = item.content?.doctor?.specialization
        doctor.education_ary = item.content?.doctor?.qualifications
        doctor.doctor_gender = item.content?.doctor?.gender


        // An empty clinic object is passed. The clinic id, name and schedule come from the card's
        // appointment instead.
        val clinic = GetClinicListResponse()
        // The call passes its arguments by position. The start time goes through the UTC date
        // helper, and the literal "OFFLINE" and true are passed as well. The last argument uses
        // Kotlin's nullable toString, so a missing appointment id is sent as the text "null".
        startActivity(
            AppointmentTimeSlotActivity.getIntent(
                mActivity!!,
                doctor, /* doctor */
                item.child_id ?: "", /* child_id */
                "",
                AppAndroidUtils.getDateMMMddYYYYformatFromUTC(item.content?.appointment?.start_time),
                item.content?.appointment?.clinic_id ?: "",  /* clinic_id */
                "OFFLINE",
                "",
                item.content?.appointment?.schedule ?: "",  /* schedule */
                item.content?.clinic?.name ?: "",  /* Clinic name */
                true,
                clinic,  /* clinic */
                0,
                "",
                item.content?.appointment ?: AppointmentTimeslot(),
                item.appointment?.id.toString()
            )
        )
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

    /**
     * Asks the user to confirm before cancelling. The cancellation uses the card's resource_id,
     * not the appointment id.
     */
    override fun onCancelAppointmentButtonClick(item: ActivitiesDashboard) {
        AppAndroidUtils.openAlertDialog(
            mActivity!!,
            "Cancel an appointment?",
            "Are you sure want to cancel an appointment?",
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    callCancelAppointmentApi(item.resource_id ?: "")
                }
            }
        )
    }

    override fun onHandoutItemClick(item: ActivitiesDashboard) {
        // HTML handouts open a public URL built from the handout slug. Every other type opens the
        // card's file, or an empty string when there is none.
        val link = if (item.content?.handout_type == "HTML") {
            "https://api.healthapp.example/public_handout/" + item.content?.slug
        } else {
            item.content?.file ?: ""
        }
        // The title and type are built with string templates, so null values appear as the text
        // "null".
        startActivity(
            CustomViewActivity.getIntent(
                mActivity,
                link,
                "${item.content?.name}",
                "${item.content?.handout_type}"
            )
        )
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

    /**
     * The Pair holds the adapter position first and the card second. After confirmation the
     * position is used to remove the row locally.
     */
    override fun onDeleteHandoutCard(item: Pair<Int, ActivitiesDashboard>) {
        AppAndroidUtils.openAlertDialog(
            mActivity!!,
            "Delete Activity?",
            "Are you sure want to delete this activity?",
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    callDeleteActivityApi(
                        SharedPreferenceManager.getUserId(mActivity) ?: "",
                        item.second.id ?: "",
                        item.first
                    )
                }
            },
        )
    }

    /**
     * Like and favourite share one helper. isLike picks the endpoint, and isChecked is sent as the
     * new marked state.
     */
    override fun onClickOfLikeButton(isChecked: Boolean, item: Pair<Int, ActivitiesDashboard>) {
        val handoutId: String = item.second.content?.handout_id ?: ""
        val childId: String = item.second.child_id ?: ""
        callSetHandoutLikeFavouriteApi(
            handoutId = handoutId,
            childId = childId,
            isMarked = isChecked,
            isLike = true, position = item.first
        )
    }

    override fun onClickOfFavouriteButton(isChecked: Boolean, item: Pair<Int, ActivitiesDashboard>) {
        val handoutId: String = item.second.content?.handout_id ?: ""
        val childId: String = item.second.child_id ?: ""
        callSetHandoutLikeFavouriteApi(
            handoutId = handoutId,
            childId = childId,
            isMarked = isChecked,
            isLike = false, position = item.first
        )
    }

    /**
     * Maps the visit purpose to a consult type. "Service", "Home Care" and "Video-consultation"
     * map to 2, and "Tele-consultation" maps to 1. Any other purpose, or none, falls through to
     * the video-link check.
     */
    override fun onConsultNowButtonClick(item: ActivitiesDashboard) {
        val appointmentPurpose = item.appointment?.purpose_of_visit
        if (appointmentPurpose != null) {
            when (appointmentPurpose) {
                "Service",
                "Home Care",
                "Video-consultation" -> {
                    callAPIStartConsultationCall(
                        item,
                        item.appointment?.id,
                        2
                    )
                    // Returns so the video-link check below does not run a second time.
                    return
                }
                "Tele-consultation" -> {
                    callAPIStartConsultationCall(
                        item,
                        item.appointment?.id,
                        1
                    )
                    return
                }
                else -> {}
            }
        }
        // A non-empty video consultation link is enough to start a type 2 call. Without one, the
        // user only sees the unable-to-call toast.
        if (item.appointment?.show_video_consultation_link.isNullOrEmpty().not()) {
            callAPIStartConsultationCall(
                item,
                item.appointment?.id,
                2
            )
        } else {
            showToast(getString(R.string.hint_unable_to_initiate_the_call))
        }
    }

    /**
     * Hides the keyboard, then opens the payment screen with the card's teleconsultation payment
     * link, or an empty string when there is none.
     */
    override fun onPayNowButtonClick(item: ActivitiesDashboard) {
        AppAndroidUtils.hideKeyboard(mActivity)
        startActivity(
            PayNowActivity.getIntent(
                mActivity,
                item.appointment?.teleconsultation_payment_link ?: "",
                "Consultation Payment"
            )
        )
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

    override fun onChatNowButtonClick(item: ActivitiesDashboard, position: Int) {
        if (item.title == "Chat Notification") {
        }
    }

    override fun onViewPrescriptionClick(item: ActivitiesDashboard) {
        // Opens the prescription only when the card has a file. Otherwise the click does nothing.
        if (item.content?.file != null)
            mActivity?.openInvoicePrescriptionActivity(
                item.content?.file!!,
                getString(R.string.prescriptions)
            )
    }

    override fun onViewInvoiceClick(item: ActivitiesDashboard) {
        // Opens the invoice only when the card has an invoice file. Otherwise the click does
        // nothing.
        if (item.content?.invoice_file != null)
            mActivity?.openInvoicePrescriptionActivity(
                item.content?.invoice_file!!,
                getString(R.string.hint_invoice)
            )
    }

    /**
     * The shareable link is converted with toString, so a null link becomes the text "null".
     */
    override fun onHandoutClick(item: HandoutData) {
        startActivity(
            CustomViewActivity.getIntent(
                mActivity,
                item.shareable_link.toString(),
                getString(R.string.hint_handout_detail),
                "${item.handout_type}"
            )
        )
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

    /**
     * Starts a consultation only for a positive appointment id, and only when both camera and
     * microphone permissions are already granted. Otherwise it requests the permissions and
     * returns without calling. A null or non-positive id shows a generic error toast.
     */
    private fun callAPIStartConsultationCall(
        activitiesDashboard: ActivitiesDashboard,
        appointmentId: Long?,
        consultType: Int
    ) {
        if (appointmentId != null && appointmentId > 0) {
            // Does nothing when the fragment is not attached to an activity.
            activity?.let {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                if (EasyPermissions.hasPermissions(it, *permissions)) {
                    startCall(activitiesDashboard, consultType)
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.msg_runtime_permission),
                        AppConstants.REQUEST_CODE_PERMISSION,
                        *permissions
                    )
                }
            }
        } else {
            AppAndroidUtils.showLongToastMessage(getString(R.string.error_something_went_wrong))
        }
    }

    private fun startCall(activitiesDashboard: ActivitiesDashboard, consultType: Int) {
        // Passes the card, the consult type (1 or 2 from onConsultNowButtonClick) and the literal
        // "Activities" to CallUtils.
        CallUtils.startCall(requireContext(), activitiesDashboard, consultType, "Activities")
    }

    /**
     * Sends the like or favourite state for one handout. On success it replaces that row's handout
     * with the server's copy.
     */
    private fun callSetHandoutLikeFavouriteApi(
        handoutId: String,
        childId: String,
        isMarked: Boolean,
        isLike: Boolean,
        position: Int
    ) {
        // Returns before showing the loader when offline, so no loader is left open.
        if (!NetworkUtilities.isInternet(mActivity)) {
            showToast(getString(R.string.hint_networkError))
            return
        }
        showLoader()

        // Both endpoints take the handout id and a request body built from the child id and the
        // marked flag.
        val observable = if (isLike)
            RetrofitApiClient
                .createService(ApiInterface::class.java)
                .callSetLike(
                    handoutId, HandoutSetLikeRequest(
                        childId,
                        isMarked
                    )
                )
        else
            RetrofitApiClient
                .createService(ApiInterface::class.java)
                .callSetFavourite(
                    handoutId, HandoutSetFavouriteRequest(
                        childId,
                        isMarked
                    )
                )


        disposableSetLikeFavourite = observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        showToast(response.body()?.message)
                        // Writes the server's handout into the row at the position captured when
                        // the button was clicked, then redraws the whole list.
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
                    dismissLoader()
                }, { t ->
                    dismissLoader()
                    AppCommonUtils.logNonFatalException(t, "callSetHandoutLikeFavouriteApi")
                    AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                }
            )
    }

    /**
     * Deletes one feed entry on the server, then removes it from the local list at the given
     * position.
     */
    private fun callDeleteActivityApi(strUserId: String, id: String, position: Int) {
        // When offline, this shows a dialog instead of the toast used by the like and favourite
        // helper.
        if (!NetworkUtilities.isInternet(mActivity))
            showNoInternetDialog()
        else {
            showLoader()
            disposableDeleteActivity = RetrofitApiClient.createService(ApiInterface::class.java)
                .callDeleteDashboardActivity(strUserId, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        showToast(response.body()?.message)
                        // Removes the row at the position captured when the card was clicked, then
                        // notifies the adapter of both the removal and a full data change.
                        notificationList.removeAt(position)
                        mAdapter?.notifyItemRemoved(position)
                        mAdapter?.notifyDataSetChanged()
                    } else {
                        if (response.code() == 401) {
                            handleAuthorizationFailed()
                        } else {
                            val error = ErrorUtils.parseError(response)
                            showAPIErrorDialog(error.message!!)
                        }
                    }
                    dismissLoader()
                }, { t ->
                    dismissLoader()
                    AppCommonUtils.logNonFatalException(t, "callDeleteActivityApi")
                    AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                })
        }
    }

    /**
     * Cancels an appointment by the id passed from the card's resource_id.
     */
    private fun callCancelAppointmentApi(appointmentId: String) {
        if (!NetworkUtilities.isInternet(mActivity))
            showNoInternetDialog()
        else {
            showLoader()
            disposableCancelAppointment =
                RetrofitApiClient.createService(ApiInterface::class.java)
                    .callCancelAppointment(appointmentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        if (response.isSuccessful) {
                            showToast(response.body()?.message)
                            // On success the whole feed is rebuilt from page 1 with a new adapter,
                            // instead of updating only the one card.
                            setUpDataWithView()
                        } else {
                            if (response.code() == 401) {
                                handleAuthorizationFailed()
                            } else {
                                val error = ErrorUtils.parseError(response)
                                showAPIErrorDialog(error.message!!)
                            }
                        }
                        dismissLoader()
                    }, { t ->
                        dismissLoader()
                        // A failure here only dismisses the loader and logs the error. No toast is
                        // shown.
                        AppCommonUtils.logNonFatalException(t, "Activities-callCancelAppointmentApi")
                    })
        }
    }

    /**
     * Disposes every stored request so none of their callbacks run after the fragment stops, then
     * closes any loader still showing.
     */
    override fun onStop() {
        super.onStop()

        disposableCancelAppointment?.dispose()
        disposableGetNotificationList?.dispose()
        disposableSetLikeFavourite?.dispose()
        disposableDeleteActivity?.dispose()
        disposableCallInitiate?.dispose()
        dismissLoader()
    }
}

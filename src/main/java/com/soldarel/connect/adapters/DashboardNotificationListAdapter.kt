/*
 * Shows a mixed list of dashboard notifications in a RecyclerView, using one of eight holder
 * classes per item. getItemViewType maps each item's title, compared ignoring case, to a view-type
 * constant. onCreateViewHolder inflates the layout and holder for that constant, and
 * onBindViewHolder switches on the holder's class to fill text, images and visibility from the
 * same item. Most button presses go to the OnDashboardNotificationItemClickListener with the item,
 * and delete, like and favourite presses also pass its position. The backing list is the one
 * passed in; appendInList and clearItem change it in place and send the matching notifications.
 */
package com.soldarel.connect.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnDashboardNotificationItemClickListener
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.model.dashboardNotifications.DoctorDashboard
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * notificationList is kept by reference, so appendInList and clearItem also change the caller's
 * list, and any change made to it elsewhere needs its own notify call. context is used for
 * inflation, Glide loads and sharing.
 */
class DashboardNotificationListAdapter(
    private val notificationList: MutableList<ActivitiesDashboard>,
    val context: Activity,
    private val onDashboardNotificationItemClickListener: OnDashboardNotificationItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types returned by getItemViewType(); each value must be unique
    private val ADDED_CHILD = 1
    private val ADDED_DOCTOR = 2
    private val CREATED_APPOINTMENT = 3
    private val HANDOUT_SEPERATE_CARD = 4
    private val CHAT_NOTIFICATION = 501
    /**
     * onCreateViewHolder has no branch for this value; it and any other unmatched type reach the
     * else branch, which builds the common card.
     */
    private val COMMON_NOTIFICATION: Int = 101
    private val VIEW_PRESCRIPTION = 295
    private val VIEW_INVOICE = 29
    /**
     * Used only to turn formatted date-time strings back into Date objects for the appointment
     * expiry check, so those helpers' output must fit this pattern or parse throws ParseException.
     * Locale.getDefault means month and AM/PM text follow the device language.
     */
    private var dfDate = SimpleDateFormat("dd MMM yyyy, hh:mm a ", Locale.getDefault())
    /**
     * Each view type gets its own holder class. ADDED_CHILD and ADDED_DOCTOR inflate the same
     * item_dashboard_add_doctor layout into different holders, so onBindViewHolder can fill that
     * layout in two ways. For example, an "Appointment Updated" title gives CREATED_APPOINTMENT
     * (3), which inflates item_dashboard_appointment into
     * DashboardNotificationCreatedAnAppointment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ADDED_CHILD -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_dashboard_add_doctor, parent,
                    false
                )
                DashboardNotificationAddDoctor(view)
            }
            viewType == ADDED_DOCTOR -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_dashboard_add_doctor, parent,
                    false
                )
                DashboardNotificationBookAnAppointment(view)
            }
            viewType == CREATED_APPOINTMENT -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_dashboard_appointment, parent,
                    false
                )
                DashboardNotificationCreatedAnAppointment(view)
            }
            viewType == HANDOUT_SEPERATE_CARD -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_dashboard_separate_handout, parent,
                    false
                )
                DashboardHandoutSeparateCard(view)
            }
            viewType == CHAT_NOTIFICATION -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_dashboard_chat_notification, parent,
                    false
                )
                DashboardNotificationChat(view)
            }
            viewType == VIEW_PRESCRIPTION -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_dashboard_prescription, parent,
                    false
                )
                DashboardNotificationViewPrescription(view)
            }
            viewType == VIEW_INVOICE -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_dashboard_invoice, parent,
                    false
                )
                DashboardNotificationViewInvoice(view)
            }
            else -> {
                val view: View = LayoutInflater.from(context).inflate(
                    R.layout.item_dashboard_common_notification, parent, false
                )
                DashboardNotificationCommon(view)
            }
        }
    }

    /**
     * Adds after the current last item and reports only the new range, so existing rows are not
     * rebound. With 10 items and a list of 5, the new items sit at positions 10 to 14 and
     * notifyItemRangeInserted(10, 5) is sent; an empty list sends a range of count 0.
     */
    fun appendInList(list: List<ActivitiesDashboard>) {
        // Read before addAll, because afterwards size already includes the new items and the start
        // index would be off.
        val previousNumberOfItem = notificationList.size
        notificationList.addAll(list)
        notifyItemRangeInserted(previousNumberOfItem, list.size)
    }

    /**
     * Does nothing when the list is already empty; otherwise empties it and refreshes the whole
     * list, since no position is left.
     */
    fun clearItem() {
        if (notificationList.size > 0) {
            notificationList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Reads the item at position once, then fills whichever holder class onCreateViewHolder built
     * for its view type. Holders are reused across items, which is why several branches set
     * visibility on both sides of a condition instead of relying on layout defaults. Click
     * listeners capture position and item as they are at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notificationPojo = notificationList[position]
        when (holder) {
            is DashboardNotificationAddDoctor -> {
                // Fills the added-child card with the child's name, the created time converted
                // from UTC and the description. setChildImage receives empty strings for any null
                // profile image, gender or relationship.
                holder.textViewChildName.text =
                    notificationPojo?.content?.name
                holder.textViewDate.text = AppAndroidUtils
                    .getNotificationDateTimeFromUTC(notificationPojo?.created_at)
                holder.textViewMessage.text = notificationPojo?.description

                holder.buttonNotification.text =
                    "Add ${notificationPojo?.content?.name}'s doctor"
                AppAndroidUtils.setChildImage(
                    context,
                    notificationPojo?.content?.profile_image ?: "",
                    notificationPojo?.content?.gender ?: "",
                    notificationPojo?.content?.relationship ?: "",
                    holder.imageViewChildPic
                )
                holder.buttonNotification.visibility = View.GONE

                holder.buttonNotification.setOnClickListener { v ->
                    onDashboardNotificationItemClickListener.onAddDoctorButtonClick(notificationPojo)
                }

                // Delete sends the bound position with the item so the listener can find the row;
                // each delete button below sends the same Pair shape.
                holder.imageButtonDeleteAddDoctor.setOnClickListener {
                    onDashboardNotificationItemClickListener.onDeleteHandoutCard(
                        Pair(
                            position,
                            notificationPojo
                        )
                    )
                }
            }
            is DashboardNotificationBookAnAppointment -> {
                // Shows the doctor as "name (specialization)"; a null name or specialization is
                // printed by the string template as the text null.
                holder.textViewChildName.text =
                   "${notificationPojo?.content?.doctor?.name} (${notificationPojo?.content?.doctor?.specialization})"
                holder.textViewDate.text = AppAndroidUtils.getNotificationDateTimeFromUTC(
                    notificationPojo?.created_at
                )
                holder.textViewMessage.text = notificationPojo?.description

                holder.buttonNotification.text = "Book your first appointment"
                // setDoctorImage falls back to a gendered default icon when the doctor has no
                // profile image.
                setDoctorImage(notificationPojo?.content?.doctor, holder.imageViewChildPic)

                holder.buttonNotification.setOnClickListener { v ->
                    onDashboardNotificationItemClickListener.onBookAnAppointmentButtonClick(
                        notificationPojo
                    )
                }

                holder.imageButtonDeleteAddDoctor.setOnClickListener {
                    onDashboardNotificationItemClickListener.onDeleteHandoutCard(
                        Pair(
                            position,
                            notificationPojo
                        )
                    )
                }
            }
            is DashboardNotificationCreatedAnAppointment -> {
                // Both actions start hidden on each bind. Only the payment-link checks further
                // down can show textViewPayNow again, and buttonConsultNow is shown again only in
                // the remote-visit branch.
                holder.buttonConsultNow.visibility = View.GONE
                holder.textViewPayNow.visibility = View.GONE
                setDoctorImage(notificationPojo?.content?.doctor, holder.imageViewPic1)
                // The second image is the child's picture, next to the doctor's.
                AppAndroidUtils.setChildImage(
                    context,
                    notificationPojo?.content?.child?.profile_image ?: "",
                    notificationPojo?.content?.child?.gender ?: "",
                    notificationPojo?.content?.child?.relationship ?: "",
                    holder.imageViewPic2
                )
                holder.textViewPatientName.text = notificationPojo?.content?.child?.name
                holder.textViewNotificationDate.text =
                    AppAndroidUtils.getNotificationDateTimeFromUTC(
                        notificationPojo?.created_at
                    )
                holder.textViewNotificationMessage.text = notificationPojo?.description

                // A non-empty display_name is shown as it is; otherwise getDoctorNameWithDr builds
                // the name from name and specialization.
                if(notificationPojo?.content?.doctor?.display_name.isNullOrEmpty()){
                    holder.textViewDoctorName.text =
                        AppAndroidUtils.getDoctorNameWithDr(
                            notificationPojo?.content?.doctor?.name,
                            notificationPojo?.content?.doctor?.specialization
                        )
                }
                else{
                    holder.textViewDoctorName.text =
                        notificationPojo?.content?.doctor?.display_name
                }
                holder.textViewDocType.text =
                    DoctorDetailsUtils.getSpecialization(
                        notificationPojo?.content?.doctor?.id ?: "",
                        notificationPojo?.content?.doctor?.name ?: "",
                        notificationPojo?.content?.doctor?.specialization ?: ""
                    )
                // Qualifications are joined into one comma-separated string before getDegree
                // receives them.
                holder.textViewDocDegree.text =
                    DoctorDetailsUtils.getDegree(
                        notificationPojo?.content?.doctor?.name ?: "",
                        AppAndroidUtils.convertStringArrayListToCommaSeparatedString(
                            notificationPojo?.content?.doctor?.qualifications
                        )
                    )

                // Shows the start date on one line and "start-end" times on the next, each
                // converted from UTC. The connected-lab and remote-visit branches below replace
                // this text.
                holder.textViewAppointmentTime.setText(
                    AppAndroidUtils.getDateFromUTC(
                        notificationPojo?.content?.appointment?.start_time
                    )
                            + "\n" + AppAndroidUtils.getTimeFromUTC(notificationPojo?.content?.appointment?.start_time)
                            + "-" + AppAndroidUtils.getTimeFromUTC(notificationPojo?.content?.appointment?.end_time)
                )

                val clinic = notificationPojo?.content?.clinic

                // Each non-empty address part gets a trailing comma from
                // checkNotNullStringForAddress, and empty or "null" parts are dropped. Name "C",
                // address "A", empty area and city "B" give "C\nA,B,".
                holder.textViewClinicAddress.setText(
                    clinic?.name + "\n" +
                            checkNotNullStringForAddress(clinic?.address_attributes?.address) +
                            checkNotNullStringForAddress(clinic?.address_attributes?.address_line2) +
                            checkNotNullStringForAddress(clinic?.address_attributes?.area) +
                            checkNotNullStringForAddress(clinic?.address_attributes?.city) +
                            checkNotNullStringForAddress(clinic?.address_attributes?.postal_code)
                )

                // The contact number and its label are shown or hidden together, both when the
                // landline is null and when it is empty.
                if (!TextUtils.isEmpty(clinic?.landline)) {
                    holder.textViewClinicContact.text = clinic?.landline
                    holder.textViewClinicContact.visibility = View.VISIBLE
                    holder.labelContact.visibility = View.VISIBLE
                } else {
                    holder.textViewClinicContact.visibility = View.GONE
                    holder.labelContact.visibility = View.GONE
                }

                // This tests the item's own appointment field, while the times above come from
                // content.appointment. With no appointment, edit and cancel keep their space but
                // are invisible, and only delete is offered.
                if (notificationPojo?.appointment == null) {
                    holder.textViewEdit.visibility = View.INVISIBLE
                    holder.textViewCancel.visibility = View.INVISIBLE
                    holder.imageButtonDeleteAppointment.visibility = View.VISIBLE
                }
                else {
                    // The end time is formatted by getNotificationDateTimeFromUTC and parsed back
                    // with dfDate, then compared with getCurrentDateTime parsed the same way, so
                    // both sides have minute precision in the device locale.
                    var isAppointmentExpired = false
                    val dateAppointmentEnd: Date? = dfDate.parse(
                        AppAndroidUtils.getNotificationDateTimeFromUTC(
                            notificationPojo?.content?.appointment?.end_time
                        )
                    )
                    val dateCurrent: Date? = dfDate.parse(AppAndroidUtils.getCurrentDateTime())
                    // An end time in the current minute is not yet expired, because before() is
                    // strict. If the end time parses to null, the appointment counts as not
                    // expired.
                    if (dateAppointmentEnd != null && dateAppointmentEnd.before(dateCurrent)) {
                        isAppointmentExpired = true
                    }

                    // Expired appointments offer only delete; upcoming ones offer edit, cancel and
                    // delete.
                    if (isAppointmentExpired) {
                        holder.textViewEdit.visibility = View.INVISIBLE
                        holder.textViewCancel.visibility = View.INVISIBLE
                        holder.imageButtonDeleteAppointment.visibility = View.VISIBLE
                    }
                    else {
                        holder.textViewEdit.visibility = View.VISIBLE
                        holder.textViewCancel.visibility = View.VISIBLE
                        holder.imageButtonDeleteAppointment.visibility = View.VISIBLE
                    }
                    // Runs after the expiry check, so a "complete" status hides all three actions
                    // whatever the end time.
                    if(notificationPojo?.appointment?.status == "complete") {
                        holder.textViewEdit.visibility = View.INVISIBLE
                        holder.textViewCancel.visibility = View.INVISIBLE
                        holder.imageButtonDeleteAppointment.visibility = View.INVISIBLE
                    }
                }

                holder.textViewEdit.setOnClickListener { onDashboardNotificationItemClickListener.onEditAppointmentButtonClick(
                    notificationPojo
                ) }

                holder.textViewCancel.setOnClickListener { onDashboardNotificationItemClickListener.onCancelAppointmentButtonClick(
                    notificationPojo
                ) }

                holder.imageButtonDeleteAppointment.setOnClickListener {
                    onDashboardNotificationItemClickListener.onDeleteHandoutCard(
                        Pair(
                            position,
                            notificationPojo
                        )
                    )
                }

                holder.buttonConsultNow.setOnClickListener {
                    onDashboardNotificationItemClickListener.onConsultNowButtonClick(
                        notificationPojo
                    )
                }

                holder.textViewPayNow.setOnClickListener {
                    onDashboardNotificationItemClickListener.onPayNowButtonClick(
                        notificationPojo
                    )
                }

                // Only relabels the button; its visibility is decided further down.
                if (notificationPojo?.appointment?.purpose_of_visit == "Tele-consultation") {
                    holder.buttonConsultNow.text = "Call Now"
                }

                // Any purpose other than these four exact strings counts as an in-person visit and
                // shows the clinic address. A null appointment or purpose also lands here, since
                // null differs from each string.
                if ((notificationPojo?.appointment?.purpose_of_visit != "Tele-consultation")
                    && (notificationPojo?.appointment?.purpose_of_visit != "Video-consultation")
                    && (notificationPojo?.appointment?.purpose_of_visit != "Home Care")
                    && (notificationPojo?.appointment?.purpose_of_visit != "Service")) {
                    holder.textViewClinicAddress.visibility = View.VISIBLE

                    // A connected lab booking hides consult, edit and the address, and replaces
                    // the time text with "Lab Test".
                    if ((notificationPojo?.appointment?.is_connected_lab != null)
                        && notificationPojo.appointment.is_connected_lab == true) {
                        holder.buttonConsultNow.visibility = View.GONE
                        holder.textViewEdit.visibility = View.GONE
                        holder.textViewClinicAddress.visibility = View.GONE
                        holder.textViewAppointmentTime.text = "Lab Test"

                        // Pay Now appears only when the payment link is present and non-empty.
                        if (notificationPojo.appointment.teleconsultation_payment_link == null
                            || notificationPojo.appointment.teleconsultation_payment_link!!.isEmpty()
                        ) {
                            holder.textViewPayNow.visibility = View.GONE
                        }
                        else {
                            holder.textViewPayNow.visibility = View.VISIBLE
                        }

                        if (notificationPojo.appointment?.show_video_consultation_link == null
                            || notificationPojo.appointment.show_video_consultation_link!!.isEmpty()
                            || notificationPojo.description == null
                            || !notificationPojo.description!!.contains("requested payment")) {
                            holder.buttonConsultNow.visibility = View.GONE
                        }
                        else {
                            holder.buttonConsultNow.visibility = View.GONE
                        }
                    }
                } else {
                    // Remote visits and services hide edit and the clinic address, and show the
                    // purpose of visit where the time would be.
                    holder.textViewEdit.visibility = View.GONE
                    holder.textViewClinicAddress.visibility = View.GONE

                    holder.textViewAppointmentTime.text =
                        notificationPojo?.appointment?.purpose_of_visit

                    // Same payment-link rule as in the lab branch: shown only for a non-empty
                    // link.
                    if (notificationPojo?.appointment?.teleconsultation_payment_link == null
                        || notificationPojo.appointment.teleconsultation_payment_link!!.isEmpty()) {
                        holder.textViewPayNow.visibility = View.GONE
                    } else {
                        holder.textViewPayNow.visibility = View.VISIBLE
                    }

                    // Consult Now is shown only when a video link exists and the description is
                    // non-null and lacks "requested payment". isTodayBefore5MinsAfter55Mins then
                    // decides from purpose and start time whether it is enabled with the green
                    // drawable or disabled with the gray one. Setting both state and drawable on
                    // each bind keeps a recycled holder from showing the previous item's state.
                    if (notificationPojo?.appointment?.show_video_consultation_link != null
                        && notificationPojo.appointment.show_video_consultation_link!!.isNotEmpty()
                        && notificationPojo.description != null
                        && !notificationPojo.description!!.contains("requested payment")) {
                        if (AppDateTimeUtils.isTodayBefore5MinsAfter55Mins(
                                notificationPojo?.appointment?.purpose_of_visit,
                                notificationPojo?.appointment?.start_time)) {
                            holder.buttonConsultNow.isEnabled = true
                            holder.buttonConsultNow.setBackgroundResource(R.drawable.filled_roundededges_box_green)
                        }
                        else {
                            holder.buttonConsultNow.isEnabled = false
                            holder.buttonConsultNow.setBackgroundResource(R.drawable.filled_roundededges_box_gray)
                        }
                        holder.buttonConsultNow.visibility = View.VISIBLE
                    } else {
                        holder.buttonConsultNow.visibility = View.GONE
                    }
                }
            }

            is DashboardHandoutSeparateCard -> {
                // A null or empty banner collapses the card to height 0 as well as hiding it. The
                // else branch restores WRAP_CONTENT, which a reused holder needs after it was
                // collapsed.
                if (notificationPojo?.content?.banner.isNullOrEmpty()){
                    holder.dashboardHandoutLayout.visibility = View.GONE
                    val params = holder.dashboardHandoutLayout.layoutParams
                    params.height = 0
                    holder.dashboardHandoutLayout.layoutParams = params
                }
                else {
                    holder.dashboardHandoutLayout.visibility = View.VISIBLE
                    val params = holder.dashboardHandoutLayout.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.dashboardHandoutLayout.layoutParams = params
                    setDoctorImage(notificationPojo?.content?.doctor, holder.imageViewDocPic)
                    AppAndroidUtils.setChildImage(
                        context,
                        notificationPojo?.content?.child?.profile_image ?: "",
                        notificationPojo?.content?.child?.gender ?: "",
                        notificationPojo?.content?.child?.relationship ?: "",
                        holder.imageViewKidPic
                    )

                    holder.textViewKidName.text = notificationPojo?.content?.child?.name
                    holder.textViewDateNotification.text = AppAndroidUtils
                        .getNotificationDateTimeFromUTC(notificationPojo?.created_at)
                    holder.textViewHandoutTitle.text = notificationPojo?.description
                    holder.textViewHandoutName.text = notificationPojo?.content?.name

                    // The banner is centre-cropped, and the same thumbnail icon shows while
                    // loading and on failure.
                    Glide.with(context).load(notificationPojo?.content?.banner)
                        .apply(
                            RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.icon_photo_thumbnail)
                                .error(R.drawable.icon_photo_thumbnail)
                        )
                        .into(holder.imageViewHandout)

                    // Both checkboxes default to unchecked when the item has no handout data. They
                    // are set on each bind so a reused holder does not keep an earlier item's
                    // state.
                    holder.checkboxLike.isChecked = notificationPojo?.handout?.mark_as_liked ?: false

                    holder.checkboxFavourite.isChecked =
                        notificationPojo?.handout?.mark_as_favourite ?: false

                    // A deleted handout hides the share row.
                    if (notificationPojo?.deleted_handout == true) {
                        holder.imageButtonDeleteCard.visibility = View.VISIBLE
                        holder.layoutShare.visibility = View.GONE
                    } else {
                        holder.imageButtonDeleteCard.visibility = View.VISIBLE
                        holder.layoutShare.visibility = View.VISIBLE
                    }

                    // HTML handouts share a public link built from content.slug; other types share
                    // content.file, or an empty link when that is null. The shared text is the
                    // handout name, the link and an install line built from the app's package
                    // name.
                    holder.textViewShare.setOnClickListener { view ->
                        val url = if (notificationPojo?.content?.handout_type == "HTML") {
                            "https://api.handouts.example/public_handout/${notificationPojo.content?.slug}"
                        } else {
                            "${notificationPojo?.content?.file ?: ""}"
                        }
                        AppAndroidUtils.shareLink(
                            context,
                            "${notificationPojo?.content?.name} " +
                                    "$url" +
                                    " Install application from https://play.google.com/store/apps/details?id=${context.packageName}"
                        )
                    }

                    // Tapping anywhere on the card opens the handout through the listener.
                    holder.cardViewHandout.setOnClickListener { v ->
                        onDashboardNotificationItemClickListener.onHandoutItemClick(
                            notificationPojo
                        )
                    }

                    // isChecked is read inside the listener, after a click has already toggled the
                    // checkbox, so the listener gets the new state along with position and item.
                    holder.checkboxFavourite.setOnClickListener { v ->
                        onDashboardNotificationItemClickListener.onClickOfFavouriteButton(
                            holder.checkboxFavourite.isChecked,
                            Pair(position, notificationPojo)
                        )
                    }

                    holder.checkboxLike.setOnClickListener { v ->
                        onDashboardNotificationItemClickListener.onClickOfLikeButton(
                            holder.checkboxLike.isChecked,
                            Pair(position, notificationPojo)
                        )
                    }

                    holder.imageButtonDeleteCard.setOnClickListener {
                        onDashboardNotificationItemClickListener.onDeleteHandoutCard(
                            Pair(
                                position,
                                notificationPojo
                            )
                        )
                    }
                }
            }

            is DashboardNotificationChat -> {
                // The chat card shows doctor and child images and the child's name.
                setDoctorImage(notificationPojo?.content?.doctor, holder.imageViewDoctorChat)
                AppAndroidUtils.setChildImage(
                    context,
                    notificationPojo?.content?.child?.profile_image ?: "",
                    notificationPojo?.content?.child?.gender ?: "",
                    notificationPojo?.content?.child?.relationship ?: "",
                    holder.imageViewChildPicChat
                )
                holder.textViewChildNameChat.text = notificationPojo?.content?.child?.name
                // created_at is turned into a Long for convertTimestampIntoDate here, unlike the
                // UTC strings the other cards format; 0 is passed when it is null.
                holder.textViewDateChat.text =
                    AppAndroidUtils.convertTimestampIntoDate(
                        notificationPojo?.created_at?.toLong() ?: 0L
                    )
                holder.textViewChatNotificationMessage.text = notificationPojo?.updated_at
                holder.textViewChatMessage.text = notificationPojo?.description

                // Chat passes the item and position as separate arguments rather than as a Pair.
                holder.textViewChatNow.setOnClickListener { v ->
                    onDashboardNotificationItemClickListener.onChatNowButtonClick(
                        notificationPojo,
                        position
                    )
                }
            }

            is DashboardNotificationViewPrescription -> {
                AppAndroidUtils.setChildImage(
                    context,
                    notificationPojo?.content?.child?.profile_image ?: "",
                    notificationPojo?.content?.child?.gender ?: "",
                    notificationPojo?.content?.child?.relationship ?: "",
                    holder.imageViewPrescribeChildPic
                )

                holder.textViewPrescribeName.text = notificationPojo?.content?.child?.name

                // Prescription and invoice cards show updated_at as their date, not created_at.
                holder.textViewPrescribeDate.text =
                    AppAndroidUtils.getNotificationDateTimeFromUTC(notificationPojo?.updated_at)
                holder.textViewPrescriptionMessage.text = notificationPojo?.description

                holder.textViewViewPrescription.setOnClickListener { v ->
                    onDashboardNotificationItemClickListener.onViewPrescriptionClick(
                        notificationPojo
                    )
                }

                holder.imageButtonDeleteViewPrescription.setOnClickListener {
                    onDashboardNotificationItemClickListener.onDeleteHandoutCard(
                        Pair(position, notificationPojo)
                    )
                }
            }

            is DashboardNotificationViewInvoice -> {
                // The invoice card follows the same pattern as the prescription card, with
                // onViewInvoiceClick for its main action.
                AppAndroidUtils.setChildImage(
                    context,
                    notificationPojo?.content?.child?.profile_image ?: "",
                    notificationPojo?.content?.child?.gender ?: "",
                    notificationPojo?.content?.child?.relationship ?: "",
                    holder.imageViewInvoiceChildPic
                )

                holder.textViewInvoiceName.text = notificationPojo?.content?.child?.name

                holder.textViewInvoiceDate.text =
                    AppAndroidUtils.getNotificationDateTimeFromUTC(notificationPojo?.updated_at)
                holder.textViewInvoiceMessage.text = notificationPojo?.description

                holder.textViewViewInvoice.setOnClickListener { v ->
                    onDashboardNotificationItemClickListener.onViewInvoiceClick(notificationPojo)
                }

                holder.imageButtonDeleteViewInvoice.setOnClickListener {
                    onDashboardNotificationItemClickListener.onDeleteHandoutCard(
                        Pair(position, notificationPojo)
                    )
                }
            }

            is DashboardNotificationCommon -> {
                // The common card, used for each title getItemViewType does not match, shows only
                // the child, date and description, plus a delete action.
                AppAndroidUtils.setChildImage(
                    context,
                    notificationPojo?.content?.child?.profile_image ?: "",
                    notificationPojo?.content?.child?.gender ?: "",
                    notificationPojo?.content?.child?.relationship ?: "",
                    holder.imageViewChildPic
                )

                holder.textViewChildName.text = notificationPojo?.content?.child?.name

                holder.textViewDate.text =
                    AppAndroidUtils.getNotificationDateTimeFromUTC(notificationPojo?.created_at)
                holder.textViewMessage.text = notificationPojo?.description

                holder.imageButtonDeleteNotification.setOnClickListener {
                    onDashboardNotificationItemClickListener.onDeleteHandoutCard(
                        Pair(position, notificationPojo)
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    /**
     * Tests the title in this order, ignoring case, and takes the first match. "handout" and
     * "AUTOMATED HANDOUT" both give HANDOUT_SEPERATE_CARD, while any other title, even one with
     * extra spaces, gives COMMON_NOTIFICATION. A new title needs a branch here, a case in
     * onCreateViewHolder and a holder branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            notificationList[position].title.equals("Child Added", true)-> {
                ADDED_CHILD
            }
            notificationList[position].title.equals("Doctor added", true) -> {
                ADDED_DOCTOR
            }
            notificationList[position].title.equals("Appointment Created", true) || notificationList[position].title.equals("Appointment Updated", true) -> {
                CREATED_APPOINTMENT
            }
            notificationList[position].title.equals("Handout", true) || notificationList[position].title.equals("Automated Handout", true) -> {
                HANDOUT_SEPERATE_CARD
            }
            notificationList[position].title.equals("Chat Notification", true) -> {
                CHAT_NOTIFICATION
            }
            notificationList[position].title.equals("Appointment Prescription", true) -> {
                VIEW_PRESCRIPTION
            }
            notificationList[position].title.equals("Appointment Invoice", true) -> {
                VIEW_INVOICE
            }
            else -> {
                COMMON_NOTIFICATION
            }
        }
    }

    /**
     * The fallback icon is male only when gender equals "male" ignoring case; a null doctor, a
     * null gender or any other value gives the female icon. With a profile image, user_img shows
     * while loading and the gendered icon shows if loading fails; without one, the icon is loaded
     * directly.
     */
    private fun setDoctorImage(doctor: DoctorDashboard?, imageView: CircleImageView) {
        var defaultDoctorIcon = R.drawable.ic_male_doctor
        if (!doctor?.gender.equals("male", true)) {
            defaultDoctorIcon = R.drawable.ic_female_doctor
        }
        if (!doctor?.profile_image.isNullOrEmpty()) {
            Glide.with(context).load(doctor?.profile_image)
                .apply(RequestOptions().placeholder(R.drawable.user_img).error(defaultDoctorIcon))
                .into(imageView)
        } else {
            Glide.with(context).load(defaultDoctorIcon).into(imageView)
        }
    }

    /**
     * Returns "" for null, empty or the literal text "null" in any case, and otherwise the value
     * followed by a comma, so "Main" becomes "Main," and joined parts read "A,B,".
     */
    private fun checkNotNullStringForAddress(address: String?): String {
        return if (TextUtils.isEmpty(address) || address.equals("null", true)) {
            ""
        } else {
            "$address,"
        }
    }
}

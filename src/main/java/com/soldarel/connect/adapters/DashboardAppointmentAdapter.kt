/*
 * Binds dashboard appointment activities into list rows, filling in doctor, clinic, date and visit
 * details and deciding which action controls show. Each bind also starts an asynchronous
 * patient-queue request through the Retrofit service. Its result comes back on the main thread and
 * is written into the same holder only if that holder still shows the item that started the
 * request. All these requests share one CompositeDisposable, which is cleared when the adapter is
 * detached from its RecyclerView. Clicks on the consult, edit, cancel and refresh controls are
 * passed to the listener together with the bound item.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnDashboardNotificationItemClickListener
import com.soldarel.connect.model.dashboard.PatientQueue
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.DoctorDetailsUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the item list by reference and reads it at bind time, so changes to it appear only after
 * the owner notifies the adapter.
 */
class DashboardAppointmentAdapter(
    private val itemList: ArrayList<ActivitiesDashboard>,
    private val mListener: OnDashboardNotificationItemClickListener
) : RecyclerView.Adapter<DashboardAppointmentViewHolder>() {

    /**
     * Pattern used to parse both the appointment end time and the current time for the edit and
     * cancel check; both strings must fit it for parse to succeed.
     */
    private var dfDate = SimpleDateFormat("dd MMM yyyy, hh:mm a ", Locale.getDefault())

    /**
     * Collects every queue request so that detaching the adapter can cancel the ones still
     * running.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DashboardAppointmentViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_upcoming_appointment, parent, false)
        val holder = DashboardAppointmentViewHolder(view)
        // Stores the layout's original button label in the tag, so a recycled holder that showed
        // "Call Now" can get it back when it is bound to another visit type.
        holder.buttonConsultNow.tag = holder.buttonConsultNow.text
        return holder
    }

    override fun onBindViewHolder(holder: DashboardAppointmentViewHolder, position: Int) {
        val dashboard = itemList[position]

        // Reset first so that a recycled holder does not keep the edit and cancel visibility of
        // its previous item.
        holder.tvEdit.visibility = View.INVISIBLE
        holder.tvCancel.visibility = View.INVISIBLE

        // Uses the server's display name when there is one; otherwise builds a name from the
        // doctor's name and specialization.
        if (!dashboard.content?.doctor?.display_name.isNullOrEmpty()) {
            holder.tvName.text = dashboard.content?.doctor?.display_name
        } else {
            holder.tvName.text =
                AppAndroidUtils.getDoctorNameWithDr(
                    dashboard.content?.doctor?.name,
                    dashboard.content?.doctor?.specialization
                )
        }
        holder.tvDate.text = AppAndroidUtils.getDateFromUTC(dashboard.appointment?.start_time)
        holder.tvTime.text = AppAndroidUtils.getTimeFromUTC(dashboard.appointment?.start_time)

        holder.textViewDocType.text = DoctorDetailsUtils.getSpecialization(
            dashboard.content?.doctor?.id ?: "",
            dashboard.content?.doctor?.display_name ?: "",
            dashboard.content?.doctor?.specialization ?: ""
        )
        holder.textViewDocDegree.text = DoctorDetailsUtils.getDegree(
            dashboard.content?.doctor?.display_name ?: "",
            AppAndroidUtils.convertStringArrayListToCommaSeparatedString(dashboard.content?.doctor?.qualifications)
        )

        // With a city the text reads "Clinic, City"; without one, only the clinic name is shown.
        if (!dashboard.content?.clinic?.address_attributes?.city.isNullOrEmpty()) {
            holder.textViewClinicAddress.text =
                dashboard.content?.clinic?.name + ", " + dashboard.content?.clinic?.address_attributes?.city
        } else {
            holder.textViewClinicAddress.text =
                dashboard.content?.clinic?.name
        }

        if (!dashboard.appointment?.purpose_of_visit.isNullOrEmpty()) {
            holder.tvVisitType.text =
                dashboard.appointment?.purpose_of_visit + " appointment for " + dashboard.content?.child?.name
        }

        // Only the exact value "Tele-consultation" changes the label; any other purpose restores
        // the label saved when the holder was created.
        if (dashboard.appointment?.purpose_of_visit == "Tele-consultation") {
            holder.buttonConsultNow.text = "Call Now"
        } else {
            holder.buttonConsultNow.text = holder.buttonConsultNow.tag as? CharSequence
        }
        // The button shows only when a video link exists and the activity description is present
        // and does not mention "requested payment"; a null description also hides it.
        if (!dashboard.appointment?.show_video_consultation_link.isNullOrEmpty() && dashboard.description != null && dashboard.description?.contains(
                "requested payment"
            ) == false
        ) {
            holder.buttonConsultNow.visibility = View.VISIBLE
            // The consult button is only enabled around the appointment start time
            if (AppDateTimeUtils.isTodayBefore5MinsAfter55Mins(
                    dashboard.appointment?.purpose_of_visit,
                    dashboard.appointment?.start_time
                )
            ) {
                holder.buttonConsultNow.isEnabled = true
                holder.buttonConsultNow.setBackgroundResource(R.drawable.filled_roundededges_box_green)
            } else {
                holder.buttonConsultNow.isEnabled = false
                holder.buttonConsultNow.setBackgroundResource(R.drawable.filled_roundededges_box_gray)
            }
        } else {
            holder.buttonConsultNow.visibility = View.GONE
        }
        // A zero, negative or missing token number leaves the token text unchanged.
        if (dashboard.appointment?.token_number != null && (dashboard.appointment?.token_number!! > 0)) {
            holder.tvYourToken.text = dashboard.appointment?.token_number.toString()
        }
        // Every bind starts a new queue request for this row.
        getPatientQueueDetails(dashboard, holder)

        if (dashboard.appointment == null) {
            holder.tvEdit.visibility = View.GONE
            holder.tvCancel.visibility = View.GONE
        } else {
            // Editing and cancelling are hidden once the appointment end time has passed
            if (dfDate.parse(AppAndroidUtils.getNotificationDateTimeFromUTC(dashboard.content?.appointment?.end_time))?.before(
                    dfDate.parse(AppAndroidUtils.getCurrentDateTime())
                ) == true
            ) {
                holder.tvEdit.visibility = View.GONE
                holder.tvCancel.visibility = View.GONE

            } else {
                holder.tvEdit.visibility = View.VISIBLE
                holder.tvCancel.visibility = View.VISIBLE
            }
            if (dashboard.appointment?.status == "complete") {
                holder.tvEdit.visibility = View.GONE
                holder.tvCancel.visibility = View.GONE
            }

        }
        // Each control passes the item captured at bind time, so a recycled holder reports the
        // item it was last bound to.
        holder.buttonConsultNow.setOnClickListener { mListener.onConsultNowButtonClick(dashboard) }
        holder.tvEdit.setOnClickListener { mListener.onEditAppointmentButtonClick(dashboard) }
        holder.tvCancel.setOnClickListener { mListener.onCancelAppointmentButtonClick(dashboard) }
        holder.buttonConsultNow.setOnClickListener { mListener.onConsultNowButtonClick(dashboard) }
        // The refresh icon sends the same request again for the item bound to this holder.
        holder.ivQueueRefresh.setOnClickListener {
            getPatientQueueDetails(
                dashboard,
                holder
            )
        }
        holder.tvEdit.visibility = View.GONE
        holder.tvCancel.visibility = View.GONE
    }

    private fun getPatientQueueDetails(
        model: ActivitiesDashboard,
        holder: DashboardAppointmentViewHolder
    ) {
        // A missing start time or schedule is sent as an empty string. The work runs on the io
        // scheduler and the result is observed on the main thread, whatever the order of these two
        // calls.
        disposables.add(RetrofitApiClient.createService(ApiInterface::class.java).getPatientQMS(
            model.content?.clinic?.id?.toInt(),
            model.content?.appointment?.start_time ?: "",
            model.content?.doctor?.id?.toInt(),
            model.content?.appointment?.schedule ?: ""

        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful && itemList.getOrNull(holder.adapterPosition) === model) {
                    updateQueueUI(holder, model, response.body()?.data)
                }
            }) { e ->
                run {

                    // Failures are only printed, so the queue views keep whatever they showed
                    // before.
                    e?.printStackTrace()
                }
            })

    }

    private fun updateQueueUI(
        holder: DashboardAppointmentViewHolder,
        model: ActivitiesDashboard?,
        data: PatientQueue?
    ) {
        var pauseStartTime = data?.clinics_doctor?.queue_pause_start_time
        var pauseEndTime = data?.clinics_doctor?.queue_pause_end_time
        // The literal string "null" is treated like a missing pause time.
        val startTime = if (!pauseStartTime.isNullOrEmpty() && pauseStartTime != "null") {
            AppAndroidUtils.getUTCFormat().parse(pauseStartTime)
        } else {
            Date()
        }
        val endTime = if (!pauseEndTime.isNullOrEmpty() && pauseEndTime != "null") {
            AppAndroidUtils.getUTCFormat().parse(pauseEndTime)
        } else {
            Date()
        }

        // Example: a pause starting at 10:00 and ending at 09:30 puts the end before the start, so
        // a started queue shows the emergency message. When neither pause time is set, both
        // default to now, with endTime created after startTime, so the end is not before the start
        // and a started queue falls through to the last branch.
        if (data?.queue_started == true && startTime != null && endTime != null && endTime.before(
                startTime
            )
        ) {
            holder.tvCurrentTokenLabel.visibility = View.GONE
            holder.tvCurrentToken.text =
                holder.itemView.context.getString(R.string.doctor_in_emergency)
        } else if (data?.queue_started == false) {
            holder.tvCurrentTokenLabel.visibility = View.GONE
            holder.tvCurrentToken.text =
                holder.itemView.context.getString(R.string.clinic_not_started)
        } else {
            // A running queue puts back the row's own state, which a recycled holder may lack.
            holder.tvCurrentTokenLabel.visibility = View.VISIBLE
            holder.tvCurrentToken.text = ""
        }
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clear cancels pending requests but leaves the container usable if the adapter is
        // attached again.
        disposables.clear()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

package com.soldarel.connect.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.chat.utils.dpToPx
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import com.soldarel.connect.util.SharedPreferenceManager

class DashboardDoctorListAdapter(
    private val doctorsList: List<ChildDoctor>,
    private val mListener: OnDoctorCardClickListener
) : RecyclerView.Adapter<DoctorListViewHolder>() {
    /**
     * Pairs of a String key and an unread count, replaced whole by updateNotificationCount.
     */
    private var notificationCountList: ArrayList<Pair<String, Int>> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorListViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_doctor, parent, false)
        return DoctorListViewHolder(view)
    }

    override fun onBindViewHolder(holder: DoctorListViewHolder, position: Int) {
        val selectedDoctor = doctorsList[position]
        // The title autosizes uniformly from 16 to 36 sp in steps of 2.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            holder.title,
            16, 36, 2, TypedValue.COMPLEX_UNIT_SP
        )
        // A doctor with no name shows only the title. The text and image rows are hidden, and the
        // picture gets 50 px padding.
        if (selectedDoctor.doctor_name.isNullOrEmpty()
        ) {
            holder.imageViewDocPic.setPadding(50, 50, 50, 50)
            holder.llText.isVisible = false
            holder.llImage.isVisible = false
            holder.title.isVisible = true

        } else {
            setDoctorImage(
                selectedDoctor,
                holder
            )
            holder.textViewLabel.text = "Book an Appointment with "
            holder.llImage.isVisible = true
            if (notificationCountList.isNotEmpty()) {
                for (childDoctorNotificationCountPair in notificationCountList) {
                    if (childDoctorNotificationCountPair.first != selectedDoctor.doctor_id) continue
                    val unReadMessageCount = childDoctorNotificationCountPair.second
                    if (unReadMessageCount > 0) {
                        holder.tvUnreadCount.text = "" + unReadMessageCount
                        holder.tvUnreadCount.isVisible = true
                    } else {
                        holder.tvUnreadCount.isVisible = false
                    }
                }
            }
            holder.textViewDoctorName.text = AppAndroidUtils.getDoctorNameWithDr(
                selectedDoctor.doctor_name,
                selectedDoctor.specialization
            )
            holder.textViewDocType.text = DoctorDetailsUtils.getSpecialization(
                selectedDoctor.doctor_id ?: "",
                selectedDoctor.doctor_name ?: "",
                selectedDoctor.specialization ?: ""
            )
            holder.textViewDocDegree.text = DoctorDetailsUtils.getDegree(
                selectedDoctor.doctor_name ?: "",
                AppAndroidUtils.convertStringArrayListToCommaSeparatedString(
                    selectedDoctor.education_ary
                )

            )
            // Online and offline labels show only when the feature flag is true, and a null flag
            // counts as off. With the flag on, a null is_doctor_online shows offline.
            if (selectedDoctor.is_doctor_online_feature == true) {
                if (selectedDoctor.is_doctor_online == true) {
                    holder.textViewOnline.isVisible = true
                    holder.textViewOffline.isVisible = false
                } else {
                    holder.textViewOnline.isVisible = false
                    holder.textViewOffline.isVisible = true
                }
            }
            else{
                // With neither label shown, the name and detail lines get fixed top margins of 10
                // dp and 5 dp.
                holder.textViewOnline.isVisible = false
                holder.textViewOffline.isVisible = false
                (holder.textViewDoctorName.layoutParams as  MarginLayoutParams).topMargin = 10.dpToPx()
                (holder.textViewDocType.layoutParams as  MarginLayoutParams).topMargin = 5.dpToPx()
                (holder.textViewDocDegree.layoutParams as  MarginLayoutParams).topMargin = 5.dpToPx()
            }
        }
        // Runs after both branches, so for this stored mobile number it overrides the label and
        // hides the image row, whatever was set above.
        if (SharedPreferenceManager.getUserInfo(holder.itemView.context).mobile == "5550123456") {
            holder.textViewLabel.text = "Invoice Details of"
            holder.llImage.isVisible = false

        }
        // The badge is hidden at once on tap, before the listener runs.
        holder.itemView.setOnClickListener {
            holder.tvUnreadCount.isVisible = false
            mListener.onItemClickListener(selectedDoctor)
        }
    }

    fun updateNotificationCount(
        list: ArrayList<Pair<String, Int>>
    ) {
        // Replaces the list and rebinds every row so the badges reflect the new counts.
        this.notificationCountList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return doctorsList.size
    }

    private fun setDoctorImage(
        selectedDoctor: ChildDoctor,
        holder: DoctorListViewHolder
    ) {
        // Case-insensitive match, so any other value, including null, gets the female default
        // icon. The same icon serves as placeholder and error image.
        val default_doc_male_female: Int = if (selectedDoctor.doctor_gender.equals("male", true))
            R.drawable.icon_default_male_doctor
        else
            R.drawable.icon_default_female_doctor
        if (selectedDoctor.doctor_profile_img.isNullOrEmpty()) {
            Glide.with(holder.itemView.context)
                .load(default_doc_male_female)
                .into(holder.imageViewDocPic)
        } else {
            Glide.with(holder.itemView.context)
                .load(selectedDoctor.doctor_profile_img)
                .apply(
                    RequestOptions()
                        .placeholder(default_doc_male_female)
                        .error(default_doc_male_female)
                )
                .into(holder.imageViewDocPic)
        }

    }
}

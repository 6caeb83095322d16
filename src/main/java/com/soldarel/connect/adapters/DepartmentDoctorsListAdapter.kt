/*
 * Binds a list of ClinicDoctor records to rows of row_department_doctor and fills each
 * DoctorDepartmentViewHolder with a photo, a formatted name and an online badge.
 * onCreateViewHolder inflates a row, and onBindViewHolder reads the doctor at that position and
 * sets every view. A tap on the row passes that doctor to the listener given at construction. Rows
 * are read by index and counted from the list's size, so the list must not change unless the
 * adapter is notified.
 */
package com.soldarel.connect.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.ClinicDoctor
import com.soldarel.connect.util.AppAndroidUtils

class DepartmentDoctorsListAdapter(
    private val doctorsList: List<ClinicDoctor>,
    val onListItemClickListener: OnListItemClickListener<ClinicDoctor>
) : RecyclerView.Adapter<DoctorDepartmentViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DoctorDepartmentViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.row_department_doctor,
            parent, false
        )
        return DoctorDepartmentViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: DoctorDepartmentViewHolder,
        position: Int
    ) {

        val doctor: ClinicDoctor = doctorsList[position]
        // The fallback avatar is chosen by gender, matched ignoring case, so "Male" also gives the
        // male icon and any other value gives the female icon.
        val defImage =
            if (doctor.gender.equals("male", true)) R.drawable.icon_default_male_doctor
            else R.drawable.icon_default_female_doctor
        // With no image URL the default icon is loaded directly. Otherwise the same icon is the
        // placeholder while the URL loads and the error image if the load fails.
        if (TextUtils.isEmpty(doctor.profile_image)) {
            Glide.with(holder.itemView.context).load(defImage)
                .into(holder.imageViewDoctorPic)
        } else {
            Glide.with(holder.itemView.context).load(doctor.profile_image).apply(
                RequestOptions()
                    .placeholder(defImage).error(defImage)
            ).into(holder.imageViewDoctorPic)
        }
        Glide.with(holder.itemView.context).load(R.drawable.icon_like_selected)
            .into(holder.imageViewDoctorSpeciality)
        // AppAndroidUtils builds the shown name from the doctor's name and specialization, and a
        // null resource passes a null specialization.
        holder.textViewDoctorName.text =
            AppAndroidUtils.getDoctorNameWithDr(doctor.name, doctor.resource?.specialization)
        // The badge appears only when the online feature flag is true, and a null resource counts
        // as off. Every branch sets the frame and both texts, because a recycled row may still
        // show the previous doctor's status.
        if (doctor.resource?.is_doctor_online_feature == true
        ) {
            if (doctor.resource?.is_doctor_online == true) {
                holder.flOnline.setBackgroundResource(R.drawable.bg_green_circle_border)
                holder.textViewOnline.visibility = View.VISIBLE
                holder.textViewOffline.visibility = View.GONE
            } else {
                holder.flOnline.setBackgroundResource(R.drawable.bg_red_circle_border)
                holder.textViewOnline.visibility = View.GONE
                holder.textViewOffline.visibility = View.VISIBLE
            }

        } else {
            holder.flOnline.background = null
            holder.textViewOnline.visibility = View.GONE
            holder.textViewOffline.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            onListItemClickListener.onListItemClick(
                doctor
            )
        }
    }

    override fun getItemCount(): Int {
        return doctorsList.size
    }
}

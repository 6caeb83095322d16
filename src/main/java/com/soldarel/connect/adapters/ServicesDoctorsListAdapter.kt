/*
 * Binds a list of doctors to RecyclerView rows. Each row shows a Glide-loaded profile picture, a
 * name, a specialization line and a fee. Tapping a row hands that row's entry to the listener
 * given at construction. The list is only read by position, so the row count always equals its
 * size.
 */
package com.soldarel.connect.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.clinic.ServicesDoctors
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import androidx.recyclerview.widget.RecyclerView

class ServicesDoctorsListAdapter(private val doctorsList: List<ServicesDoctors>,
                                 val onListItemClickListener: OnListItemClickListener<ServicesDoctors>) :
    RecyclerView.Adapter<DoctorServicesViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorServicesViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_services_doctors, parent, false)
        return DoctorServicesViewHolder(view)
    }

    /**
     * Every shown field is set again on each bind, so a recycled holder shows nothing from the row
     * it last held.
     */
    override fun onBindViewHolder(holder: DoctorServicesViewHolder, position: Int) {
        val doctors = doctorsList[position]
        val doctorDetails = doctors.doctor_details
        // A gender of "male" in any letter case picks the male default picture. Any other value, a
        // null gender or null details picks the female one.
        val ic_default_profile: Int = when {
            doctorDetails?.gender.equals("male", ignoreCase = true) -> R.drawable.icon_default_male_doctor
            else -> R.drawable.icon_default_female_doctor
        }

        // A null or empty image address loads the default drawable at once. Otherwise the same
        // default shows as the placeholder while loading and as the fallback if the load fails.
        if (TextUtils.isEmpty(doctorDetails?.profile_image)) {
            Glide.with(holder.itemView.context).load(ic_default_profile)
                .into(holder.imageViewDocPic)
        } else {
            Glide.with(holder.itemView.context).load(doctorDetails?.profile_image)
                .apply(
                    RequestOptions()
                        .placeholder(ic_default_profile)
                        .error(ic_default_profile)
                ).into(holder.imageViewDocPic)
        }

        holder.textViewDoctorName.text = AppAndroidUtils.getDoctorNameWithDr(
            doctorDetails?.name,
            doctorDetails?.resource?.specialization
        )
        // A null value for the details, the resource or the specialization becomes an empty string
        // here, so the call below always gets a non-null specialization.
        val specialization: String = doctorDetails?.resource?.specialization
            ?: ""

        holder.textViewDocType.text = DoctorDetailsUtils.getSpecialization(
            doctors.doctor_id.toString(), AppAndroidUtils.getDoctorNameWithDr(
                doctorDetails?.name,
                doctorDetails?.resource?.specialization
            ) ?: "", specialization
        )

        // The fee text is the rupee hint, a space, then the fee, e.g. hint plus " 500"; a null or
        // empty fee clears the text.
        if (!doctors.fee.isNullOrEmpty()) {
            holder.textViewDoctorFee.text = holder.itemView.context.getString(R.string.hint_rupee) + " " + doctors.fee
        } else {
            holder.textViewDoctorFee.text = ""
        }


        // The listener receives the entry object captured at bind time.
        holder.itemView.setOnClickListener {
            onListItemClickListener.onListItemClick(doctors)
        }
    }

    override fun getItemCount(): Int {
        return doctorsList.size
    }
}

/*
 * Shows a list of doctors as circular pictures with names, with each border coloured by whether
 * that doctor is available that day. The adapter only reads the supplied list and inflates
 * item_doctor_clinic rows into ClinicViewHolder. A tap on a picture is reported to the given
 * listener as the row index.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.appointment.OtherDoctor

class ClinicDoctorsListAdapter(
    private val doctorsList: List<OtherDoctor>,
    val context: Context,
    val onListItemClickListener: OnListItemClickListener<Int>
) :
    RecyclerView.Adapter<ClinicViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClinicViewHolder {
        var view =
            LayoutInflater.from(context).inflate(R.layout.item_doctor_clinic, parent, false)
        return ClinicViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClinicViewHolder, position: Int) {
        val doctor = doctorsList[position]
        // The match ignores case, so "Male" or "MALE" gets the male default icon and every other
        // value gets the female one.
        val image = if (doctor.gender.equals("male", true)) {
            R.drawable.icon_default_male_doctor
        } else {
            R.drawable.icon_default_female_doctor
        }
        // With no profile image URL, the default icon is loaded directly. Otherwise the URL is
        // loaded, with the default icon shown as the placeholder during loading and as the error
        // image if loading fails.
        if (TextUtils.isEmpty(doctor.profile_image)) {
            Glide.with(context).load(image).into(holder.imageViewDoctorPic)
        } else {
            Glide.with(context).load(doctor.profile_image)
                .apply(
                    RequestOptions().placeholder(image)
                        .error(image)
                ).into(holder.imageViewDoctorPic)
        }
        holder.textViewDoctorName.text = doctor.name
        // Only an explicit "not available" marks the doctor red
        if (doctor.is_available_for_day != false) {
            holder.imageViewDoctorPic.setBorderColor(
                ContextCompat.getColor(
                    context,
                    R.color.true_green
                )
            )
        } else {
            holder.imageViewDoctorPic.setBorderColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_text
                )
            )
        }
        // Only the picture is clickable, not the whole row, and the listener receives the bound
        // position as an index into doctorsList.
        holder.imageViewDoctorPic.setOnClickListener {
            onListItemClickListener.onListItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return doctorsList.size
    }


}

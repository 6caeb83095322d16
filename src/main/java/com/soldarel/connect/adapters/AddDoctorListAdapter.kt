/*
 * Binds SearchDoctorResponse results to cards that show a formatted doctor name, the
 * specialization and a profile picture loaded with Glide. Tapping a card passes that doctor object
 * straight to the listener given at construction, so the caller receives the whole record rather
 * than a position.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.searchAndAddDoctor.SearchDoctorResponse
import com.soldarel.connect.util.AppAndroidUtils

class AddDoctorListAdapter(
    private val doctorsList: List<SearchDoctorResponse>,
    val context: Context,
    val onListItemClickListener: OnListItemClickListener<SearchDoctorResponse>
) : RecyclerView.Adapter<AddDoctorViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDoctorViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view =
            layoutInflater.inflate(R.layout.item_add_doctor_card, parent, false)
        return AddDoctorViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddDoctorViewHolder, position: Int) {
        val currentDoctor = doctorsList[position]
        // The name text comes from AppAndroidUtils.getDoctorNameWithDr, built from the name and
        // the specialization. When resource is null, null is passed as the specialization and the
        // type label falls back to empty text.
        holder.textViewDoctorName.text = AppAndroidUtils.getDoctorNameWithDr(currentDoctor.name, currentDoctor.resource?.specialization)
        holder.textViewDocType.text = (currentDoctor.resource?.specialization ?: "")
        val placeHolderImage =
            if (currentDoctor.gender.equals("male", true))
                R.drawable.icon_default_male_doctor
            else R.drawable.icon_default_male_doctor
        // When profile_image is null or empty, the placeholder is shown at once; otherwise the
        // placeholder covers the loading time and any failed load.
        if (TextUtils.isEmpty(currentDoctor.profile_image)) {
            Glide.with(context).load(placeHolderImage)
                .into(holder.imageViewDocPic)
        } else {
            Glide.with(context).load(currentDoctor.profile_image)
                .apply(
                    RequestOptions()
                        .placeholder(placeHolderImage)
                        .error(placeHolderImage)
                )
                .into(holder.imageViewDocPic)

        }
        // The listener captures currentDoctor from this bind, so a click reports the object that
        // was bound to the row at that time.
        holder.itemView.setOnClickListener {
            onListItemClickListener.onListItemClick(currentDoctor)
        }
    }

    override fun getItemCount(): Int {
        return doctorsList.size
    }

}

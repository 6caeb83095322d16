/*
 * Lists clinics from GetClinicListResponse in row_clinics_list rows, each with a logo and a name.
 * A tap reports the clinic and its position to OnItemClickListener. The adapter keeps the
 * ArrayList it is given and counts rows from its size, so any edit to that list needs a matching
 * notify call.
 */
package com.soldarel.connect.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.model.appointment.GetClinicListResponse

class DoctorClinicListAdapter(
    private val itemList: ArrayList<GetClinicListResponse>,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<DoctorClinicListViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DoctorClinicListViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_clinics_list, parent, false)
        return DoctorClinicListViewHolder(view)
    }

    override fun onBindViewHolder(
        doctorClinicListViewHolder: DoctorClinicListViewHolder,
        position: Int
    ) {
        val clinic: GetClinicListResponse = itemList[position]

        // An empty or null logo URL falls back to the bundled logo drawable, and any other URL is
        // loaded without a placeholder. Both branches load an image, so a recycled row always gets
        // a new one.
        if(TextUtils.isEmpty(clinic.logo)) {
            Glide.with(doctorClinicListViewHolder.itemView.context)
                .load(R.drawable.logo)
                .into(doctorClinicListViewHolder.imageViewClinicPic)
        } else {
            Glide.with(doctorClinicListViewHolder.itemView.context)
                .load(clinic.logo)
                .into(doctorClinicListViewHolder.imageViewClinicPic)
        }

        doctorClinicListViewHolder.textViewClinicsName.text = clinic.name
        // The position passed on is the one captured when the row was bound.
        doctorClinicListViewHolder.itemView.setOnClickListener {
            mListener.onListItemClick(clinic, position)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

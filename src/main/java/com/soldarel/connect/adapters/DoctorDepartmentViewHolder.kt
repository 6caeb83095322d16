/*
 * Caches the views of one doctor row for DepartmentDoctorsListAdapter, looked up by id once per
 * holder. flOnline takes a green or red border background, and the adapter shows at most one of
 * textViewOnline and textViewOffline, hiding both when the online feature is off.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import de.hdodenhof.circleimageview.CircleImageView

class DoctorDepartmentViewHolder(view:View): RecyclerView.ViewHolder(view) {

    val flOnline: FrameLayout = view.findViewById(R.id.fl_online)
    val imageViewDoctorSpeciality: CircleImageView = view.findViewById(R.id.imageViewDoctorSpeciality)
    val imageViewDoctorPic: CircleImageView = view.findViewById(R.id.imageViewDoctorPic)
    val textViewDoctorName: TextView = view.findViewById(R.id.textViewDoctorName)

    val textViewOnline: TextView = view.findViewById(R.id.textViewOnline)
    val textViewOffline: TextView = view.findViewById(R.id.textViewOffline)
}

/*
 * Holds the views of one doctor row, looked up once at creation: a circular picture whose border
 * colour the adapter sets, and the name text.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import de.hdodenhof.circleimageview.CircleImageView

class ClinicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewDoctorPic: CircleImageView = view.findViewById(R.id.imageViewDoctorPic)
    val textViewDoctorName: TextView = view.findViewById(R.id.textViewDoctorName)
}

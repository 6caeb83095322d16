/*
 * Looks up the name label, the specialization label and the picture view of one doctor card once
 * at creation, so each bind only sets values on them.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class AddDoctorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val textViewDoctorName: TextView = view.findViewById(R.id.textViewDoctorName)
    val textViewDocType: TextView = view.findViewById(R.id.textViewDocType)
    val imageViewDocPic: ImageView = view.findViewById(R.id.imageViewDocPic)
}

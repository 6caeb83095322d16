/*
 * Caches the four views of a doctor search row, looking them up once per holder so each bind
 * avoids repeated findViewById calls.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class SearchDoctorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewDoctorName: TextView = view.findViewById(R.id.textViewDoctorName)
    val textViewDocType: TextView = view.findViewById(R.id.textViewDocType)
    val textViewAddress: TextView = view.findViewById(R.id.textViewAddress)
    val imageViewDocPic: ImageView = view.findViewById(R.id.imageViewDocPic)
}

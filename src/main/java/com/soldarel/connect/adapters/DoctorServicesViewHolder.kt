/*
 * Holds the views of one doctor row, each looked up once when the holder is built so binding code
 * can fill the picture, type, fee, name, booking text, MRP and card without searching the view
 * tree again.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class DoctorServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewDocPic: ImageView = view.findViewById(R.id.imageViewDocPic)
    val textViewDocType: TextView = view.findViewById(R.id.textViewDocType)
    val textViewDoctorFee: TextView = view.findViewById(R.id.textViewDoctorFee)
    val textViewDoctorName: TextView = view.findViewById(R.id.textViewDoctorName)
    val textViewbookAnAppointment: TextView = view.findViewById(R.id.textViewBookAppointment)
    val textViewMRP: TextView = view.findViewById(R.id.textViewMRP)
    /**
     * Each lookup is typed by its field, so the layout's views must have these ids and types or
     * building the holder fails.
     */
    val doctorCard: RelativeLayout = view.findViewById(R.id.rLDoctorDetails)
}

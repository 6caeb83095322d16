/*
 * Holds the views of one prescription notification row, finding each by id once, in the
 * constructor, from the row view passed in. Binding code fills the name, date and message and
 * wires the view and delete controls.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class DashboardNotificationViewPrescription(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewPrescribeChildPic : CircleImageView = view.findViewById(R.id.imageViewPrescribeChildPic)
    val textViewPrescribeName: TextView = view.findViewById(R.id.textViewPrescribeName)
    val textViewPrescribeDate: TextView = view.findViewById(R.id.textViewPrescribeDate)
    val textViewPrescriptionMessage: TextView = view.findViewById(R.id.textViewPrescriptionMessage)
    val textViewViewPrescription: TextView = view.findViewById(R.id.textViewViewPrescription)
    /**
     * Unlike the invoice holder, no container layout is kept, so binding code can reach the whole
     * row only through itemView.
     */
    val imageButtonDeleteViewPrescription: ImageButton = view.findViewById(R.id.imageButtonDeleteViewPrescription)
}

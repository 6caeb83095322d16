/*
 * Holds the three text views of one recorded-value row (who recorded it, the date, and the value
 * with its unit), found once when the holder is created.
 */
package com.soldarel.connect.adapters.lab

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class PatientValueBindViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textViewDoctorName: TextView = itemView.findViewById(R.id.textViewDoctorName)
    val textViewDate: TextView = itemView.findViewById(R.id.textViewDate)
    val textViewValue: TextView = itemView.findViewById(R.id.textViewValue)
}

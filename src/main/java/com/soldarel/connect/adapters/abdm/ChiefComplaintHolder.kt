/*
 * Caches the name, clinical status and recorded date text views of one complaint row for a
 * RecyclerView adapter to fill when it binds.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class ChiefComplaintHolder(view: View): RecyclerView.ViewHolder(view) {

    val tvComplaintName: TextView = view.findViewById<TextView>(R.id.tvComplaintName)!!
    val tvComplaintClinicalStatus: TextView = view.findViewById<TextView>(R.id.tvComplaintClinicalStatus)!!
    val tvComplaintRecordedDate: TextView = view.findViewById<TextView>(R.id.tvComplaintRecordedDate)!!

}

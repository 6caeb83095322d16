/*
 * Holds four text views of one linked facility row, tvHipName, tvPatientId, tvViewDetails and
 * tvPullRecord, resolved once so the adapter binding this row reuses them without repeated
 * lookups.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class LinkedFacilityHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tvHipName: TextView = view.findViewById<TextView>(R.id.tvHipName)!!
    val tvPatientId: TextView = view.findViewById<TextView>(R.id.tvPatientId)!!
    val tvViewDetails: TextView = view.findViewById<TextView>(R.id.tvViewDetails)!!
    val tvPullRecord: TextView = view.findViewById<TextView>(R.id.tvPullRecord)!!

}

/*
 * Caches the visit number and visit name views of one row, so each bind sets their text directly.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class LinkedFacilityDetailsHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tvVisitNumber: TextView = view.findViewById<TextView>(R.id.tvVisitNumber)!!
    val tvVisitName: TextView = view.findViewById<TextView>(R.id.tvVisitName)!!

}

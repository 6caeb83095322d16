/*
 * Holds the five text views of one allergy row, looked up once when the holder is created so an
 * adapter can fill them on every bind without searching the view tree again.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class AllergyHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvAllergiesName: TextView = view.findViewById<TextView>(R.id.tvAllergiesName)!!
    val tvAllergiesRecordedDate: TextView = view.findViewById<TextView>(R.id.tvAllergiesRecordedDate)!!
    val tvAllergiesClinicalStatus: TextView = view.findViewById<TextView>(R.id.tvAllergiesClinicalStatus)!!
    val tvAllergiesVerificationStatus: TextView = view.findViewById<TextView>(R.id.tvAllergiesVerificationStatus)!!
    val tvAllergiesNote: TextView = view.findViewById<TextView>(R.id.tvAllergiesNote)!!

}

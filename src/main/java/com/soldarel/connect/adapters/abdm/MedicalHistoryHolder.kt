/*
 * Holds the text and recorded date views of one medical history row, each looked up once and
 * required to exist in the layout.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class MedicalHistoryHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tvMedicalHistoryText: TextView = view.findViewById<TextView>(R.id.tvMedicalHistoryText)!!
    val tvMedicalHistoryRecordedDate: TextView = view.findViewById<TextView>(R.id.tvMedicalHistoryRecordedDate)!!

}

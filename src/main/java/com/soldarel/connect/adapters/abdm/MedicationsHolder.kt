/*
 * Holds the five text views of one medication row: medicine, authored date, instruction, route and
 * status. Each lookup runs once when the holder is built, and a missing id throws right there
 * instead of during binding.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class MedicationsHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tvMedicationMedicine: TextView = view.findViewById<TextView>(R.id.tvMedicationMedicine)!!
    val tvMedicationAuthoredDate: TextView = view.findViewById<TextView>(R.id.tvMedicationAuthoredDate)!!
    val tvMedicationInstruction: TextView = view.findViewById<TextView>(R.id.tvMedicationInstruction)!!
    val tvMedicationRoute: TextView = view.findViewById<TextView>(R.id.tvMedicationRoute)!!
    val tvMedicationStatus: TextView = view.findViewById<TextView>(R.id.tvMedicationStatus)!!

}

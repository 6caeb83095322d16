/*
 * Caches four views of a vaccine row, each found by id once when the holder is created: the title
 * and due date texts, the card around the row, and a text view used as the appointment button.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class VaccineItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewVaccineTitle: TextView = view.findViewById(R.id.textViewVaccineTitle)
    val textViewVaccineDueDate: TextView = view.findViewById(R.id.textViewVaccineDueDate)
    val cardLayout: CardView = view.findViewById(R.id.cardLayout)
    val buttonBookAnAppointment: TextView = view.findViewById(R.id.buttonBookAnAppointment)

}

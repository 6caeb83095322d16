/*
 * Holds the single header text view of a header row, found by id once when the holder is created.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class VaccineHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewHeader: TextView = view.findViewById(R.id.textViewHeader)

}

/*
 * Caches the thumbnail, loading bar and date views of one item_records_medical_history row, which
 * PrescriptionListAdapter fills according to each file's type.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class PrescriptionViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    val imageViewRecord: ImageView = view.findViewById(R.id.imageViewRecord)
    val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    val textViewDate: TextView = view.findViewById(R.id.textViewDate)
}

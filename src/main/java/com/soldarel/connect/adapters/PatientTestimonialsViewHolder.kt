/*
 * Caches the name and feedback TextViews of one testimonial row so PatientTestimonialsAdapter can
 * set them on each bind.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class PatientTestimonialsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewPatientName: TextView = view.findViewById(R.id.textViewPatientName)
    val textViewFeedback: TextView = view.findViewById(R.id.textViewFeedback)

}

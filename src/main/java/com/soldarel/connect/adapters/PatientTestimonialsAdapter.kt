/*
 * Binds a list of doctor testimonials into row_patient_testimonials rows, each showing a patient
 * name and feedback text. The adapter keeps the caller's list reference, so later changes to that
 * list appear only after a RecyclerView notify call.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.doctor.DoctorTestimonials
import java.util.ArrayList

class PatientTestimonialsAdapter(
    private val itemList: ArrayList<DoctorTestimonials>
) : RecyclerView.Adapter<PatientTestimonialsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientTestimonialsViewHolder =
        PatientTestimonialsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_patient_testimonials, parent, false)
        )

    override fun onBindViewHolder(holder: PatientTestimonialsViewHolder, position: Int) {
        val item = itemList[position]
        holder.textViewPatientName.text = item.name
        holder.textViewFeedback.text = item.description

    }

    override fun getItemCount(): Int = itemList.size
}

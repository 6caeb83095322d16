/*
 * Holds the one text view of a physical examination row, found at construction and required to
 * exist.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class PhysicalExaminationHolder(view: View): RecyclerView.ViewHolder(view) {

    val tvPhysicalExamination: TextView = view.findViewById(R.id.tvPhysicalExamination)!!

}

/*
 * Looks up every view of one appointment row once, when the holder is created, so each later bind
 * by the adapter reads these fields instead of searching the layout again. The fields are fixed
 * references, and the adapter sets their content and visibility on each bind.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class DashboardAppointmentViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val tvName: TextView = view.findViewById(R.id.tvName)
    val textViewDocType: TextView = view.findViewById(R.id.textViewDocType)
    val textViewDocDegree: TextView = view.findViewById(R.id.textViewDocDegree)
    val tvDate: TextView = view.findViewById(R.id.tvDate)
    val tvTime: TextView = view.findViewById(R.id.tvTime)
    val textViewClinicAddress: TextView = view.findViewById(R.id.textViewClinicAddress)
    /**
     * Declared as a TextView even though it acts as a button; the adapter stores its first label
     * in the view's tag.
     */
    val buttonConsultNow: TextView = view.findViewById(R.id.textViewConsultNow)
    val tvVisitType: TextView = view.findViewById(R.id.tvVisitType)
    val tvCancel: TextView = view.findViewById(R.id.tvCancel)
    val tvEdit: TextView = view.findViewById(R.id.tvEdit)

    val tvYourToken: TextView = view.findViewById(R.id.tvYourToken)
    val tvCurrentTokenLabel: TextView = view.findViewById(R.id.tvCurrentTokenLabel)
    val tvCurrentToken: TextView = view.findViewById(R.id.tvCurrentToken)

    val ivQueueRefresh: ImageView = view.findViewById(R.id.ivQueueRefresh)
    val rlQueue: RelativeLayout = view.findViewById(R.id.rlQueue)
}

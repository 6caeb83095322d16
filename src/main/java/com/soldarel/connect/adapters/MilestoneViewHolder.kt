package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

/**
 * Holds the title, the achievement-age text (hidden by the adapter when no date exists) and the
 * achieved switch.
 */
class MilestoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewMilestoneTitle: TextView = view.findViewById(R.id.textViewMilestoneTitle)
    val textViewMilestoneDate: TextView = view.findViewById(R.id.textViewMilestoneDate)
    val switchMilestone: SwitchCompat = view.findViewById(R.id.switchMilestone)
}

/*
 * Holds the single title text of a section header row in the services list.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class DashboardServicesHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerTitle: TextView = view.findViewById(R.id.textViewSectionHeader)
}

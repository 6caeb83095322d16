/*
 * Holds the single status text view of a list row, found by id once when the holder is created.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class StatusListViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val tvStatus: TextView = view.findViewById(R.id.tv_status)
}

/*
 * Shows a list of plain strings, one per row. Each new holder inflates item_dashboard_status, and
 * binding puts the string at that position into the holder's tvStatus. The adapter has no method
 * to replace the list or signal changes.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class DashboardStatusListAdapter(private val statusList: List<String>) :
    RecyclerView.Adapter<StatusListViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StatusListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_status, parent, false)
        return StatusListViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: StatusListViewHolder,
        position: Int,
    ) {
        // Position comes from RecyclerView and stays below getItemCount, which is the size of this
        // same list.
        val status = statusList[position]
        holder.tvStatus.text = status
    }

    override fun getItemCount(): Int = statusList.size
}

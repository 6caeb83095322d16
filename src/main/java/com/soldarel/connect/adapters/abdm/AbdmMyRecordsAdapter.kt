/*
 * Renders a flat list of AbdmMyRecord rows, each showing its hip_name, and passes the tapped row's
 * record to the shared MyRecordsListener. AbdmMyRecordsHeaderAdapter builds one of these for each
 * group, so the list it gets is already grouped and filtered.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbdmMyRecord

class AbdmMyRecordsAdapter(
    private val itemList: List<AbdmMyRecord>,
    private val listener: MyRecordsListener
) : RecyclerView.Adapter<MyRecordsItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRecordsItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_abdm_my_records, parent, false
        )
        return MyRecordsItemHolder(view)
    }

    override fun onBindViewHolder(holder: MyRecordsItemHolder, position: Int) {
        val currentItem = itemList[position]
        holder.tvHospitalName.text = currentItem.hip_name
        // The closure captures the record from this bind, so a recycled holder reports the record
        // it was last bound to.
        holder.itemView.setOnClickListener { listener.onListItemClick(currentItem) }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

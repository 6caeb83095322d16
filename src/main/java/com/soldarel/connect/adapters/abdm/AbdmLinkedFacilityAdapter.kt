/*
 * Lists linked facilities and routes two actions per row to a single typed click listener. Each
 * bound row shows the facility's hip name and reference number and wires two text views. Each one
 * sends the row's item with a fixed action string, which the listener must compare against to tell
 * the actions apart. The list is held in a var so that clearItem can swap it for an empty one and
 * redraw.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.abdm.LinkedFacilityLink

class AbdmLinkedFacilityAdapter(
    private var itemList: List<LinkedFacilityLink>,
    private val listener: OnListItemClickTypeListener<LinkedFacilityLink>
) : RecyclerView.Adapter<LinkedFacilityHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedFacilityHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_linked_facility, parent, false)
        return LinkedFacilityHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: LinkedFacilityHolder, position: Int) {
        val data = itemList[position]
        holder.tvHipName.setText(data.hip?.name)
        holder.tvPatientId.setText(data.referenceNumber)
        holder.tvViewDetails.setOnClickListener {
            listener.onListItemClick(
                data,
                "View Details"
            )
        }
        holder.tvPullRecord.setOnClickListener {
            listener.onListItemClick(
                data,
                "Pull Records"
            )
        }
    }

    /**
     * This does nothing when the list is already empty, which avoids a needless full redraw;
     * otherwise the full refresh drops every row.
     */
    fun clearItem() {
        if (!itemList.isEmpty()) {
            itemList = emptyList()
            notifyDataSetChanged()
        }
    }


    /**
     * This method will return
     * data list size
     *
     * @return
     */

    override fun getItemCount(): Int {
        return itemList.size
    }


}

/*
 * Shows the care contexts of one linked facility as read-only rows, one per
 * LinkedFacilityCareContext. Binding copies the item's reference number and display name into the
 * visit-number and visit-name text views. There is no click handling, and the adapter never
 * changes the list passed in.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.LinkedFacilityCareContext

class AbdmLinkedFacilityDetailsAdapter(private val itemList: List<LinkedFacilityCareContext>) :
    RecyclerView.Adapter<LinkedFacilityDetailsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedFacilityDetailsHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_linked_facility_context, parent, false)
        return LinkedFacilityDetailsHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: LinkedFacilityDetailsHolder, position: Int) {
        val data = itemList[position]
        holder.tvVisitNumber.setText(data.referenceNumber)
        holder.tvVisitName.setText(data.display)
    }

    /**
     * This method will return
     * data list size
     *
     * @return
     */

    override fun getItemCount(): Int {
        // The row count follows the list given at construction; this adapter has no method to
        // replace that list.
        return itemList.size
    }


}

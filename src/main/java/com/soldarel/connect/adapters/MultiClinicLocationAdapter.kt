/*
 * Shows clinic locations with their location and name. The time and contact fields are always
 * hidden. A tap forwards the clinic to the listener only if it is active.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.clinic.MultiClinicLocation

class MultiClinicLocationAdapter(private val itemList: List<MultiClinicLocation> ,
                                 private val mListener: OnListItemClickListener<MultiClinicLocation>) :
    RecyclerView.Adapter<MultiClinicViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiClinicViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_multi_clinic_location, parent, false)
        return MultiClinicViewHolder(view)
    }

    override fun onBindViewHolder(holder: MultiClinicViewHolder, position: Int) {
        val itemData  = itemList[position]
        holder.textViewLocation.text = itemData.location
        holder.textViewName.text = itemData.name
        // Hiding these on every bind keeps recycled rows from ever showing them.
        holder.textViewTime.visibility = View.GONE
        holder.textViewContact.visibility = View.GONE

        holder.itemView.setOnClickListener {
            // Taps on inactive clinics are silently ignored.
            if (itemData.active)
                mListener.onListItemClick(itemData)
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

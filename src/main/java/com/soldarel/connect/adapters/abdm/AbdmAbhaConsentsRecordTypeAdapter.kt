/*
 * Displays each string of the list as a record-type row. The rows have no click handling, and the
 * adapter offers no way to change the list after construction.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class AbdmAbhaConsentsRecordTypeAdapter(private val itemList: List<String>) :
    RecyclerView.Adapter<AbhaConsentRecordTypeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbhaConsentRecordTypeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_abdm_consents_record_type, parent, false)
        return AbhaConsentRecordTypeHolder(view)
    }

    override fun onBindViewHolder(holder: AbhaConsentRecordTypeHolder, position: Int) {
        val record = itemList[position]
        holder.tvRecordType.text = record
    }

    override fun getItemCount(): Int = itemList.size
}

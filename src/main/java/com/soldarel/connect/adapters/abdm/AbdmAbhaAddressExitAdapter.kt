/*
 * Shows a list of address strings, one text row each, and hands the tapped string to the
 * SimpleCallbackListener through setData.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.interfaces.SimpleCallbackListener

class AbdmAbhaAddressExitAdapter(
    private val itemList: List<String>,
    private val listener: SimpleCallbackListener<String>
) :
    RecyclerView.Adapter<AbhaAddressExitHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbhaAddressExitHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_abdm_abha_address_exit, parent, false)
        return AbhaAddressExitHolder(view)
    }

    override fun onBindViewHolder(holder: AbhaAddressExitHolder, position: Int) {
        val item = itemList[position]
        holder.tvAbhaAddress.text = item

        // Replaced on each bind so a recycled row reports the string it shows now, not one from an
        // earlier position.
        holder.itemView.setOnClickListener {
            listener.setData(item)
        }
    }

    override fun getItemCount(): Int = itemList.size
}

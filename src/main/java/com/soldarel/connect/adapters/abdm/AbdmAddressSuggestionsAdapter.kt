/*
 * Shows a list of suggestion strings as RecyclerView rows and passes the tapped string to the
 * supplied click listener. Each row is inflated from one layout in onCreateViewHolder, then filled
 * and wired in onBindViewHolder. The row count is the current size of the list passed to the
 * constructor.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener

class AbdmAddressSuggestionsAdapter(
    private val itemList: ArrayList<String>, private val itemClickListener: OnListItemClickListener<String>
) :
    RecyclerView.Adapter<AbhaAddressSuggestionsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbhaAddressSuggestionsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_abha_address_suggestions, parent, false)
        return AbhaAddressSuggestionsViewHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: AbhaAddressSuggestionsViewHolder, position: Int) {
        val data = itemList[position]
        holder.tvSuggestion.setText(data)
        // The lambda captures this position's string, so re-binding a recycled row replaces its
        // earlier click target.
        holder.itemView.setOnClickListener { itemClickListener.onListItemClick(data) }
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

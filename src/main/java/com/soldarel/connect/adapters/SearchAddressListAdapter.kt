/*
 * Shows each value of a string map as a clickable region row, and reports a tapped row to the
 * hosting context as its key and value pair. The constructor copies the map's values and keys into
 * two parallel lists, and both binding and clicks read those lists by row position.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener

class SearchAddressListAdapter(
    private val addressListWithKey: Map<String, String>,
    val context: Context
) : RecyclerView.Adapter<SearchViewHolder>() {

    private val onListItemClickListener: OnListItemClickListener<Pair<String, String>>

    private val regionsList: ArrayList<String>
    private val regionsKeys: ArrayList<String>

    /**
     * The hosting context must implement OnListItemClickListener, or the cast throws at
     * construction; generic arguments are erased, so only the interface itself is checked.
     */
    init {
        // Keys and values of one map iterate in the same entry order, so index i in both lists
        // refers to the same entry.
        regionsList = ArrayList(addressListWithKey.values)
        regionsKeys = ArrayList(addressListWithKey.keys)
        // The hosting context is expected to receive the region clicks
        onListItemClickListener = context as OnListItemClickListener<Pair<String, String>>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val itemView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_search_address, parent, false)
        return SearchViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.textViewRegion.text = regionsList[position]

        holder.textViewRegion.setOnClickListener {
            onListItemClickListener.onListItemClick(
                Pair<String, String>(
                    regionsKeys[position],
                    regionsList[position]
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // The map size equals both list sizes because the lists were copied from the map in init.
        return addressListWithKey.size
    }
}

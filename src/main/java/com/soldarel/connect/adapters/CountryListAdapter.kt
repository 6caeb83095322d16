/*
 * Shows countries as a dial code followed by the name, and filters them by name. itemList is the
 * list on screen, while mItemMainList keeps the original so each search starts from every country.
 * A tap hands the chosen CountryCode to the listener.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.login.CountryCode

class CountryListAdapter(
    private var itemList: List<CountryCode>,
    private val onListItemClickListener: OnListItemClickListener<CountryCode>
) :
    RecyclerView.Adapter<CountryViewHolder>() {

    private var mItemMainList: List<CountryCode> = itemList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_country_code, parent, false)
        return CountryViewHolder(itemView)
    }

    private fun filterList(filteredNamesList: List<CountryCode>) {
        // Replacing the reference and calling notifyDataSetChanged makes every row rebind against
        // the new list.
        itemList = filteredNamesList
        notifyDataSetChanged()
    }

    /**
     * The match is a substring match on the name only that ignores case. A typed dial code finds
     * nothing unless it also appears in the name, and an empty text restores the full list.
     */
    fun filterItemList(text: String) {
        val listItems = ArrayList<CountryCode>()
        for (s in mItemMainList) {
            if (s.name.contains(text, true)) {
                listItems.add(s)
            }
        }
        filterList(listItems)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = itemList[position]
        holder.tvCountry.text = "${country.dialCode} ${country.name}"
        holder.itemView.setOnClickListener {
            onListItemClickListener.onListItemClick(country)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

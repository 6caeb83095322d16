/*
 * Shows records grouped under string headers, with each header row holding a nested RecyclerView
 * driven by AbdmMyRecordsAdapter. filterItemList narrows every group by hospital name against the
 * original map kept in mItemMainList and drops the groups left empty. It then swaps in the new
 * map, reports the group count to the listener and redraws the whole list.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbdmMyRecord

class AbdmMyRecordsHeaderAdapter(
    private var itemList: Map<String, List<AbdmMyRecord>>,
    private val listener: MyRecordsListener
) : RecyclerView.Adapter<MyRecordsHeaderHolder>() {
    /**
     * Keeps the unfiltered map, so each search starts from every record rather than from the last
     * result.
     */
    private var mItemMainList = itemList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRecordsHeaderHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_abdm_my_records_header, parent, false
        )
        return MyRecordsHeaderHolder(view)
    }

    override fun onBindViewHolder(holder: MyRecordsHeaderHolder, position: Int) {
        // Entries are indexed by position through a list copy, so row order follows the map's
        // iteration order.
        val currentItem: Map.Entry<String, List<AbdmMyRecord>> = itemList.entries.toList()[position]
        holder.tvRecordsHeader.text = currentItem.key

        // Nested list of the records under this header
        val itemDecoration =
            DividerItemDecoration(holder.rvMyRecords.context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                holder.rvMyRecords.context, R.drawable.ic_recycler_divider_silver
            )!!
        )
        // Recycled holders keep their decorations, and checking the count stops a divider from
        // being stacked on each rebind.
        if (holder.rvMyRecords.itemDecorationCount == 0) {
            holder.rvMyRecords.addItemDecoration(itemDecoration)
        }
        val abdmMyRecordsAdapter = AbdmMyRecordsAdapter(currentItem.value, listener)
        holder.rvMyRecords.adapter = abdmMyRecordsAdapter
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    private fun filterList(filteredNamesList: Map<String, List<AbdmMyRecord>>) {
        itemList = filteredNamesList
        listener.searchResult(itemList.size)
        notifyDataSetChanged()
    }

    fun filterItemList(text: String) {
        // The match is a case-insensitive substring test, so text "city" matches "City Hospital".
        // A record with a null hip_name never matches.
        val temp = mItemMainList.mapValues { entry ->
            entry.value.filter { item ->
                item.hip_name?.contains(text, true) == true
            }
        }
        // Empty groups are removed, so the count passed to searchResult counts only headers that
        // still have records.
        val filteredList: Map<String, List<AbdmMyRecord>> =
            temp.filterValues { it.isNotEmpty() }
        filterList(filteredList)
    }
}

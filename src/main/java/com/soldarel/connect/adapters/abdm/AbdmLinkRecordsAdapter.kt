package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.LinkRecordCareContext

/**
 * Lets the user tick care contexts to link. Each tick is written into that item's isSelected
 * field.
 */
class AbdmLinkRecordsAdapter(private val itemList: List<LinkRecordCareContext>) :
    RecyclerView.Adapter<AbhaLinkRecordHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbhaLinkRecordHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_link_records, parent, false)
        return AbhaLinkRecordHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: AbhaLinkRecordHolder, position: Int) {
        val data = itemList[position]
        holder.tvRecordReference.setText(data.referenceNumber)
        holder.tvRecordName.setText(data.display)
        // Selection is kept on the data object rather than the checkbox, so getSelectedItems reads
        // it back from itemList; a recycled row shows this item's tick, not the last one's.
        holder.cbSelected.setOnCheckedChangeListener(null)
        holder.cbSelected.isChecked = data.isSelected == true
        holder.cbSelected.setOnCheckedChangeListener { buttonView, isChecked ->
            data.isSelected = isChecked
        }
    }

    /**
     * Returns list of selected items
     *
     * @return
     */

    fun getSelectedItems(): List<LinkRecordCareContext>? {
        // Keeps list order. Null or false isSelected counts as not selected. When nothing is
        // ticked it returns null rather than an empty list.
        val selectedList: MutableList<LinkRecordCareContext> = ArrayList<LinkRecordCareContext>()
        for (item in itemList) {
            if (item.isSelected == true) {
                selectedList.add(item)
            }
        }
        return if (!selectedList.isEmpty()) selectedList else null
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}

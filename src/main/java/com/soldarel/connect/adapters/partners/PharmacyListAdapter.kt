/*
 * Shows partner pharmacies one per row with name, area plus a rounded distance, and mobile number.
 * A row tap goes to the listener, and the call area opens the dialer. filterItemList always
 * rebuilds the visible list from the full list, and clearItem empties both lists.
 */
package com.soldarel.connect.adapters.partners

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.partners.Partners
import kotlin.math.roundToInt

class PharmacyListAdapter(
    private var itemList: ArrayList<Partners>,
    private val listener: OnListItemClickListener<Partners>,
) : RecyclerView.Adapter<PharmacyViewHolder>() {

    /**
     * Full list that every search scans. It starts as the very same ArrayList as itemList and the
     * constructor argument, so clearing it also clears those until a search gives itemList a new
     * list.
     */
    private var mItemMainList: ArrayList<Partners> = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_partners, parent, false)
        return PharmacyViewHolder(view)
    }

    override fun onBindViewHolder(holder: PharmacyViewHolder, position: Int) {
        val model = itemList[position]
        holder.tvName.text = model.name

        // Distances above 1 are rounded to whole kilometres, e.g. 2.4 gives "area • 2 km".
        if (model.distance > 0 && model.distance > 1) {
            holder.tvLocation.text =
                model.area + " • " + model.distance.roundToInt() + " km"
        } else if (model.distance > 0 && model.distance < 1) {
            // Below 1 km the value becomes metres, e.g. 0.234 gives 234, and (234 + 99) / 100 *
            // 100 gives 300 meter. A result of 0 shows the area alone.
            val distance = (model.distance * 1000).roundToInt()
            if (distance == 0) {
                holder.tvLocation.text = model.area
            } else {
                // Round up to the next 100 meters
                holder.tvLocation.text =
                    model.area + " • " + (distance + 99) / 100 * 100 + " meter"
            }
        } else {
            holder.tvLocation.text = model.area
        }
        holder.tvMobile.text = model.primaryMobileNumber

        holder.itemView.setOnClickListener {
            listener.onListItemClick(model)
        }
        holder.llCall.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            val dialIntent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", model.primaryMobileNumber, null)
            )
            holder.itemView.context.startActivity(dialIntent)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    private fun filterList(filteredNamesList: ArrayList<Partners>) {
        itemList = filteredNamesList
        notifyDataSetChanged()
    }

    fun filterItemList(text: String) {
        val filteredNames = ArrayList<Partners>()
        for (item in mItemMainList) {
            // Matching ignores case on name, address or mobile number, and an empty text matches
            // every item, which brings back the full list.
            if (item.name.contains(text, true) || item.address.contains(
                    text,
                    true
                ) || item.primaryMobileNumber.contains(text, true)
            ) {
                filteredNames.add(item)
            }
        }
        filterList(filteredNames)
    }

    fun clearItem() {
        if (itemList.size > 0 || mItemMainList.size > 0) {
            itemList.clear()
            mItemMainList.clear()
            notifyDataSetChanged()
        }
    }
}

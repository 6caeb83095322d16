/*
 * Shows handouts as rows with a title, short description and banner image, and supports text
 * search. The full list is kept in mItemMainList and the displayed one in itemList. filterItemList
 * rebuilds itemList from the full list and redraws all rows. Clicking a row passes its HandoutData
 * to the click listener.
 */
package com.soldarel.connect.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.model.handouts.HandoutData

class DashboardHandoutAdapter(
    itemList: List<HandoutData>,
    private val onHandoutClickListener: OnHandoutClickListener
) : RecyclerView.Adapter<HomeHandoutViewHolder>() {

    private var itemList: List<HandoutData>
    private var mItemMainList: List<HandoutData>

    init {
        this.itemList = itemList
        mItemMainList = ArrayList()
        mItemMainList = this.itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHandoutViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_discover, parent, false)
        return HomeHandoutViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeHandoutViewHolder, position: Int) {
        // The model is captured once so the click listener below reports the same item this row
        // shows.
        val selectedDataModel = itemList[position]
        holder.textViewTitle.text = selectedDataModel.name
        holder.textViewDescription.text = selectedDataModel.short_description
        // A null or empty banner shows the bundled handout drawable. Otherwise the remote banner
        // is center-cropped, with a thumbnail icon while loading or on failure.
        if (TextUtils.isEmpty(selectedDataModel.banner)) {
            Glide.with(holder.itemView.context)
                .load(R.drawable.handout_banner)
                .into(holder.imageViewHandout)
        } else {
            Glide.with(holder.itemView.context)
                .load(selectedDataModel.banner)
                .apply(
                    RequestOptions().centerCrop()
                        .placeholder(R.drawable.icon_photo_thumbnail)
                        .error(R.drawable.icon_photo_thumbnail)
                )
                .into(holder.imageViewHandout)
        }
        holder.itemView.setOnClickListener {
            onHandoutClickListener.onHandoutClick(selectedDataModel)
        }
    }

    /**
     * Swaps the displayed list and redraws every row; unlike the department adapter, no result
     * count goes to the listener.
     */
    private fun filterList(filteredNamesList: List<HandoutData>) {
        itemList = filteredNamesList
        notifyDataSetChanged()
    }

    //text search in our list
    fun filterItemList(text: String) {
        // A handout matches when its name or short description contains the text, ignoring case.
        // Empty text therefore keeps every handout with a non-null name or description.
        val filteredNamesList: MutableList<HandoutData> = ArrayList()
        for (s in mItemMainList) {
            if (s.name?.contains(text, true) == true
                || s.short_description?.contains(text, true) == true
            ) {
                filteredNamesList.add(s)
            }
        }
        filterList(filteredNamesList)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

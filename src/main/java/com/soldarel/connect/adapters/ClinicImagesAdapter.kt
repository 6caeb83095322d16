/*
 * Displays a list of clinic pictures by loading each image URL with Glide into a
 * ClinicImagesViewHolder. On bind it stamps the item with its row index, and when the row is
 * tapped it passes the item itself to the listener.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.doctor.DoctorPictures

class ClinicImagesAdapter(
    private val itemList: ArrayList<DoctorPictures>,
    private val listener: OnListItemClickListener<DoctorPictures>
) : RecyclerView.Adapter<ClinicImagesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClinicImagesViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_clinic_images, parent, false)
        return ClinicImagesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ClinicImagesViewHolder, position: Int) {
        val item = itemList[position]
        Glide.with(holder.itemView.context)
            .load(item.image ?: "")
            .into(holder.imageViewTrendingPic)
        // This changes the shared item object, so the position a listener reads is the index from
        // the latest bind.
        item.position = position
        holder.itemView.setOnClickListener { listener.onListItemClick(item) }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

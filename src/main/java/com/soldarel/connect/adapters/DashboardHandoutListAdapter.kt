/*
 * Adapter that shows a fixed list of handouts in a RecyclerView. onCreateViewHolder inflates
 * item_handout rows, and onBindViewHolder fills each row's title, banner and favourite star from
 * the item at that position. Taps on a row are passed to the supplied listener. The list is only
 * read here, so getItemCount is always its current size.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.model.handouts.HandoutData

class DashboardHandoutListAdapter(
    private val list: List<HandoutData>,
    private val context: Context,
    private val onHandoutClickListener: OnHandoutClickListener
) : RecyclerView.Adapter<HandoutViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandoutViewHolder {
        val view : View = LayoutInflater.from(context).inflate(R.layout.item_handout,parent,false)
        return HandoutViewHolder(view)
    }

    override fun onBindViewHolder(holder: HandoutViewHolder, position: Int) {
        holder.textViewHandoutTitle.text = list[position].name

        // TextUtils.isEmpty is true for both null and "", so a handout with no banner gets the
        // local placeholder instead of a remote load.
        if (TextUtils.isEmpty(list[position].banner)) {
            Glide.with(context)
                .load(R.drawable.image_placeholder)
                .into(holder.imageViewHandout)
        }
        else {
            Glide.with(context)
                .load(list[position].banner)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.icon_photo_thumbnail)
                        .error(R.drawable.icon_photo_thumbnail)
                )
                .into(holder.imageViewHandout)
        }

        // Comparing with true makes a null flag count as not favourite. Both branches set the star
        // so that a recycled row never keeps the previous item's state.
        if (list[position].mark_as_favourite == true) {
            holder.imageViewFavourite.setBackgroundResource(R.drawable.icon_star_selected)
        }
        else {
            holder.imageViewFavourite.setBackgroundResource(R.drawable.icon_star_unselected)
        }

        holder.itemView.setOnClickListener {
            onHandoutClickListener.onHandoutClick(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Binds Children entries to rows that show a round profile picture and a short name, and marks the
 * picked row with a green border. Tapping a picture stores its position in lastSelectedPosition
 * and reports that position to the listener passed in. The border is chosen from
 * lastSelectedPosition only when a row is bound, so the caller decides when rows are redrawn.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.Children

class AddDoctorChildListAdapter(
    private val childrenList: List<Children>,
    val context: Context,
    val onListItemClickListener: OnListItemClickListener<Int>
) : RecyclerView.Adapter<AddDoctorChildViewHolder>() {
    /**
     * -1 means no child is picked; because positions start at 0, no row matches it and every
     * border stays transparent.
     */
    private var lastSelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDoctorChildViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view =
            layoutInflater.inflate(R.layout.item_select_child_add_doctor, parent, false)
        return AddDoctorChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddDoctorChildViewHolder, position: Int) {
        if (lastSelectedPosition == position) {
            holder.imageViewChildPic.setBorderColor(ContextCompat.getColor(context, R.color.true_green))
        } else {
            holder.imageViewChildPic.setBorderColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
        // TextUtils.isEmpty is true for both null and "", and in that case the placeholder loads
        // directly. Otherwise Glide shows placeHolderImage while loading and again if the load
        // fails, and the !! throws if placeHolderImage is null on that path.
        if (TextUtils.isEmpty(childrenList[position].profile_image)) {
            Glide.with(context).load(childrenList[position].placeHolderImage).into(holder.imageViewChildPic)
        } else {
            Glide.with(context).load(childrenList[position].profile_image)
                .apply(
                    RequestOptions()
                        .placeholder(
                            childrenList[position].placeHolderImage!!
                        )
                        .error(
                            childrenList[position].placeHolderImage!!
                        )
                )
                .into(holder.imageViewChildPic)
        }
        // The circle fill is reset to transparent on every bind, so no fill colour shows behind
        // the picture.
        holder.imageViewChildPic.setCircleBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        // Show only the first name when the name has exactly two parts
        val nameParts: List<String> =
            childrenList[position].name?.split(" ")?.toList() ?: arrayListOf()
        val displayName = if (nameParts.size == 2) {
            nameParts[0]
        } else {
            (childrenList[position].name ?: "")
        }
        holder.textViewChildName.text = displayName
        // The lambda captures the position from this bind; when the row is reused for another
        // position, its next bind sets a new listener.
        holder.imageViewChildPic.setOnClickListener {
            lastSelectedPosition = position
            onListItemClickListener.onListItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return childrenList.size
    }
}

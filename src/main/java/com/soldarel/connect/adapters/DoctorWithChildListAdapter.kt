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
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils

class DoctorWithChildListAdapter(private val childrenList: List<Children>, private val context: Context) :
    RecyclerView.Adapter<ChildViewHolder>() {
    private val onListItemClickListener: OnListItemClickListener<Int>
    private var notificationCountList = ArrayList<Pair<String, Int>>()

    init {
        // The context must implement OnListItemClickListener<Int>. Otherwise construction throws
        // ClassCastException.
        onListItemClickListener = context as OnListItemClickListener<Int>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_doctor_with_child, parent, false)
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.textViewChildName.text = childrenList[position].name
        val randomIcon = if (childrenList[position].child_parent?.isNotEmpty() == true) {
            AppAndroidUtils.getIconForChild(
                childrenList[position].gender,
                childrenList[position].child_parent?.first()?.relation
            )
        } else {
            // Children with no linked parent get the icon for the "None of above" relation.
            AppAndroidUtils.getIconForChild(childrenList[position].gender, "None of above")
        }
        if (TextUtils.isEmpty(childrenList[position].profile_image)) {
            // Only the fallback icon is circle-cropped. A real profile image shows the icon while
            // loading and again if loading fails.
            Glide.with(context).load(randomIcon).apply(RequestOptions().circleCrop()).into(holder.imageViewChildPic)
        } else {
            Glide.with(context)
                .load(childrenList[position].profile_image)
                .apply(RequestOptions().placeholder(randomIcon).error(randomIcon))
                .into(holder.imageViewChildPic)
        }
        // The badge changes only for an entry whose id matches this child. A count of zero or less
        // hides it.
        if (notificationCountList.isNotEmpty()) notificationCountList.forEach {
            if (it.first == childrenList[position].id) {
                if (it.second > 0) {
                    holder.tvUnreadCount.text = "" + it.second
                    holder.tvUnreadCount.visibility = View.VISIBLE
                } else {
                    holder.tvUnreadCount.visibility = View.GONE
                }
            }
        }
        holder.itemView.setOnClickListener {
            // Hides the badge locally before notifying. The listener gets the position captured
            // when this row was bound.
            holder.tvUnreadCount.visibility = View.GONE
            onListItemClickListener.onListItemClick(position)
        }
    }

    /**
     * Replaces the list reference instead of copying it, then rebinds every row.
     */
    fun updateNotificationCount(list : ArrayList<Pair<String, Int>>) {
        notificationCountList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return childrenList.size
    }
}

/*
 * Binds a list of Children records to dashboard rows, each showing a round picture and a name. A
 * record whose aadhaar_no equals "Empty" becomes an add tile with a blue circle background and the
 * add label. Any other record shows its profile image, or else an icon from
 * AppAndroidUtils.getIconForChild chosen by gender and relation. A click on any row passes the
 * bound position to the listener.
 */
package com.soldarel.connect.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnChildListItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils

class DashboardChildListAdapter(
    private val childrenList: List<Children>,
    private val mListener: OnChildListItemClickListener
) :
    RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_child, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The comparison is exact and case-sensitive, so only that literal string turns a row into
        // the add tile.
        if (childrenList[position].aadhaar_no == "Empty") {
            Glide.with(holder.itemView.context)
                .load(R.drawable.icon_add)
                .into(holder.imageViewChildPic)
            holder.imageViewChildPic.setCircleBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.blue
                )
            )
            holder.textViewChildName.text = holder.itemView.context.getString(R.string.add)
        } else {
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // relation-based icon.
            if (TextUtils.isEmpty(childrenList[position].profile_image)) {
                // Only the first entry of child_parent is used; a null or empty parent list passes
                // the fixed relation "None of above" instead.
                if (!childrenList[position].child_parent.isNullOrEmpty()) {
                    AppAndroidUtils.getIconForChild(
                        childrenList[position].gender,
                        childrenList[position].child_parent!!.get(0).relation
                    )
                } else {
                    AppAndroidUtils.getIconForChild(
                        childrenList[position].gender,
                        "None of above"
                    )
                }.apply {
                    Glide.with(holder.itemView.context)
                        .load(this)
                        .into(holder.imageViewChildPic)
                }
            } else {
                // The same default drawable serves as placeholder and error image, so a slow or
                // failed download still shows a picture.
                Glide.with(holder.itemView.context)
                    .load(childrenList[position].profile_image)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_user_default)
                            .error(R.drawable.ic_user_default)
                    )
                    .into(holder.imageViewChildPic)
            }
            // Rows are recycled, so the background is reset to transparent; otherwise a holder
            // last used for the blue add tile would keep that colour.
            holder.imageViewChildPic.setCircleBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, android.R.color.transparent)
            )
            // The name is split on single spaces: "Asha Rao" gives 2 parts and shows "Asha", "Asha
            // K Rao" gives 3 and shows the full name, and a null name shows "".
            val nameParts = childrenList[position].name?.split(" ") ?: ArrayList()
            holder.textViewChildName.text = if (nameParts.size == 2)
                nameParts[0]
            else
                childrenList[position].name ?: ""
        }
        // The position is captured when the row is bound, not read when it is clicked.
        holder.itemView.setOnClickListener { mListener.onListItemClickListener(position) }
    }

    override fun getItemCount(): Int {
        return childrenList.size
    }
}

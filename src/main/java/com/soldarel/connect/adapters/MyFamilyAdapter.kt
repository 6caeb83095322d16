/*
 * Shows a fixed list of family members as RecyclerView rows, each with the member's name, an
 * optional relation label taken from the first child_parent entry, and a picture. The picture is
 * the remote profile_image when there is one; otherwise it is an icon chosen by AppAndroidUtils
 * from gender and relation, and that icon is also the placeholder and error image for the remote
 * load. Taps go to the one listener with a string tag saying which part of the row was hit.
 */
package com.soldarel.connect.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils

class MyFamilyAdapter(
    private val childrenList: List<Children>,
    private val mListener: OnListItemClickTypeListener<Children>
) : RecyclerView.Adapter<MyFamilyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFamilyViewHolder =
        MyFamilyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_my_family, parent, false)
        )

    override fun onBindViewHolder(holder: MyFamilyViewHolder, position: Int) {

        holder.textViewChildName.text = childrenList[position].name

        // Only the first parent link is used. A null or empty list skips the block, so the
        // relation text keeps whatever this holder showed before.
        val childParent = childrenList[position].child_parent
        if (childParent != null) {
            if (childParent.isNotEmpty()) {
                val relation = childParent[0].relation
                holder.textViewRelation.visibility = View.VISIBLE
                // "None of above" works as a sentinel that shows no label. Any other value is
                // wrapped, so "Father" becomes " (Father) ".
                if (relation != "None of above")

                holder.textViewRelation.text = " ($relation) "
                else
                holder.textViewRelation.text = ""
            }
        }

        val childIcon: Int

        // With no parent link the icon lookup gets the same "None of above" sentinel, so
        // getIconForChild always receives a relation string.
        if (childParent != null && childParent.isNotEmpty()) {
            childIcon =
                AppAndroidUtils.getIconForChild(
                    childrenList[position].gender,
                    childParent[0].relation
                )
        } else {
            childIcon =
                AppAndroidUtils.getIconForChild(
                    childrenList[position].gender,
                    "None of above"
                )
        }

        // A null or empty URL loads the bundled icon cropped to a circle. A URL load gets only the
        // placeholder and error icon, with no circle crop.
        if (TextUtils.isEmpty(childrenList[position].profile_image))
            Glide.with(holder.itemView.context)
                .load(childIcon)
                .apply(RequestOptions().circleCrop())
                .into(holder.imageViewChildPic)
        else
            Glide.with(holder.itemView.context)
                .load(childrenList[position].profile_image)
                .apply(
                    RequestOptions()
                        .placeholder(childIcon)
                        .error(childIcon)
                )
                .into(holder.imageViewChildPic)


        // The whole row sends tag "doctor" and the barcode text sends "patient", so the listener
        // must branch on the tag.
        holder.itemView.setOnClickListener {
            mListener.onListItemClick(childrenList[position], "doctor")
        }

        holder.textViewBarcode.setOnClickListener {
            mListener.onListItemClick(childrenList[position], "patient")
        }

    }

    override fun getItemCount(): Int = childrenList.size
}

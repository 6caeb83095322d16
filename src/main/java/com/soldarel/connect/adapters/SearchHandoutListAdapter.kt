/*
 * Binds HandoutData rows showing title, category, banner image, like and favourite checkboxes, and
 * share and delete buttons. Every user action is forwarded to OnSeparateHandoutItemClickListener,
 * mostly as a pair of the bound position and the item. The adapter never changes its own list or
 * flags, so any change after a toggle or delete depends on the listener. Banner images load
 * through Glide with the activity as context.
 */
package com.soldarel.connect.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnSeparateHandoutItemClickListener
import com.soldarel.connect.model.handouts.HandoutData
import com.soldarel.connect.util.AppAndroidUtils

class SearchHandoutListAdapter(
    private val list: List<HandoutData>,
    private val context: Activity,
    private val onHandoutClickListener: OnSeparateHandoutItemClickListener
) : RecyclerView.Adapter<SearchHandoutViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHandoutViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_search_handout, parent, false)
        return SearchHandoutViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SearchHandoutViewHolder, position: Int) {
        val data = list[position]

        holder.textViewHandoutTitle.text = data.name

        holder.textViewHandoutCategory.text = data.category_name

        // An empty or null banner shows the generic placeholder; otherwise the banner is
        // center-cropped, with the thumbnail icon shown while loading and on error.
        if (TextUtils.isEmpty(data.banner)) {
            Glide.with(context).load(R.drawable.image_placeholder).into(holder.imageViewHandout)
        } else {
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_photo_thumbnail)
                .error(R.drawable.icon_photo_thumbnail)

            Glide.with(context)
                .load(data.banner)
                .apply(options)
                .into(holder.imageViewHandout)
        }

        // Listeners are cleared before the checked state is set, so restoring a recycled holder's
        // state does not fire the previous row's listener and report a toggle the user never made.
        // A null flag shows as unchecked.
        holder.checkboxLike.setOnCheckedChangeListener(null)
        holder.checkboxFavourite.setOnCheckedChangeListener(null)
        holder.checkboxLike.isChecked = data.mark_as_liked ?: false
        holder.checkboxFavourite.isChecked = data.mark_as_favourite ?: false

        // INVISIBLE keeps the button's layout space, so rows with and without a link stay aligned.
        if (TextUtils.isEmpty(data.shareable_link)) {
            holder.buttonShare.visibility = View.INVISIBLE
        } else {
            holder.buttonShare.visibility = View.VISIBLE
        }

        // A null link is passed as an empty string; the button is hidden in that case.
        holder.buttonShare.setOnClickListener {
            AppAndroidUtils.shareLink(
                context,
                data.shareable_link ?: ""
            )
        }

        holder.imageButtonDeleteCard.setOnClickListener {
            // The position is captured at bind time, and the item is reread from the list at that
            // position when the button is clicked.
            onHandoutClickListener.onDeleteHandoutCard(Pair(position, list[position]))
        }

        // Set only after isChecked is assigned, so the callbacks fire for later changes and not
        // for the state restored above.
        holder.checkboxFavourite.setOnCheckedChangeListener { _, isChecked ->
            onHandoutClickListener.onClickOfFavouriteButton(
                isChecked,
                Pair(position, list[position])
            )
        }

        holder.checkboxLike.setOnCheckedChangeListener { _, isChecked ->
            onHandoutClickListener.onClickOfLikeButton(
                isChecked,
                Pair(position, list[position])
            )
        }

        holder.cardViewHandout.setOnClickListener {
            onHandoutClickListener.onSeparateHandoutItemClick(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

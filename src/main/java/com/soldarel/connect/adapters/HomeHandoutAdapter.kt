/*
 * Binds a list of HandoutData to rows inflated from item_home_discover, showing each handout's
 * name and short description with a banner loaded through Glide. A null or empty banner falls back
 * to the bundled handout_banner drawable. Otherwise the remote banner is center-cropped, with a
 * thumbnail icon shown while loading and on error. Tapping a row passes that row's HandoutData to
 * the OnHandoutClickListener.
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

class HomeHandoutAdapter(private val list: List<HandoutData>, private val onHandoutClickListener: OnHandoutClickListener) :
        RecyclerView.Adapter<DashboardHandoutViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardHandoutViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_discover, parent, false)
        return DashboardHandoutViewHolder(view)
    }

    override fun onBindViewHolder(holder: DashboardHandoutViewHolder, position: Int) {
        val data = list[position]
        holder.textViewTitle.text = data.name
        holder.textViewDescription.text = data.short_description
        // TextUtils.isEmpty is true for both null and "", so either one loads the local drawable
        // and skips the remote request.
        if (TextUtils.isEmpty(data.banner))
            Glide.with(holder.itemView.context).load(R.drawable.handout_banner).into(holder.imageViewHandout)
        else
            Glide.with(holder.itemView.context)
                    .load(data.banner)
                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.icon_photo_thumbnail).error(R.drawable.icon_photo_thumbnail))
                    .into(holder.imageViewHandout)
        // A new listener is set on every bind, so a recycled row reports the item it was last
        // bound to.
        holder.itemView.setOnClickListener {
            onHandoutClickListener.onHandoutClick(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

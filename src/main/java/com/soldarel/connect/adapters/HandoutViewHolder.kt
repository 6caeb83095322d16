/*
 * Keeps the thumbnail, favourite icon and title views of one handout row, each found once when the
 * holder is built; the inflated layout must have all three ids.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class HandoutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewHandout: ImageView = view.findViewById(R.id.imageViewHandout)
    val imageViewFavourite: ImageView = view.findViewById(R.id.imageViewFavourite)
    val textViewHandoutTitle: TextView = view.findViewById(R.id.textViewHandoutTitle)
}

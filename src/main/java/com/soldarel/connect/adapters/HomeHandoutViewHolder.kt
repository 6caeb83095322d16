/*
 * Caches the banner image, title and description views of one handout row, found once by id so
 * that binding does no repeated view lookups.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class HomeHandoutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewHandout: ImageView = view.findViewById(R.id.imageViewHandout)
    val textViewTitle: TextView = view.findViewById(R.id.textViewTitle)
    val textViewDescription: TextView = view.findViewById(R.id.textViewDescription)
}

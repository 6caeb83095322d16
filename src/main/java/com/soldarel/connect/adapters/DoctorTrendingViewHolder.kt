/*
 * Keeps the picture and name views of one trending row, found once per holder for
 * DoctorTrendingAdapter to fill.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class DoctorTrendingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewPic: ImageView = view.findViewById(R.id.imageViewPic)
    val textViewName: TextView = view.findViewById(R.id.textViewName)
}

/*
 * Holder for a dashboard handout row with an image and a title and description pair. Views are
 * resolved once at construction, and the layout must contain all four ids.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class DashboardHandoutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewHandout: ImageView = view.findViewById(R.id.imageViewHandout)
    val textViewTitle : TextView = view.findViewById(R.id.textViewTitle)
    val textViewDescription : TextView = view.findViewById(R.id.textViewDescription)
    val llTitleDescription: LinearLayout = view.findViewById(R.id.llTitleDescription)
}

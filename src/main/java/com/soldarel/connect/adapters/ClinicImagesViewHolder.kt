/*
 * Holds the single image view of a clinic picture row, looked up once when the holder is created.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class ClinicImagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewTrendingPic: ImageView = view.findViewById(R.id.imageViewTrendingPic)
}

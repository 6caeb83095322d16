/*
 * Keeps the views of one preview row, found once at construction, so each rebind in the preview
 * adapter reuses them instead of searching the layout again.
 */
package com.soldarel.connect.adapters.test

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class LiveHealthOrderLabPreviewViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val textViewTestName: TextView = view.findViewById(R.id.textViewTestName)
    val textViewTestSubName: TextView = view.findViewById(R.id.textViewTestSubName)
    val textViewPrice: TextView = view.findViewById(R.id.textViewPrice)
    val imageViewRemove: ImageView = view.findViewById(R.id.imageViewRemove)
}

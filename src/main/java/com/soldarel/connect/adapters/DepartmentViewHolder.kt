/*
 * Caches the views of one department row, looked up by id once when the holder is created, so
 * rebinding a recycled row needs no further lookups.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class DepartmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewDeptBanner: ImageView = view.findViewById(R.id.imageViewDeptBanner)
    val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    val textViewServiceName: TextView = view.findViewById(R.id.textViewServiceName)
    /**
     * The field name differs from its layout id, flDepartments.
     */
    val frameBackground: FrameLayout = view.findViewById(R.id.flDepartments)
}

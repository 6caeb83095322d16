/*
 * Caches the views of one invoice row: an image preview with its loading progress bar, a separate
 * PDF icon and the date text. The adapter toggles which preview is visible.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class InvoicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewRecord: ImageView = view.findViewById(R.id.imageViewRecord)
    val imageViewPDFRecord: ImageView = view.findViewById(R.id.imageViewPDFRecord)
    val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    val textViewDate: TextView = view.findViewById(R.id.textViewDate)
}

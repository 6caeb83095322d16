/*
 * Shows a thumbnail for each file URL in a list. A path containing "pdf" gets a fixed PDF icon;
 * any other path is loaded by Glide with a placeholder shown until the image arrives.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R

class MultipleRecordsListAdapter(
        private val fileUrls: List<String>,
        val context: Context
) :
        RecyclerView.Adapter<RecordsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_records_multile, parent, false)
        return RecordsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecordsViewHolder, position: Int) {
        val filePath = fileUrls[position]
        // This is a substring match anywhere in the path, so "/pdfs/scan.jpg" also gets the PDF
        // icon.
        if (filePath.contains("pdf")) {
            Glide.with(context).load(R.drawable.icon_pdf_thumbnail).into(holder.imageViewRecord)
            // The early return skips the remote Glide load for PDFs.
            return
        }
        Glide.with(context).load(filePath).apply(RequestOptions().placeholder(R.drawable.icon_placeholder_record)).into(holder.imageViewRecord)
    }

    override fun getItemCount(): Int {
        return fileUrls.size
    }
}

/*
 * Shows medical-history files as rows and picks each thumbnail by file_type. Images go through
 * AppImagesUtils with the progress bar shown, videos load directly from their file with Glide, and
 * any other type shows a bundled PDF icon. The date text comes from test_date converted by
 * AppAndroidUtils.getDateFromUTC. A tap sends back the row position and its item together as a
 * Pair.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppImagesUtils
import kotlin.Pair

class PrescriptionListAdapter(
    private val prescriptionList: List<HistoryData>,
     val context: Context,
    listener: OnListItemClickListener<Pair<Int, HistoryData>>
) : RecyclerView.Adapter<PrescriptionViewHolder>() {
    private val onListItemClickListener: OnListItemClickListener<Pair<Int, HistoryData>> = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionViewHolder =
        PrescriptionViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_records_medical_history, parent, false)
        )

    override fun onBindViewHolder(holder: PrescriptionViewHolder, position: Int) {
        // A null or empty test_date skips the update, so the date view keeps whatever it showed
        // before.
        if(!prescriptionList[position].test_date.isNullOrEmpty()){
            holder.textViewDate.text =
                AppAndroidUtils.getDateFromUTC(prescriptionList[position].test_date)
        }
        // The match ignores case, so "image" and "IMAGE" both count. A null file_type matches
        // neither check and falls through to the PDF branch.
        if (prescriptionList[position].file_type.equals("Image", true)) {
            // The bar is made visible, then passed to the fetch with the image view. A null file
            // is passed as an empty string.
            holder.progressBar.visibility = View.VISIBLE
            AppImagesUtils.fetchNormalImage(
                context,
                holder.imageViewRecord,
                holder.progressBar,
                prescriptionList[position].file ?: ""
            )
        } else if (prescriptionList[position].file_type.equals("Video", true)) {
            // Both non-image branches hide the bar, so a recycled holder does not keep a bar left
            // visible by an earlier image row.
            holder.progressBar.visibility = View.GONE
            Glide.with(context).load(prescriptionList[position].file).into(holder.imageViewRecord)

        } else {
            holder.progressBar.visibility = View.GONE
            Glide.with(context).load(R.drawable.icon_pdf_thumbnail).into(holder.imageViewRecord)


        }
        holder.itemView.setOnClickListener {
            onListItemClickListener.onListItemClick(Pair(position, prescriptionList[position]))
        }
    }

    override fun getItemCount(): Int = prescriptionList.size

}

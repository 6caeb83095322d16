/*
 * Shows each Invoice as a row holding its UTC invoice date, formatted by AppAndroidUtils, and a
 * preview of its attached file. Non-PDF files are loaded as images by AppImagesUtils, with a
 * progress bar. PDF files show only a static PDF icon. Tapping a row hands the listener a Pair of
 * the row position and its invoice.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.Invoice
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppImagesUtils

import kotlin.Pair

class InvoicesListAdapter(
        private val invoiceList: List<Invoice>,
        val context: Context,
        val listener: OnListItemClickListener<Pair<Int, Invoice>>
) : RecyclerView.Adapter<InvoicesViewHolder>() {
    private val onListItemClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoicesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_records_medical_history, parent, false)
        return InvoicesViewHolder(view)
    }

    override fun onBindViewHolder(holder: InvoicesViewHolder, position: Int) {
        val invoice = invoiceList[position]
        // invoice_date must be non-null, or the !! throws during binding.
        holder.textViewDate.text = AppAndroidUtils.getDateFromUTC(invoice.invoice_date!!)
        // The PDF test is a substring match, so "scan.pdf?v=2" counts as a PDF. A null or empty
        // file takes the image branch with an empty path.
        if (invoice.file.isNullOrEmpty() || !invoice.file.contains(".pdf")) {
            // Holders are recycled, so both branches set all three visibilities. A row that last
            // showed a PDF gets its image and progress bar back here.
            holder.imageViewRecord.visibility = View.VISIBLE
            holder.progressBar.visibility = View.VISIBLE
            holder.imageViewPDFRecord.visibility = View.GONE
            AppImagesUtils.fetchNormalImage(
                    context,
                    holder.imageViewRecord,
                    holder.progressBar,
                    invoice.file ?: ""
            )
        } else {
            holder.imageViewRecord.visibility = View.GONE
            holder.progressBar.visibility = View.GONE
            holder.imageViewPDFRecord.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time.
            onListItemClickListener.onListItemClick(Pair(position, invoice))
        }
    }

    override fun getItemCount(): Int {
        return invoiceList.size
    }
}

/*
 * Holds the views of one invoice notification row: a round picture, name, date, message, a
 * view-invoice text and a delete button. All are found by id once, in the constructor, from the
 * row view passed in.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class DashboardNotificationViewInvoice(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewInvoiceChildPic : CircleImageView = view.findViewById(R.id.imageViewInvoiceChildPic)
    val textViewInvoiceName: TextView = view.findViewById(R.id.textViewInvoiceName)
    val textViewInvoiceDate: TextView = view.findViewById(R.id.textViewInvoiceDate)
    val textViewInvoiceMessage: TextView = view.findViewById(R.id.textViewInvoiceMessage)
    val textViewViewInvoice: TextView = view.findViewById(R.id.textViewViewInvoice)
    val imageButtonDeleteViewInvoice: ImageButton = view.findViewById(R.id.imageButtonDeleteViewInvoice)
    /**
     * The row's RelativeLayout container, read from the rlDashboardInvoice id; it is the only
     * whole-layout view kept by this holder.
     */
    val layoutDashboardInvoice: RelativeLayout = view.findViewById(R.id.rlDashboardInvoice)
}

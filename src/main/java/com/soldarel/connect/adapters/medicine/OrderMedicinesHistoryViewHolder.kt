/*
 * Holds the four views of one order history row. Each is looked up by id once, when the holder is
 * built, so OrderMedicinesHistoryAdapter can set them on every bind without searching the layout
 * again.
 */
package com.soldarel.connect.adapters.medicine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class OrderMedicinesHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewOrderType: ImageView = view.findViewById<ImageView>(R.id.imageViewOrderType)
    val textViewItemName: TextView = view.findViewById<TextView>(R.id.textViewItemName)
    val textViewOrderStatus: TextView = view.findViewById<TextView>(R.id.textViewOrderStatus)
    val textViewTotal: TextView = view.findViewById<TextView>(R.id.textViewTotal)
}

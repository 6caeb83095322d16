/*
 * Caches five child views of a row, one image and four text fields, looked up once when the holder
 * is built so an adapter can fill them on every bind without searching the view tree again.
 */
package com.soldarel.connect.adapters.medicine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class OrderMedicineHistoryDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewOrderType: ImageView = view.findViewById(R.id.imageViewType)
    val textViewTestName: TextView = view.findViewById(R.id.textViewTestName)
    val textViewOriginalPrice: TextView = view.findViewById(R.id.textViewOriginalPrice)
    val textViewPrice: TextView = view.findViewById(R.id.textViewPrice)
    val textViewQuantity: TextView = view.findViewById(R.id.textViewQuantity)
}

/*
 * Holds the views of one selectable lab test row, found once per holder.
 * LiveHealthOrderLabTestAdapter can then fill text and toggle the paired add and remove buttons on
 * each bind without new lookups. On every bind the adapter hides the original price and discount
 * views.
 */
package com.soldarel.connect.adapters.test

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class LiveHealthOrderLabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewLab: ImageView = view.findViewById(R.id.imageViewLab)
    val textViewTestName: TextView = view.findViewById(R.id.textViewTestName)
    val textViewTestSubName: TextView = view.findViewById(R.id.textViewTestSubName)
    val textViewPrice: TextView = view.findViewById(R.id.textViewPrice)
    val textViewOriginalPrice: TextView = view.findViewById(R.id.textViewOriginalPrice)
    val textViewDiscount: TextView = view.findViewById(R.id.textViewDiscount)
    val buttonAdd: AppCompatButton = view.findViewById(R.id.buttonAdd)
    val buttonRemove: AppCompatButton = view.findViewById(R.id.buttonRemove)
}

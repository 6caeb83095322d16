/*
 * Caches the child views of one editable preview row, found once when the holder is built, so the
 * binding adapter can set prices, the discount block, the quantity and the button listeners on
 * each bind.
 */
package com.soldarel.connect.adapters.medicine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class OrderMedicinePreviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewTestName: TextView = view.findViewById(R.id.textViewTestName)
    val llDiscount: LinearLayout = view.findViewById(R.id.llDiscount)
    val textViewMRPPrice: TextView = view.findViewById(R.id.textViewMRPPrice)
    val textViewDiscount: TextView = view.findViewById(R.id.textViewDiscount)
    val textViewSellPriceLabel: TextView = view.findViewById(R.id.textViewSellPriceLabel)
    val textViewSellPrice: TextView = view.findViewById(R.id.textViewSellPrice)
    val textViewQuantity: TextView = view.findViewById(R.id.textViewQuantity)
    /**
     * In the preview adapter, imageViewItemRemove always asks to delete the row, while
     * imageViewRemove lowers the quantity and asks only when it would reach zero.
     */
    val imageViewItemRemove: ImageView = view.findViewById(R.id.imageViewItemRemove)
    val imageViewRemove: ImageView = view.findViewById(R.id.imageViewRemove)
    val imageViewAdd: ImageView = view.findViewById(R.id.imageViewAdd)
}

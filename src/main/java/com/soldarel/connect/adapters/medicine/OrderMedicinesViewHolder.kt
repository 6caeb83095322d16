/*
 * Holds the views of one medicine or test row, each found by id once when the holder is created,
 * so binding code can reuse them. Every property is declared non-null, so the inflated layout must
 * contain all of these ids. A missing id makes findViewById return null, and building the holder
 * then fails.
 */
package com.soldarel.connect.adapters.medicine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class OrderMedicinesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every lookup runs against the view passed to the constructor, which RecyclerView.ViewHolder
     * also keeps as itemView.
     */
    val textViewTestName: TextView = view.findViewById<TextView>(R.id.textViewTestName)
    val textViewMessage: TextView = view.findViewById<TextView>(R.id.textViewMessage)
    val llDiscount: LinearLayout = view.findViewById<LinearLayout>(R.id.llDiscount)
    val textViewMRPPrice: TextView = view.findViewById<TextView>(R.id.textViewMRPPrice)
    val textViewDiscount: TextView = view.findViewById<TextView>(R.id.textViewDiscount)
    val textViewSellPriceLabel: TextView = view.findViewById<TextView>(R.id.textViewSellPriceLabel)
    val textViewSellPrice: TextView = view.findViewById<TextView>(R.id.textViewSellPrice)
    val buttonAdd: AppCompatButton = view.findViewById<AppCompatButton>(R.id.buttonAdd)
    val textViewQuantity: TextView = view.findViewById<TextView>(R.id.textViewQuantity)
    val imageViewRemove: ImageView = view.findViewById<ImageView>(R.id.imageViewRemove)
    val imageViewAdd: ImageView = view.findViewById<ImageView>(R.id.imageViewAdd)
    val llQuantity: LinearLayout = view.findViewById<LinearLayout>(R.id.llQuantity)
}

/*
 * Shows a searchable catalogue of medicines where each row can be added to an order and its
 * quantity raised or lowered. State lives on the models themselves: the row buttons write selected
 * and qty, getSelectedList reads them back, and each change is passed to the listener.
 * filterItemList swaps the displayed list for a name-matched subset of the full list kept in
 * mItemMainList. Because both lists hold the same model objects, selections made under one filter
 * survive later searches.
 */
package com.soldarel.connect.adapters.medicine

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicine.OrderMedicine
import com.soldarel.connect.util.AppCommonUtils

class OrderMedicinesAdapter(private var itemList: ArrayList<OrderMedicine>, private val listener: OnListItemClickListener<OrderMedicine>) :
    RecyclerView.Adapter<OrderMedicinesViewHolder>() {
    /**
     * Holds the full unfiltered list; after init it is the same ArrayList object as the first
     * itemList, and filtering never replaces it.
     */
    private var mItemMainList: List<OrderMedicine> = ArrayList()

    init {
        mItemMainList = itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderMedicinesViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_order_medicine, parent, false)
        return OrderMedicinesViewHolder(v)
    }

    /**
     * Collects selections from the full list first, then adds any selected item of the shown list
     * that contains does not already find, so each model appears once.
     */
    fun getSelectedList(): ArrayList<OrderMedicine> {
        val selectedList = getSelectedListFromMain()
        for (item: OrderMedicine in itemList)
            if (item.selected && !selectedList.contains(item)) {
                selectedList.add(item)
            }

        return selectedList
    }

    private fun getSelectedListFromMain(): ArrayList<OrderMedicine> {
        val selectedList = ArrayList<OrderMedicine>()
        for (item: OrderMedicine in mItemMainList)
            if (item.selected && !selectedList.contains(item)) {
                selectedList.add(item)
            }
        return selectedList
    }

    override fun onBindViewHolder(holder: OrderMedicinesViewHolder, position: Int) {
        val model = itemList[position]


        holder.textViewTestName.text = model.brand_name

        if (!TextUtils.isEmpty(model.customer_discount_type) && model.customer_discount > 0.0f) {
            holder.textViewMRPPrice.text = "₹ " + AppCommonUtils.roundAndRemoveDecimal(model.mrp)
            val customerDiscount = model.customer_discount
            if (model.customer_discount_type != "Percent") {
                val price = model.mrp - model.customer_discount
                holder.textViewSellPrice.text = "₹ " + AppCommonUtils.roundAndRemoveDecimal(price)
                holder.textViewDiscount.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(customerDiscount)} OFF"
            } else {
                // Same pricing as the preview rows: mrp 300 with a 10 Percent discount gives 30
                // off and 270, while a flat 10 gives 290.
                val discountInRs = (model.mrp / 100) * model.customer_discount
                val price = model.mrp - discountInRs
                holder.textViewSellPrice.text = "₹ " + AppCommonUtils.roundAndRemoveDecimal(price)
                holder.textViewDiscount.text = "${AppCommonUtils.roundAndRemoveDecimal(customerDiscount)}% OFF"
            }

            holder.textViewMRPPrice.paintFlags = holder.textViewMRPPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.llDiscount.visibility = View.VISIBLE
            holder.textViewSellPriceLabel.visibility = View.GONE
        } else {
            holder.textViewSellPrice.text = "₹ " + AppCommonUtils.roundAndRemoveDecimal(model.mrp)
            holder.llDiscount.visibility = View.GONE
            holder.textViewSellPriceLabel.visibility = View.VISIBLE
        }

        // Every bound model is tagged with type "Drugs", so items that have been shown carry it
        // when they are passed to the listener or returned by getSelectedList.
        model.type = "Drugs"

        if (model.available_quantity <= 0.0) {
            holder.textViewMessage.text = "Out of Stock"
            holder.textViewMessage.visibility = View.VISIBLE
            holder.buttonAdd.visibility = View.GONE
        } else {
            holder.textViewMessage.visibility = View.GONE
            holder.buttonAdd.visibility = View.VISIBLE
        }

        // Selection overrides the stock block: a selected row hides Add and shows its quantity,
        // while an unselected one gets Add back only when stock is above zero.
        if (model.selected) {
            holder.textViewQuantity.text = model.qty.toString()
            holder.buttonAdd.visibility = View.GONE
            holder.llQuantity.visibility = View.VISIBLE
        } else {
            if (model.available_quantity > 0) {
                holder.buttonAdd.visibility = View.VISIBLE
            }
            holder.llQuantity.visibility = View.GONE
        }

        // Adding sets qty to 1 and marks the model selected before reporting it, which makes
        // getSelectedList include it from then on.
        holder.buttonAdd.setOnClickListener {
            model.qty = 1
            holder.buttonAdd.visibility = View.GONE
            holder.llQuantity.visibility = View.VISIBLE

            model.selected = true
            listener.onListItemClick(model)

        }

        holder.imageViewAdd.setOnClickListener {
            if (model.available_quantity > 0) {
                // The next count comes from the TextView; at the stock limit qty stays unchanged,
                // but the listener is still called with the model.
                val quantity = Integer.parseInt(holder.textViewQuantity.text.toString()) + 1
                if (quantity <= model.available_quantity) {
                    model.qty = quantity
                    holder.textViewQuantity.text = quantity.toString()
                }
                listener.onListItemClick(model)
            }
        }

        holder.imageViewRemove.setOnClickListener {
            // Going from 1 to 0 unselects the model and shows Add again, and the listener receives
            // it with qty 0.
            val quantity = Integer.parseInt(holder.textViewQuantity.text.toString()) - 1
            model.qty = quantity
            if (quantity == 0) {
                model.selected = false
                holder.buttonAdd.visibility = View.VISIBLE
                holder.llQuantity.visibility = View.GONE
            } else {
                holder.textViewQuantity.text = quantity.toString()
            }
            listener.onListItemClick(model)
        }
    }

    private fun filterList(filteredNamesList: ArrayList<OrderMedicine>) {
        itemList = filteredNamesList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterItemList(text: String) {
        val filterItemList = ArrayList<OrderMedicine>()
        text.let {
            for (item in mItemMainList) {
                if (item.name.toString().contains(it, true)) {
                    filterItemList.add(item)
                }
            }
            filterList(filterItemList)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

/*
 * Binds a list of past orders to rows of a RecyclerView, one OrderHistory per row.
 * onCreateViewHolder inflates the row layout into an OrderMedicinesHistoryViewHolder.
 * onBindViewHolder then fills that holder's icon, item summary, status and total from the order at
 * the same position. Tapping a filled row hands that order to the listener, and
 * getOrderStatusDisplay turns the raw report status into the status line.
 */
package com.soldarel.connect.adapters.medicine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicine.OrderHistory
import com.soldarel.connect.util.AppCommonUtils

class OrderMedicinesHistoryAdapter(private val itemList: ArrayList<OrderHistory>,
                                   private val listener: OnListItemClickListener<OrderHistory>)
    : RecyclerView.Adapter<OrderMedicinesHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderMedicinesHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_order_medicine_history, parent, false)
        return OrderMedicinesHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderMedicinesHistoryViewHolder, position: Int) {
        val model = itemList[position]
        // Orders with no items get only placeholder text. Their icon, total and click listener are
        // cleared.
        if(model.items!=null && model.items!!.isNotEmpty()) {
            // Only the first item decides the row's icon and label; the remaining items are just
            // counted.
            val item = model.items?.get(0)
            if (item != null) {
                val count = model.items?.size ?: 0
                // Type is compared case-sensitively with "Test" and "Drugs"; any other value,
                // including null, falls through to the last branch.
                if (item.type == "Test") {
                    holder.imageViewOrderType.setImageResource(R.drawable.ic_lab_test)

                    if (model.items?.size == 1) {
                        holder.textViewItemName.text = item.name
                    } else {
                        // For an order of three items the label is the first item's name followed
                        // by " + 2 Items".
                        holder.textViewItemName.text = item.name + " + ${count - 1} Items"
                    }
                } else if (item.type == "Drugs") {
                    holder.imageViewOrderType.setImageResource(R.drawable.ic_view_prescription)
                    if (model.items?.size == 1) {
                        // Drug orders are labelled by brand_name instead of name, in both the
                        // single and multi-item cases.
                        holder.textViewItemName.text = item.brand_name
                    } else {
                        holder.textViewItemName.text = item.brand_name + " + ${count - 1} Items"
                    }
                } else {
                    holder.imageViewOrderType.setImageResource(R.drawable.ic_view_prescription)
                    if (model.items?.size == 1) {
                        holder.textViewItemName.text = item.name
                    } else {
                        holder.textViewItemName.text = item.name + " + ${count - 1} Items"
                    }
                }
            }

            holder.textViewOrderStatus.text = getOrderStatusDisplay(model.report_status)
            // The final amount is rounded by AppCommonUtils and shown after a rupee sign.
            holder.textViewTotal.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(model.final_amount)}"

            // The listener receives the whole order object rather than its position.
            holder.itemView.setOnClickListener {
                listener.onListItemClick(model)
            }
        }
        else{
            holder.textViewItemName.text = "We're preparing your order!"
            holder.textViewOrderStatus.text = "Please hold on while we ensure everything is perfect for you."
            holder.imageViewOrderType.setImageDrawable(null)
            holder.textViewTotal.text = ""
            // Holders are recycled, so without this a row reused from a filled order would still
            // fire that order's click.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    private fun getOrderStatusDisplay(reportStatus: String?): String {
        // Null or empty maps to not delivered, exactly "cancel" maps to cancelled, and any other
        // value at all is shown as delivered.
        return if (reportStatus.isNullOrEmpty()) "Order Not Delivered" else if(reportStatus=="cancel") "Order Cancelled" else "Order Delivered"
    }
}

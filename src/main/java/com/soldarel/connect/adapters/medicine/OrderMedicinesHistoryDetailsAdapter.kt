/*
 * Shows the lines of one order in a RecyclerView, one OrderMedicine per row. Binding picks the
 * icon and label by item type and then prices the row. When a customer discount applies, the MRP
 * is struck through and the discounted price from getItemTotal is shown beside it. Otherwise only
 * the MRP appears, as the price.
 */
package com.soldarel.connect.adapters.medicine

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.medicine.OrderMedicine
import com.soldarel.connect.util.AppCommonUtils

class OrderMedicinesHistoryDetailsAdapter(private val itemList: ArrayList<OrderMedicine>)
    : RecyclerView.Adapter<OrderMedicineHistoryDetailsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderMedicineHistoryDetailsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_order_medicine_history_details, parent, false)
        return OrderMedicineHistoryDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderMedicineHistoryDetailsViewHolder, position: Int) {
        val model = itemList[position]

        // A zero quantity is replaced by 1 on the model itself, so the change stays in itemList
        // after binding.
        if(model.qty==0) {
            model.qty = 1
        }

        // Only "Test" rows use name; every other type, null included, is labelled by brand_name.
        if(model.type == "Test"){
            holder.imageViewOrderType.setImageResource(R.drawable.ic_lab_test)
            holder.textViewTestName.text = model.name
        }
        else{
            holder.imageViewOrderType.setImageResource(R.drawable.ic_view_prescription)
            holder.textViewTestName.text = model.brand_name
        }

        // The discount applies only when a discount type is set and the amount is above zero.
        if (!TextUtils.isEmpty(model.customer_discount_type) && model.customer_discount > 0) {
            val discount = model.customer_discount
            // Percent example: mrp 250 with discount 10 gives 250 / 100 * 10 = 25, shown as ₹ 225;
            // any other type treats the discount as a flat amount off the MRP.
            val totalDiscount = if (model.customer_discount_type == "Percent") {
                model.mrp / 100 * model.customer_discount
            } else {
                discount
            }

            holder.textViewOriginalPrice.text = "MRP ₹ ${AppCommonUtils.roundAndRemoveDecimal(model.mrp)}"
            holder.textViewPrice.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(getItemTotal(model,totalDiscount))}"
            holder.textViewOriginalPrice.paintFlags = holder.textViewOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.textViewPrice.visibility = View.VISIBLE
            holder.textViewOriginalPrice.visibility = View.VISIBLE
        } else {
            holder.textViewPrice.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(model.mrp)}"

            holder.textViewOriginalPrice.visibility = View.GONE
        }
        // The quantity shown is the value after the zero-to-one fallback above.
        holder.textViewQuantity.text = "Quantity: ${model.qty}"
    }

    private fun getItemTotal(model: OrderMedicine, totalDiscount: Float): Float {
        // The discount comes off a single MRP; the quantity is not multiplied in.
        return model.mrp-totalDiscount
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

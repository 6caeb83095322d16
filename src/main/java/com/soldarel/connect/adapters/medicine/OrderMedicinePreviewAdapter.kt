/*
 * Binds a list of order medicines to editable preview rows and shows each row's selling price,
 * either the MRP or the MRP less a flat or percentage discount. Row buttons change model.qty
 * within available_quantity and report each change to the listener tagged "is_add" or "is_remove".
 * A confirmed delete removes the model from the list passed in, reports "delete" and redraws the
 * whole list. The adapter keeps no copy, so the caller's list and models are the ones changed.
 */
package com.soldarel.connect.adapters.medicine

import android.app.AlertDialog
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.medicine.OrderMedicine
import com.soldarel.connect.util.AppCommonUtils

class OrderMedicinePreviewAdapter(
    private val itemList: ArrayList<OrderMedicine>,
    private val listener: OnListItemClickTypeListener<OrderMedicine>
) :
    RecyclerView.Adapter<OrderMedicinePreviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderMedicinePreviewViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_order_medicine_preview, parent, false)
        return OrderMedicinePreviewViewHolder(v)
    }

    /**
     * Runs for every visible row and on each rebind, and attaches the listeners anew each time, so
     * a recycled holder acts on the model now at its position.
     */
    override fun onBindViewHolder(holder: OrderMedicinePreviewViewHolder, position: Int) {
        val model = itemList[position]

        holder.textViewTestName.text = model.brand_name

        // A discount shows only when a type is set and the amount is positive; otherwise the MRP
        // is the sell price and the label replaces the discount block.
        if (!TextUtils.isEmpty(model.customer_discount_type) && model.customer_discount > 0) {
            holder.textViewMRPPrice.text = "₹ " + AppCommonUtils.roundAndRemoveDecimal(model.mrp)
            val customerDiscount = model.customer_discount
            // Only an exact "Percent" is a share of MRP; other types are flat, as in the payable.
            if (model.customer_discount_type != "Percent") {
                // Flat case: mrp 200 and discount 15 give 185, shown with "₹ 15 OFF" after
                // rounding.
                val price = model.mrp - model.customer_discount
                holder.textViewSellPrice.text = "₹ " + AppCommonUtils.roundAndRemoveDecimal(price)
                holder.textViewDiscount.text = "₹ ${AppCommonUtils.roundAndRemoveDecimal(customerDiscount)} OFF"
            } else {
                // Example: mrp 200 with customer_discount 10 gives 200 / 100 * 10 = 20 off, a sell
                // price of 180 and "10% OFF".
                val discountInRs = model.mrp / 100 * model.customer_discount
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
        holder.textViewQuantity.text = model.qty.toString()

        holder.imageViewRemove.setOnClickListener {
            showDeleteAlertDialog(holder, model)
        }

        holder.imageViewAdd.setOnClickListener {
            // The count is read back from the TextView, which bind set from model.qty; past
            // available_quantity the tap does nothing and the listener is not called.
            val quantity = Integer.parseInt(holder.textViewQuantity.text.toString()) + 1
            if (quantity <= model.available_quantity) {
                model.qty = quantity
                holder.textViewQuantity.text = quantity.toString()
                listener.onListItemClick(model, "is_add")
            }
        }

        // This listener replaces the one set above. Reaching zero asks to delete the row instead
        // of reporting "is_remove"; model.qty keeps its count if the user keeps the row.
        holder.imageViewRemove.setOnClickListener {
            val quantity = Integer.parseInt(holder.textViewQuantity.text.toString()) - 1
            if (quantity == 0) {
                showDeleteAlertDialog(holder, model)
            } else {
                model.qty = quantity
                holder.textViewQuantity.text = quantity.toString()
                listener.onListItemClick(model, "is_remove")
            }
        }

        holder.imageViewItemRemove.setOnClickListener {
            showDeleteAlertDialog(holder, model)
        }
    }

    /**
     * Asks before removing; "No" only closes the dialog, so the row and its quantity stay as they
     * were.
     */
    private fun showDeleteAlertDialog(holder: OrderMedicinePreviewViewHolder, model: OrderMedicine) {
        val context = holder.itemView.context
        val alertDialog = AlertDialog.Builder(context).create()

        val okBtnTxt = context.getString(R.string.yes)
        val cancelBtnTxt = context.getString(R.string.no)

        alertDialog.setMessage(context.getString(R.string.hint_are_you_sure_you_want_remove))
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancelBtnTxt) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, okBtnTxt) { dialog, _ ->
            dialog.dismiss()
            // Removal goes through the same ArrayList the caller passed in, and
            // notifyDataSetChanged redraws all rows because the positions after the removed one
            // shift.
            itemList.remove(model)
            listener.onListItemClick(model, "delete")
            this.notifyDataSetChanged()

        }

        alertDialog.show()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

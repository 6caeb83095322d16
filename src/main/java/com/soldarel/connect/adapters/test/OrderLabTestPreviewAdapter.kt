/*
 * Lists the tests chosen for an order in a RecyclerView, showing each test's category and price
 * with any discount, plus a remove icon. Tapping the icon opens a yes/no dialog. Only the positive
 * button removes the model from itemList, tells the listener with the type "delete" and redraws.
 * itemList is the list object passed to the constructor, so the removal changes that list
 * directly.
 */
package com.soldarel.connect.adapters.test

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.test.OrderTest
import com.soldarel.connect.util.AppCommonUtils

class OrderLabTestPreviewAdapter(
    private val itemList: ArrayList<OrderTest>,
    private val listener: OnListItemClickTypeListener<OrderTest>
) :
    RecyclerView.Adapter<OrderLabTestPreviewViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderLabTestPreviewViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_order_lab_test_preview, parent, false)
        return OrderLabTestPreviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderLabTestPreviewViewHolder, position: Int) {

        val model = itemList[position]

        holder.textViewTestName.text = model.name
        if (model.laboratory) {
            holder.textViewTestSubName.text = "Laboratory"
        } else if (model.radiology) {
            holder.textViewTestSubName.text = "Radiology"
        } else {
            holder.textViewTestSubName.text = ""
        }

        // The reduced price and percentage are worked out before the branch but displayed only
        // when discount is above zero. For example, amount 1000.0 and discount 250.0 give "₹ 1000"
        // struck through, "₹ 750" and "25% OFF".
        val discount = model.customer_discount
        val discountedPrice = model.customer_amount - model.customer_discount
        val discountPercent = model.customer_discount / model.customer_amount * 100
        if (discount > 0) {
            holder.textViewPrice.text =
                "₹ ${AppCommonUtils.roundAndRemoveDecimal(model.customer_amount)}"
            holder.textViewOriginalPrice.text =
                "₹ ${AppCommonUtils.roundAndRemoveDecimal(discountedPrice)}"
            holder.textViewDiscount.text =
                "${AppCommonUtils.roundAndRemoveDecimal(discountPercent)}% OFF"
            holder.textViewPrice.paintFlags =
                holder.textViewPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            holder.llDiscount.visibility = View.VISIBLE
            holder.textViewOriginalMRP.visibility = View.GONE
        } else {
            holder.textViewOriginalPrice.text =
                "₹ ${AppCommonUtils.roundAndRemoveDecimal(model.customer_amount)}"
            holder.llDiscount.visibility = View.GONE
            holder.textViewOriginalMRP.visibility = View.VISIBLE
        }

        // The model is captured at bind time, and removal later goes by that object, not by the
        // row's position.
        holder.imageViewRemove.setOnClickListener {
            showDeleteAlertDialog(holder, model)
        }
    }

    private fun showDeleteAlertDialog(holder: OrderLabTestPreviewViewHolder, model: OrderTest) {
        // The dialog uses the row's own context, and its message and both button labels come from
        // string resources.
        val builder: AlertDialog.Builder = AlertDialog.Builder(holder.itemView.context)
        val alertDialog = builder.create()
        val yes: String = holder.itemView.context.getString(R.string.yes)
        val no: String = holder.itemView.context.getString(R.string.no)
        alertDialog.setMessage(holder.itemView.context.getString(R.string.hint_are_you_sure_you_want_remove))
        // No just closes the dialog and leaves the list unchanged.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, no) { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.dismiss()
        }
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, yes) { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.dismiss()
            // The test leaves the list before the listener is called and before
            // notifyDataSetChanged rebinds the remaining rows.
            itemList.remove(model)
            listener.onListItemClick(model, "delete")
            notifyDataSetChanged()
        }
        alertDialog.show()
    }


    /**
     * Drops by one with each confirmed removal.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}

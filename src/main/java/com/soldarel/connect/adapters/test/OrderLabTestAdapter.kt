/*
 * Shows a searchable list of lab tests in a RecyclerView, where each row can be added to or
 * removed from a selection. The constructor list stays in mItemMainList as the full list, while
 * filterItemList swaps itemList for filtered subsets. Both lists hold the same OrderTest objects,
 * so selection flags set on a row survive filtering. Add and Remove taps write selected and qty
 * straight onto the model and report it to the listener, and getSelectedList later reads those
 * flags back.
 */
package com.soldarel.connect.adapters.test

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.test.OrderTest
import com.soldarel.connect.util.AppCommonUtils

class OrderLabTestAdapter(
    private var itemList: ArrayList<OrderTest>,
    private val listener: OnListItemClickListener<OrderTest>
) :
    RecyclerView.Adapter<OrderLabTestViewHolder>() {

    /**
     * Starts as the same list object as itemList. filterList only reassigns itemList, so this list
     * keeps every test for searching and for collecting selections.
     */
    private var mItemMainList: MutableList<OrderTest> = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderLabTestViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_order_lab_test, parent, false)
        return OrderLabTestViewHolder(view)
    }

    /**
     * Collects selected tests from the full list first, then adds any selected ones from the shown
     * list. It skips any that contains already finds, so a test selected in both lists appears
     * once.
     */
    fun getSelectedList(): ArrayList<OrderTest> {
        val selectedList: ArrayList<OrderTest> = getSelectedListFromMain()

        for (test in itemList) {
            if (test.selected) {
                if (!selectedList.contains(test))
                    selectedList.add(test)
            }
        }
        return selectedList
    }

    private fun getSelectedListFromMain(): ArrayList<OrderTest> {
        val selectedList: ArrayList<OrderTest> = arrayListOf()

        for (test in mItemMainList) {
            if (test.selected) {
                if (!selectedList.contains(test))
                    selectedList.add(test)
            }
        }
        return selectedList
    }

    override fun onBindViewHolder(holder: OrderLabTestViewHolder, position: Int) {

        val model = itemList[position]

        holder.textViewTestName.text = model.name
        val discount = model.customer_discount
        // With a discount, the full amount is shown struck through in textViewPrice and the
        // reduced price goes in textViewOriginalPrice. For example, amount 500.0 and discount
        // 100.0 give "₹ 500", "₹ 400" and 100/500*100, shown as "20% OFF".
        if (discount > 0) {
            val discountedPrice = model.customer_amount - model.customer_discount
            val discountPercent = model.customer_discount / model.customer_amount * 100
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

        // Each bind tags the model as a test item, whichever category it belongs to.
        model.type = "Test"

        if (model.laboratory) {
            holder.textViewTestSubName.text = "Laboratory"
        } else if (model.radiology) {
            holder.textViewTestSubName.text = "Radiology"
        } else {
            holder.textViewTestSubName.text = ""
        }

        // qty follows the selection on every bind, 1 when selected and 0 otherwise, and exactly
        // one of Add and Remove is left visible.
        if (model.selected) {
            model.qty = 1
            holder.buttonAdd.visibility = View.GONE
            holder.buttonRemove.visibility = View.VISIBLE
        } else {
            model.qty = 0
            holder.buttonAdd.visibility = View.VISIBLE
            holder.buttonRemove.visibility = View.GONE
        }

        // The tap updates the buttons and the model at once, without a rebind, then hands the
        // changed model to the listener.
        holder.buttonAdd.setOnClickListener {
            holder.buttonAdd.visibility = View.GONE
            holder.buttonRemove.visibility = View.VISIBLE
            model.qty = 1
            model.selected = true
            listener.onListItemClick(model)
        }

        holder.buttonRemove.setOnClickListener {
            holder.buttonAdd.visibility = View.VISIBLE
            holder.buttonRemove.visibility = View.GONE
            model.qty = 0
            model.selected = false
            listener.onListItemClick(model)
        }

    }

    private fun filterList(filteredNamesList: ArrayList<OrderTest>) {
        this.itemList = filteredNamesList
        // The whole list object changed, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Matches a case-insensitive substring against the full list rather than the current subset,
     * so a shorter query widens the results again. An empty text matches every test.
     */
    fun filterItemList(text: String) {
        val filteredNames: ArrayList<OrderTest> = ArrayList()
        for (s in mItemMainList) {
            if (s.name.contains(text, ignoreCase = true)) {
                filteredNames.add(s)
            }
        }
        filterList(filteredNames)
    }

    /**
     * Counts only the rows currently shown after filtering.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}

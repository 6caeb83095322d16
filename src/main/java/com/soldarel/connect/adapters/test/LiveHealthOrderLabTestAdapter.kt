/*
 * Lists lab tests with an add or remove button per row and stores each choice in the model's
 * selected flag. A tap flips the buttons at once and hands the same model to the listener for both
 * add and remove, so the listener tells them apart by selected. Searches rebuild the visible list
 * by test name from the full list. selectedList gathers the picks from that full list.
 */
package com.soldarel.connect.adapters.test

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.livehealth.LiveHealthTest

class LiveHealthOrderLabTestAdapter(
    private var itemList: ArrayList<LiveHealthTest>,
    private val listener: OnListItemClickListener<LiveHealthTest>,
) :
    RecyclerView.Adapter<LiveHealthOrderLabViewHolder>() {
    /**
     * Replaced in init by the constructor list itself, so it holds the full set of tests that
     * searches and selectedList read while itemList may be narrowed.
     */
    private var mItemMainList: List<LiveHealthTest> = ArrayList<LiveHealthTest>()

    init {
        mItemMainList = itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveHealthOrderLabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_live_health_order_lab_test, parent, false)
        return LiveHealthOrderLabViewHolder(view)
    }

    /**
     * Rebuilt on every read from mItemMainList, so selected tests are returned whether or not
     * they match the active filter. contains() uses equals, which keeps out duplicates.
     */
    val selectedList: ArrayList<LiveHealthTest>
        get() {
            var selectedList = ArrayList<LiveHealthTest>()
            for (model in mItemMainList) {
                if (model.selected == true && !selectedList.contains(model))
                    selectedList.add(model)
            }
            return selectedList
        }

    override fun onBindViewHolder(holder: LiveHealthOrderLabViewHolder, position: Int) {
        val model = itemList[position]
        //Show UI data
        holder.textViewTestName.text = model.testName
        // A category of "-" counts as missing, so such a row shows only the department name.
        if (!TextUtils.isEmpty(model.testCategory) &&
            model.testCategory != "-"
        ) {
            holder.textViewTestSubName.text =
                model.departmentName.toString() + " - " + model.testCategory
        } else {
            holder.textViewTestSubName.text = model.departmentName.toString()
        }

        holder.textViewPrice.text = "₹ " + model.testAmount
        // These rows never show an original price or a discount, so both views are hidden on every
        // bind.
        holder.textViewOriginalPrice.visibility = View.GONE
        holder.textViewDiscount.visibility = View.GONE

        // Buttons are set from the model on each bind because a recycled holder keeps the previous
        // row's visibility.
        if (model.selected == true) {
            holder.buttonAdd.visibility = View.GONE
            holder.buttonRemove.visibility = View.VISIBLE
        } else {
            holder.buttonAdd.visibility = View.VISIBLE
            holder.buttonRemove.visibility = View.GONE
        }

        holder.buttonAdd.setOnClickListener {
            holder.buttonAdd.visibility = View.GONE
            holder.buttonRemove.visibility = View.VISIBLE
            model.selected = true
            listener.onListItemClick(model)
        }

        holder.buttonRemove.setOnClickListener {
            holder.buttonAdd.visibility = View.VISIBLE
            holder.buttonRemove.visibility = View.GONE
            model.selected = false
            listener.onListItemClick(model)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    private fun filterList(filteredNamesList: ArrayList<LiveHealthTest>) {
        itemList = filteredNamesList
        notifyDataSetChanged()
    }

    fun filterItemList(text: String) {

        val filteredNames = ArrayList<LiveHealthTest>()
        for (item in mItemMainList) {
            // Matches test names without regard to case. A null testName never matches, and an
            // empty text keeps every named test.
            if (item.testName?.contains(text, true) == true) {
                filteredNames.add(item)
            }
        }
        filterList(filteredNames)

    }

}

/*
 * Lists lab trend items, each with an input box for entering a value. The text typed into a row is
 * written into that row's LabTrend value, so the caller reads the entries back from the same list
 * it passed in. Each label shows the test name, and adds the reference range and unit when a unit
 * is present.
 */
package com.soldarel.connect.adapters.lab

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.lab.LabTrend

class AddLabTrendValueAdapter(val itemList: List<LabTrend>) : RecyclerView.Adapter<AddValueBindViewHolder>() {
    /**
     * Each item's id is its position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position has its own view type, so a holder is only reused at the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddValueBindViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_add_lab_trend_value, parent, false)
        return AddValueBindViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddValueBindViewHolder, position: Int) {
        var labTrend: LabTrend = itemList[position]
        var minMaxValue: String = getMinMaxValue(labTrend)
        if ((minMaxValue.length) == 0) {
            minMaxValue = ""
        }
        // For example, name "Glucose" with min "70.0", max "100" and unit "mg/dL" shows
        // "Glucose(70 - 100mg/dL)".
        if (labTrend.unit == null || (labTrend.unit!!.length) == 0) {
            holder.tvLabValue.setText(labTrend.name)
        } else {
            holder.tvLabValue.setText(labTrend.name + "(" + minMaxValue + "" + labTrend.unit + ")")
        }
        // Keeps the entered value on the trend item
        holder.editTextTestValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                labTrend.value = s.toString()
            }
        })
    }

    /**
     * Returns an empty string when either bound is null, empty, "0" or "0.0".
     */
    private fun getMinMaxValue(model: LabTrend): String {
        if (!model.min_unit.isNullOrEmpty() && !model.max_unit.isNullOrEmpty()
            && model.min_unit != "0" && model.max_unit != "0"
            && model.min_unit != "0.0" && model.max_unit != "0.0") {
            // A trailing ".0" is removed, so "4.0" is shown as "4".
            return model.min_unit?.removeSuffix(".0") + " - " + model.max_unit?.removeSuffix(".0")
        }
        return ""
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

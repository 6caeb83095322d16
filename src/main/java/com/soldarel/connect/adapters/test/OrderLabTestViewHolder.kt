/*
 * Holds the views of one selectable test row, found once per holder so that OrderLabTestAdapter
 * can rebind them as rows are recycled.
 */
package com.soldarel.connect.adapters.test

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class OrderLabTestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewTestName: TextView = view.findViewById(R.id.textViewTestName)
    val textViewTestSubName: TextView = view.findViewById(R.id.textViewTestSubName)

    /**
     * The discount container and textViewOriginalMRP are toggled as a pair: one is visible and the
     * other gone.
     */
    val llDiscount: LinearLayout = view.findViewById(R.id.llDiscount)
    val textViewPrice: TextView = view.findViewById(R.id.textViewPrice)
    val textViewDiscount: TextView = view.findViewById(R.id.textViewDiscount)
    val textViewOriginalMRP: TextView = view.findViewById(R.id.textViewOriginalMRP)
    val textViewOriginalPrice: TextView = view.findViewById(R.id.textViewOriginalPrice)

    /**
     * Only one of these two buttons is visible at a time, depending on whether the test is
     * selected, and each tap swaps them.
     */
    val buttonAdd: AppCompatButton = view.findViewById(R.id.buttonAdd)
    val buttonRemove: AppCompatButton = view.findViewById(R.id.buttonRemove)
}

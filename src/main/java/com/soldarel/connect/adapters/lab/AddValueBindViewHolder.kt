/*
 * Holds the label and the value input of one add-value row, both found once when the holder is
 * created so binding does not search the view tree again.
 */
package com.soldarel.connect.adapters.lab

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class AddValueBindViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvLabValue: TextView = itemView.findViewById(R.id.tv_lab_value)
    val editTextTestValue: EditText = itemView.findViewById(R.id.editTextTestValue)
}

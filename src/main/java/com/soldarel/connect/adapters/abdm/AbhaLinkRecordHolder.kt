/*
 * Holds a row's selection CheckBox and its reference and name TextViews, each found once when the
 * holder is built so that every bind reuses them.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class AbhaLinkRecordHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cbSelected: CheckBox = view.findViewById(R.id.cbSelected)!!
    val tvRecordReference: TextView = view.findViewById(R.id.tvRecordReference)!!
    val tvRecordName: TextView = view.findViewById(R.id.tvRecordName)!!
}

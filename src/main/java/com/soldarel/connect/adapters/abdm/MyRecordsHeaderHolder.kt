/*
 * Holds a header label and a nested RecyclerView; that inner list shows nothing until it is given
 * its own layout manager and adapter.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class MyRecordsHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

    val tvRecordsHeader: TextView = view.findViewById(R.id.tvRecordsHeader)!!
    val rvMyRecords: RecyclerView = view.findViewById<RecyclerView>(R.id.rvMyRecords)!!

}

/*
 * Holds the single hospital name view of one record row, looked up once when the holder is
 * created.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class MyRecordsItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvHospitalName: TextView = view.findViewById<TextView>(R.id.tvHospitalName)!!

}

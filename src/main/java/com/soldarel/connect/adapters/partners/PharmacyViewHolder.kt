/*
 * Holds the views of one partner row, looked up once when the holder is built so that binding a
 * recycled row only sets text and listeners.
 */
package com.soldarel.connect.adapters.partners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class PharmacyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvName: TextView = view.findViewById(R.id.tv_name)
    val tvLocation: TextView = view.findViewById(R.id.tv_location)
    val tvMobile: TextView = view.findViewById(R.id.tv_mobile)
    val llCall: LinearLayout = view.findViewById(R.id.llCall)
}

/*
 * Holds a row's tvAbhaAddress TextView, found once when the holder is created, so binds skip
 * findViewById.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class AbhaAddressExitHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvAbhaAddress: TextView = view.findViewById(R.id.tvAbhaAddress)!!
}

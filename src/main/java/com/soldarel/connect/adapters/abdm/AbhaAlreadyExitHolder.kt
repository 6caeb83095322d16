/*
 * Holds a selectable row's address and name TextViews and its RadioButton, each found once at
 * creation so that binds reuse them without another lookup.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class AbhaAlreadyExitHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvAbhaAddress: TextView = view.findViewById(R.id.tvAbhaAddress)!!
    val tvFullName: TextView = view.findViewById(R.id.tvFullName)!!
    val rbSelected: RadioButton = view.findViewById(R.id.rbSelected)!!
}

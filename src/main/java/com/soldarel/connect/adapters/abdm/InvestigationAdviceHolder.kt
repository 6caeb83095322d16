/*
 * Holds the text and status views of one investigation row; the `!!` makes creating the holder
 * throw if either id is absent.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class InvestigationAdviceHolder(view: View): RecyclerView.ViewHolder(view) {
    val tvInvestigationText: TextView = view.findViewById(R.id.tvInvestigationText)!!
    val tvInvestigationStatus: TextView = view.findViewById(R.id.tvInvestigationStatus)!!
}

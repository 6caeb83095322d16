/*
 * Holds a row's tvSuggestion TextView, found once at creation so that every later bind reuses it.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class AbhaAddressSuggestionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvSuggestion: TextView = view.findViewById(R.id.tvSuggestion)!!
}

/*
 * Holds the single region TextView of an address search row, found once per holder.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewRegion: TextView = view.findViewById(R.id.textViewRegion)
}

/*
 * Holds the checkable text view of a country row, where the adapter writes the dial code and name.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvCountry: CheckedTextView = view.findViewById(R.id.tvCountry)
}

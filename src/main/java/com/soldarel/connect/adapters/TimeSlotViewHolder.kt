/*
 * Holds the slot button of a time slot row, found by id once when the holder is created, so
 * binding needs no lookup.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class TimeSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val buttonAvailableNextSlot: Button =
        view.findViewById(R.id.buttonAvailableNextSlot)
}

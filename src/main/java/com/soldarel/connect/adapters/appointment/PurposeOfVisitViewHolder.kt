/*
 * Holds the radio button of one purpose-of-visit row, found once when the holder is created.
 */
package com.soldarel.connect.adapters.appointment

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class PurposeOfVisitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val buttonName: RadioButton = view.findViewById(R.id.buttonName)
}

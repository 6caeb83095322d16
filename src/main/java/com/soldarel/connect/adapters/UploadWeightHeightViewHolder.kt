/*
 * Caches the views of one measurement row: the value, date and recorder texts, the delete icon,
 * and the card that acts as the tappable row.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class UploadWeightHeightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewUnit: TextView = view.findViewById(R.id.textViewUnit)
    val textViewRecordDate: TextView = view.findViewById(R.id.textViewRecordDate)
    val textViewRecordBy: TextView = view.findViewById(R.id.textViewRecordBy)
    val buttonDelete: ImageView = view.findViewById(R.id.ivDelete)
    val layoutRow: CardView = view.findViewById(R.id.cardLayout)

}

/*
 * Holds the views of a handout search row, found once when the holder is created, and reused on
 * each bind by SearchHandoutListAdapter.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class SearchHandoutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewHandoutCategory: TextView = view.findViewById(R.id.textViewHandoutCategory)
    val imageViewHandout: ImageView = view.findViewById(R.id.imageViewHandout)
    val textViewHandoutTitle: TextView = view.findViewById(R.id.textViewHandoutTitle)
    /**
     * The adapter detaches these checkboxes' listeners before it sets their checked state on each
     * bind.
     */
    val checkboxLike: CheckBox = view.findViewById(R.id.checkboxLike)
    val checkboxFavourite: CheckBox = view.findViewById(R.id.checkboxFavourite)
    val buttonShare: Button = view.findViewById(R.id.buttonShare)
    val imageButtonDeleteCard: ImageButton = view.findViewById(R.id.imageButtonDeleteCard)
    val cardViewHandout: CardView = view.findViewById(R.id.cardViewHandout)
}

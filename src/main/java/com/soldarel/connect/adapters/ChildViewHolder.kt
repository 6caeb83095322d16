/*
 * Holds the views of one child row: a circular picture, the name, an unread-count label and a card
 * container. The lookups happen once at construction, so binding code reuses them each time the
 * row is recycled.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import de.hdodenhof.circleimageview.CircleImageView

class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewChildPic: CircleImageView = view.findViewById(R.id.imageViewChildPic)
    val textViewChildName: TextView = view.findViewById(R.id.textViewChildName)
    val tvUnreadCount: TextView = view.findViewById(R.id.tvUnreadCount)
    val cardViewDoctor: CardView = view.findViewById(R.id.cardViewDoctor)
}

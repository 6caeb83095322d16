/*
 * Holds the round picture view and the name label of one child row; both are looked up once when
 * the holder is created, so each bind reuses them.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import de.hdodenhof.circleimageview.CircleImageView

class AddDoctorChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val imageViewChildPic: CircleImageView = view.findViewById(R.id.imageViewChildPic)
    val textViewChildName: TextView = view.findViewById(R.id.textViewChildName)

}

/*
 * Holds the views of one family-member row: a circular profile picture and text fields for name,
 * relation, email and mobile number. Each view is looked up once when the holder is created, so
 * binding code reuses the references.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import de.hdodenhof.circleimageview.CircleImageView

class CasePaperFamilyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewProfilePic: CircleImageView = view.findViewById(R.id.imageViewProfilePic)
    val textViewName: TextView = view.findViewById(R.id.textViewName)
    val textViewRelation: TextView = view.findViewById(R.id.textViewRelation)
    val textViewEmailId: TextView = view.findViewById(R.id.textViewEmailId)
    val textViewMobNumber: TextView = view.findViewById(R.id.textViewMobNumber)
}

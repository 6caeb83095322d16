/*
 * Holder for a general notification card with a child picture, name, date, message text and a
 * delete button. Views are found once at construction, and the layout must define all five ids.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class DashboardNotificationCommon(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewChildPic: CircleImageView = view.findViewById(R.id.imageViewKidPhoto)
    val textViewChildName: TextView = view.findViewById(R.id.textViewNameKid)
    val textViewDate: TextView = view.findViewById(R.id.textViewDateForNotification)
    val textViewMessage: TextView = view.findViewById(R.id.textViewContent)
    val imageButtonDeleteNotification : ImageButton = view.findViewById(R.id.imageButtonDeleteForNotification)
}

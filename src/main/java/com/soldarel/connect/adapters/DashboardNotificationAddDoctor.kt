/*
 * Holder for a notification card showing a child's picture, name, date, message, an action and a
 * delete button. All views are resolved once when the holder is created.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class DashboardNotificationAddDoctor(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewChildPic: CircleImageView = view.findViewById(R.id.imageViewChildPic)
    val textViewChildName: TextView = view.findViewById(R.id.textViewChildName)
    val textViewDate: TextView = view.findViewById(R.id.textViewDate)
    val textViewMessage: TextView = view.findViewById(R.id.textViewMessage)
    /**
     * Typed as TextView, so any view with this id that extends TextView, including a Button, fits.
     */
    val buttonNotification: TextView = view.findViewById(R.id.buttonNotification)
    val imageButtonDeleteAddDoctor: ImageButton = view.findViewById(R.id.imageButtonDeleteAddDoctor)

}

/*
 * Holder for the book-appointment notification card. It reads the same six view ids as
 * DashboardNotificationAddDoctor, so both card layouts must define them.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class DashboardNotificationBookAnAppointment(view: View) : RecyclerView.ViewHolder(view){
    val imageViewChildPic: CircleImageView = view.findViewById(R.id.imageViewChildPic)
    val textViewChildName: TextView = view.findViewById(R.id.textViewChildName)
    val textViewDate: TextView = view.findViewById(R.id.textViewDate)
    val textViewMessage: TextView = view.findViewById(R.id.textViewMessage)
    val buttonNotification: TextView = view.findViewById(R.id.buttonNotification)
    /**
     * The delete button property keeps the add-doctor name but loads the same id.
     */
    val imageButtonDeleteAddDoctor: ImageButton = view.findViewById(R.id.imageButtonDeleteAddDoctor)
}

/*
 * Holder for a chat notification card. It exposes the doctor and child pictures, the child name,
 * date, notification text, chat message and a chat-now action, all looked up once at construction.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class DashboardNotificationChat(view: View) : RecyclerView.ViewHolder(view){
    val imageViewDoctorChat: CircleImageView = view.findViewById(R.id.imageViewDoctorChat)
    /**
     * Property names differ from the layout ids they load, so search by id when editing the
     * layout.
     */
    val imageViewChildPicChat: CircleImageView = view.findViewById(R.id.imageViewKidPhotoChat)
    val textViewChildNameChat: TextView = view.findViewById(R.id.textViewNameKidChat)
    val textViewDateChat : TextView = view.findViewById(R.id.textViewChatDateNotification)
    val textViewChatNotificationMessage : TextView = view.findViewById(R.id.textViewChatNotificationMessage)
    val textViewChatMessage : TextView = view.findViewById(R.id.textViewChatMessage)
    val textViewChatNow : TextView = view.findViewById(R.id.textViewChatNow)
}

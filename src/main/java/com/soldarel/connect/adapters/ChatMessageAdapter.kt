/*
 * Binds chat messages to rows of one text view, in the list's own order. Each row's text is
 * aligned to the end when its sender id equals readerId and to the start otherwise. The list is
 * held by reference, so the owner changes it and then notifies the adapter.
 */
package com.soldarel.connect.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quickblox.chat.model.QBChatMessage
import com.soldarel.connect.R

/**
 * The text messages of a chat, oldest first: the reader's own at the end of the row, the other's
 * at its start.
 */
class ChatMessageAdapter(
    private val itemList: ArrayList<QBChatMessage>,
    private val readerId: Int?
) : RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {
    /**
     * Inflated with attachToRoot false, as RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message, parent, false)
        )

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = itemList[position]
        holder.textMessageBody.text = item.body
        // Gravity is set in both branches because holders are reused for messages from either
        // side.
        holder.textMessageBody.gravity = if (item.senderId == readerId) Gravity.END else Gravity.START
    }

    override fun getItemCount(): Int = itemList.size

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textMessageBody: TextView = view.findViewById(R.id.text_message_body)
    }
}

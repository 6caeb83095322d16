/*
 * Holds the child photo and name views, looked up once from a row layout so an adapter can bind
 * them without repeated lookups.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val imageViewChildPic: CircleImageView = itemView.findViewById(R.id.imageViewChildPic)
    val textViewChildName: TextView = itemView.findViewById(R.id.textViewChildName)
}

/*
 * Caches the location, name, time and contact text views of one clinic row. Each field keeps
 * findViewById's platform type, so a missing id shows up only when the field is used.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class MultiClinicViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val textViewLocation = view.findViewById<TextView>(R.id.textViewLocation)
    val textViewName = view.findViewById<TextView>(R.id.textViewName)
    val textViewTime = view.findViewById<TextView>(R.id.textViewTime)
    val textViewContact = view.findViewById<TextView>(R.id.textViewContact)
}

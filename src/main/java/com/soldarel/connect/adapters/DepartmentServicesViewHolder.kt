/*
 * Holds the views of one service row, looked up by id once when the holder is made, so a rebind
 * only sets values. DepartmentServicesListAdapter shows progressBar before fetching an icon and
 * hides it when there is none.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class DepartmentServicesViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val imageViewServicePic: ImageView = view.findViewById(R.id.imageViewServicePic)
    val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    val textViewServiceName: TextView = view.findViewById(R.id.textViewServiceName)
    val textViewServiceDescription: TextView = view.findViewById(R.id.textViewServiceDescription)
}

/*
 * Holds one service row's picture, the loading spinner shown while that picture is fetched, and
 * the service name, all found by id once, in the constructor.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

class DashboardServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewServicePic: ImageView = view.findViewById(R.id.imageViewServicePic)
    val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    val textViewServiceName: TextView = view.findViewById(R.id.textViewServiceName)
}

/*
 * Holds the image and name views of one program row; both are looked up once and must exist in the
 * inflated layout.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class GovtProgramsHolder(view: View) : RecyclerView.ViewHolder(view) {

    val ivProgramImage: ImageView = view.findViewById<ImageView>(R.id.ivProgramImage)!!
    val tvProgramName: TextView = view.findViewById<TextView>(R.id.tvProgramName)!!

}

/*
 * Holds one clinic row's views, looked up by id once per holder. The name field maps to the layout
 * id textViewName, and the three time fields map to textViewTime1 through textViewTime3.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import de.hdodenhof.circleimageview.CircleImageView

class DoctorClinicListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewClinicsName: TextView = view.findViewById(R.id.textViewName)
    val imageViewClinicPic: CircleImageView = view.findViewById(R.id.imageViewClinicPic)
    val textViewClinicsTime1: TextView = view.findViewById(R.id.textViewTime1)
    val textViewClinicsTime2: TextView = view.findViewById(R.id.textViewTime2)
    val textViewClinicsTime3: TextView = view.findViewById(R.id.textViewTime3)
}

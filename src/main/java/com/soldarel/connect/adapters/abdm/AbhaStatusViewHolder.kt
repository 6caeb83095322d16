/*
 * Holds the four views that AbdmStatusListAdapter binds, namely the circular photo, status icon,
 * name and status text, each found once at creation. Because of the non-null assertions, a missing
 * id fails when the holder is built.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import de.hdodenhof.circleimageview.CircleImageView

class AbhaStatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivPhoto: CircleImageView = view.findViewById(R.id.ivPhoto)!!
    val ivStatus: ImageView = view.findViewById(R.id.ivStatus)!!
    val tvName: TextView = view.findViewById(R.id.tvName)!!
    val tvStatus: TextView = view.findViewById(R.id.tvStatus)!!
}

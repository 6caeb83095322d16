/*
 * Only holds the container and six text views of one consent request row, each found once at
 * construction; it sets no text and handles no events itself.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class ConsentRequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Typed as LinearLayout, so the view with this id must be a LinearLayout, or building the
     * holder fails with a cast error.
     */
    val llParent: LinearLayout = view.findViewById(R.id.llParent)!!
    val tvRequester: TextView = view.findViewById(R.id.tvRequester)!!
    val tvGranted: TextView = view.findViewById(R.id.tvGranted)!!
    val tvRequestPurpose: TextView = view.findViewById(R.id.tvRequestPurpose)!!
    val tvDuration: TextView = view.findViewById(R.id.tvDuration)!!
    val tvDateTime: TextView = view.findViewById(R.id.tvDateTime)!!
    val tvViewDetails: TextView = view.findViewById(R.id.tvViewDetails)!!
}

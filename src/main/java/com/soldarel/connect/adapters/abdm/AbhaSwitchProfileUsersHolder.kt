/*
 * Holds the address and name text, the selection RadioButton and the KYC icon that
 * AbdmSwitchProfileUsersAdapter sets on each bind. Each view is found once when the holder is
 * built, and a missing id fails at that point.
 */
package com.soldarel.connect.adapters.abdm

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class AbhaSwitchProfileUsersHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvAbhaAddress: TextView = view.findViewById(R.id.tvAbhaAddress)!!
    val tvFullName: TextView = view.findViewById(R.id.tvFullName)!!
    val rbSelected: RadioButton = view.findViewById(R.id.rbSelected)!!
    val ivKycStatus: ImageView = view.findViewById(R.id.ivKycStatus)!!
}

/*
 * Shows AbhaUser rows as a single-choice list, where tapping a row or its radio button moves the
 * selection and getSelectedItem returns the chosen user or null. The selection lives only in
 * selectedPosition, which starts at -1 for none. Each bind sets the radio state from that field.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbhaUser

class AbdmSwitchProfileUsersAdapter(
    private val itemList: ArrayList<AbhaUser>
) : RecyclerView.Adapter<AbhaSwitchProfileUsersHolder>() {
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbhaSwitchProfileUsersHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_abdm_switch_profile_users, parent, false)
        return AbhaSwitchProfileUsersHolder(view)
    }

    override fun onBindViewHolder(holder: AbhaSwitchProfileUsersHolder, position: Int) {
        val abhaUser = itemList[position]
        holder.tvAbhaAddress.text = abhaUser.abhaAddress
        holder.tvFullName.text = abhaUser.fullName
        holder.rbSelected.isChecked = position == selectedPosition
        // Only the exact string "VERIFIED" gets the check icon, and any other status shows the
        // warning icon.
        val kycStatusIcon = if (abhaUser.kycStatus == "VERIFIED") R.drawable.ic_check_circle_12
        else R.drawable.ic_warning_18
        holder.ivKycStatus.setImageResource(kycStatusIcon)

        holder.itemView.setOnClickListener {
            val previousSelectedPosition = selectedPosition
            // The position is read from the holder at click time, because the position captured at
            // bind may be stale. The old and new rows are then both rebound, so only one radio
            // shows as checked.
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
        }

        holder.rbSelected.setOnClickListener {
            // Sending the radio click through the row keeps all selection logic in the row's
            // listener.
            holder.itemView.performClick()
        }
    }

    fun getSelectedItem(): AbhaUser? {
        // The range check rejects the starting -1 and any index past the end of the list.
        return if (selectedPosition in 0..<itemList.size) itemList[selectedPosition]
        else null
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

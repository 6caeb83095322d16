/*
 * Lists AbdmUser entries as single-choice rows that show abhaAddress, fullName and a radio button.
 * The adapter keeps one selected position, starting at -1 for none. A tap moves the selection,
 * rebinds the old and new rows so their radio states update, and passes the user to the listener.
 * getSelectedItem reads the current choice.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.abdm.AbdmUser

class AbdmAbhaAlreadyExitAdapter(
    private val itemList: List<AbdmUser>,
    private val listener: SimpleCallbackListener<AbdmUser>
) : RecyclerView.Adapter<AbhaAlreadyExitHolder>() {

    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbhaAlreadyExitHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_abdm_abha_already_exit, parent, false)
        return AbhaAlreadyExitHolder(view)
    }

    override fun onBindViewHolder(holder: AbhaAlreadyExitHolder, position: Int) {
        val item = itemList[position]

        holder.tvAbhaAddress.text = item.abhaAddress
        holder.tvFullName.text = item.fullName
        holder.rbSelected.isChecked = position == selectedPosition

        holder.itemView.setOnClickListener {
            val previousPosition = selectedPosition
            // bindingAdapterPosition gives the row's current place rather than the position
            // captured at bind time.
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)

            listener.setData(item)
        }
        holder.rbSelected.setOnClickListener {
            // Sends the radio button's click through the row so both paths run the same selection
            // logic.
            holder.itemView.performClick()
        }
    }

    override fun getItemCount(): Int = itemList.size

    fun getSelectedItem(): AbdmUser? {
        // Returns null while nothing is selected (-1) or when the stored position is outside the
        // list.
        return if (selectedPosition >= 0 && selectedPosition < itemList.size) {
            itemList[selectedPosition]
        } else null
    }
}

/*
 * Lists AbdmObservation entries read-only, one row per observation with no click handling, and
 * prints each one's text, value and unit on a single line.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbdmObservation

class AbdmPhysicalExaminationAdapter(
    private val itemList: List<AbdmObservation>
) : RecyclerView.Adapter<PhysicalExaminationHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhysicalExaminationHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_abdm_physical_examination, parent, false
        )
        return PhysicalExaminationHolder(view)
    }

    override fun onBindViewHolder(holder: PhysicalExaminationHolder, position: Int) {
        val currentItem = itemList[position]
        // The three fields are joined with single spaces, so text "Pulse", value 72 and unit "bpm"
        // give "Pulse 72 bpm".
        holder.tvPhysicalExamination.text = "${currentItem.text} ${currentItem.value} ${currentItem.unit}"
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

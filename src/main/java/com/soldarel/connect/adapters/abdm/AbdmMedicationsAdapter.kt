/*
 * Shows medication requests as read-only rows, one per AbdmMedicationRequest. Binding writes five
 * labelled fields: the medicine, the formatted authored date, the instruction and route of the
 * first dosage, and the status. The rows take no clicks.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbdmMedicationRequest
import com.soldarel.connect.util.AppDateTimeUtils

class AbdmMedicationsAdapter(private val itemList: List<AbdmMedicationRequest>) :
    RecyclerView.Adapter<MedicationsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationsHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_medication, parent, false)
        return MedicationsHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: MedicationsHolder, position: Int) {
        val data = itemList[position]
        holder.tvMedicationMedicine.setText("Medicine: " + data.medication)
        val authoredDate =
            AppDateTimeUtils.formatAbdmRecordedDate(data.authored_on)
        holder.tvMedicationAuthoredDate.setText("Authored Date: $authoredDate")
        // Only the first dosage is shown, and any later dosages are ignored. A null or empty
        // dosages list makes firstOrNull() yield null, so the row reads "Instruction: null".
        holder.tvMedicationInstruction.setText("Instruction: " + data.dosages?.firstOrNull()?.instruction)
        holder.tvMedicationRoute.setText("Route: " + data.dosages?.firstOrNull()?.route)
        holder.tvMedicationStatus.setText("Status: " + data.status)
    }

    /**
     * This method will return
     * data list size
     *
     * @return
     */

    override fun getItemCount(): Int {
        return itemList.size
    }

}

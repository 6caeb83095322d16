/*
 * Lists medical history entries read-only, reusing the AbdmChiefComplaint model. Each bound row
 * shows the entry's text and its recorded date after the shared date helper formats it. The
 * clinical status the model carries is not shown here, and the rows take no clicks.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbdmChiefComplaint
import com.soldarel.connect.util.AppDateTimeUtils

class AbdmMedicalHistoryAdapter(private val itemList: List<AbdmChiefComplaint>) :
    RecyclerView.Adapter<MedicalHistoryHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalHistoryHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_medical_history, parent, false)
        return MedicalHistoryHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: MedicalHistoryHolder, position: Int) {
        val data = itemList[position]
        // If text is null, toString() shows the literal word "null" rather than an empty line.
        holder.tvMedicalHistoryText.setText(data.text.toString())
        val recordedDate =
            AppDateTimeUtils.formatAbdmRecordedDate(data.recorded_date)
        holder.tvMedicalHistoryRecordedDate.setText("Recorded Date: $recordedDate")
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

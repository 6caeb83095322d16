/*
 * Lists chief complaints read-only in a RecyclerView, one row per AbdmChiefComplaint. Each bound
 * row shows the complaint text, its labelled clinical status and the recorded date after the
 * shared date helper formats it. No click listeners are set, so the rows are display-only.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbdmChiefComplaint
import com.soldarel.connect.util.AppDateTimeUtils

class AbdmChiefComplaintsAdapter(private val itemList: List<AbdmChiefComplaint>) : RecyclerView.Adapter<ChiefComplaintHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChiefComplaintHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_chief_complaints, parent, false)
        return ChiefComplaintHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: ChiefComplaintHolder, position: Int) {
        val data = itemList[position]
        holder.tvComplaintName.setText(data.text.toString())
        // String concatenation prints a null status as the word "null" after the label instead of
        // leaving the field blank.
        holder.tvComplaintClinicalStatus.setText("Clinical Status: " + data.clinical_status)
        val recordedDate =
            AppDateTimeUtils.formatAbdmRecordedDate(data.recorded_date)
        holder.tvComplaintRecordedDate.setText("Recorded Date: $recordedDate")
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

/*
 * Displays allergy records read-only, one row per AbdmAllergy, with no click handling.
 * onBindViewHolder reads the item at the row's position and writes five fields into the holder's
 * text views: the name, the formatted recorded date, the clinical and verification statuses, and
 * the note. The list is held as given and never changed here.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbdmAllergy
import com.soldarel.connect.util.AppDateTimeUtils

class AbdmAllergiesAdapter(private val itemList: List<AbdmAllergy>) : RecyclerView.Adapter<AllergyHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllergyHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_allergies, parent, false)
        return AllergyHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: AllergyHolder, position: Int) {
        val data = itemList[position]
        // If text is null, toString() yields the literal word "null" rather than failing; the note
        // further down behaves the same way.
        holder.tvAllergiesName.setText(data.text.toString())
        val recordedDate =
            AppDateTimeUtils.formatAbdmRecordedDate(data.recorded_date)
        holder.tvAllergiesRecordedDate.setText("Recorded Date: $recordedDate")
        holder.tvAllergiesClinicalStatus.setText("Clinical Status: " + data.clinical_status)
        holder.tvAllergiesVerificationStatus.setText("Verification Status: " + data.verification_status)
        holder.tvAllergiesNote.setText(data.note.toString())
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

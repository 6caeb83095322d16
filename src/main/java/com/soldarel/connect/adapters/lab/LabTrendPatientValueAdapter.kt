/*
 * Lists the recorded values of one lab test with the date, who recorded each value, and the value
 * with its unit. The signed-in user's data is loaded once when the adapter is built. Rows whose
 * updated_by equals that user's name are labelled "Self", and only those rows are clickable; a
 * click passes the row to the listener with "update_value".
 */
package com.soldarel.connect.adapters.lab

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.lab.LabTrend
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager

class LabTrendPatientValueAdapter(private val context: Context, private val labTrend: LabTrend, private val itemList: List<LabTrend>, private val mListener: PatientLabTrendItemListener) : RecyclerView.Adapter<PatientValueBindViewHolder>() {
    /**
     * This placeholder is replaced in init with the stored user info.
     */
    private var userData: Data = Data()

    init {
        userData = SharedPreferenceManager.getUserInfo(context)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientValueBindViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_lab_trend_value, parent, false)
        return PatientValueBindViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PatientValueBindViewHolder, position: Int) {
        var labTrend: LabTrend = itemList[position]
        if (!labTrend.date.isNullOrEmpty()) {
            holder.textViewDate.setText(AppDateTimeUtils.formatDateIntoMMMDDYYYY(labTrend.date!!))
        } else {
            holder.textViewDate.setText("")
        }

        // Ownership is decided by comparing names as strings.
        if (userData.name == labTrend.updated_by) {
            holder.textViewDoctorName.setText("Self")
        } else {
            holder.textViewDoctorName.setText(labTrend.updated_by)
        }


        // Uses the row's own unit if it is non-empty and not the literal "null", otherwise the
        // unit of the constructor's labTrend, otherwise no unit. For example, value "5.0" with a
        // null row unit and "%" passed in shows "5 %".
        if (labTrend.unit != null && (labTrend.unit!!.length) != 0 && labTrend.unit != "null") {
            holder.textViewValue.setText(labTrend.value?.removeSuffix(".0") + " " + labTrend.unit)
        } else if (this.labTrend.unit != null && (this.labTrend.unit!!.length) != 0 && this.labTrend.unit != "null") {
            holder.textViewValue.setText(labTrend.value?.removeSuffix(".0") + " " + this.labTrend.unit)
        } else {
            holder.textViewValue.setText(labTrend.value?.removeSuffix(".0"))
        }
        // The click listener is set or cleared on every bind because holders are recycled; without
        // this, a row recorded by someone else could keep the previous row's handler.
        if (userData.name == labTrend.updated_by) {
            holder.itemView.setOnClickListener{
                // Rows without a test_name ignore clicks.
                if (labTrend.test_name != null && labTrend.test_name!!.length != 0) {
                    mListener.updateLabTrend(labTrend, "update_value")
                }
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

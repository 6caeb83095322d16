/*
 * Lists MilestoneData rows, each with its name, a switch set from achieved and, when an achieved
 * date exists, the child's age at that date. The age is computed by AppAndroidUtils from
 * MedicalHistoryActivity.selectedChild.dob, which must be set before binding. A click passes only
 * the row position to the listener. updateItem swaps in a fresh copy of a milestone and redraws
 * the list.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.milestone.MilestoneData
import com.soldarel.connect.util.AppAndroidUtils

class MilestoneItemListAdapter(
  private val milestoneList: MutableList<MilestoneData>,
  val context: Context,
  listener: OnListItemClickListener<Int>
) : RecyclerView.Adapter<MilestoneViewHolder>() {
  private val onListItemClickListener = listener

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.item_milestone, parent, false)
    return MilestoneViewHolder(view)
  }

  override fun onBindViewHolder(holder: MilestoneViewHolder, position: Int) {
    holder.textViewMilestoneTitle.text = milestoneList[position].name
    // A null or empty date hides the age line, and the else branch restores it for recycled rows.
    if (TextUtils.isEmpty(milestoneList[position].date_achieved)) {
      holder.textViewMilestoneDate.visibility = View.GONE
    } else {
      holder.textViewMilestoneDate.visibility = View.VISIBLE
      // Both dob and date_achieved must be non-null and must parse, or the !! operators throw.
      val duration =
        AppAndroidUtils.calculateYearsAndMonths(
          AppAndroidUtils.getDateObjectFromUTC(MedicalHistoryActivity.selectedChild.dob!!)!!,
          AppAndroidUtils.getDateObjectFromUTC(milestoneList[position].date_achieved!!)!!
        )
      // The pair is shown as years then months, so a duration of (1, 3) is displayed as "1 years 3
      // months".
      holder.textViewMilestoneDate.text = "${duration.first} years ${duration.second} months"
    }
    // achieved must be non-null, or binding throws.
    holder.switchMilestone.isChecked = milestoneList[position].achieved!!
    holder.itemView.setOnClickListener {
      onListItemClickListener.onListItemClick(position)
    }
  }

  override fun getItemCount(): Int {
    return milestoneList.size
  }

  fun updateItem(milestoneData: MilestoneData) {
    // Incoming items are matched by milestone_id against each stored item's id. A null
    // milestone_id leaves the list unchanged.
    if (milestoneData.milestone_id != null) {
      for (i in milestoneList.indices) {
        // Every matching index is replaced, and the whole list is redrawn once per match.
        if (milestoneList[i].id == milestoneData.milestone_id) {
          milestoneList[i] = milestoneData
          notifyDataSetChanged()
        }
      }
    }
  }
}

/*
 * Shows purpose-of-visit options as radio buttons and allows one to be chosen at a time. The
 * choice is kept in two places: the is_selected flag on each item and the selectedPosition index.
 * setItemsWithSelection sets the index from the incoming list. A tap rewrites the list so that
 * only the tapped item is flagged. getSelectedItem returns an item only when the index and the
 * flag agree.
 */
package com.soldarel.connect.adapters.appointment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.soldarel.connect.R
import com.soldarel.connect.model.appointment.PurposeOfVisit

class PurposeOfVisitAdapter :
    ListAdapter<PurposeOfVisit, PurposeOfVisitViewHolder>(DIFF_CALLBACK) {

    /**
     * -1 means nothing is chosen, and getOrNull then returns null.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeOfVisitViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_purpose_of_visit, parent, false)
        return PurposeOfVisitViewHolder(view)
    }


    override fun onBindViewHolder(holder: PurposeOfVisitViewHolder, position: Int) {
        val item = getItem(position)
        holder.buttonName.apply {
            // The listener is removed before isChecked is set, so a recycled button's old listener
            // does not react to this programmatic change.
            setOnCheckedChangeListener(null)
            text = item.name
            isChecked = item.is_selected == true
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && selectedPosition != position) {
                    val previousSelected = selectedPosition
                    selectedPosition = position
                    // Tapping position 2 in a four-item list produces flags false, false, true,
                    // false.
                    val updatedList = currentList.mapIndexed { index, purpose ->
                        purpose.copy(is_selected = index == position)
                    }
                    submitList(updatedList) {
                        // Once the diff is applied, the old and new rows are rebound so their
                        // buttons match the flags.
                        notifyItemChanged(previousSelected)
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    fun setItemsWithSelection(items: List<PurposeOfVisit>) {
        selectedPosition = items.indexOfFirst { it.is_selected == true }
        submitList(items)
    }


    fun getSelectedItem(): PurposeOfVisit? {
        return currentList.getOrNull(selectedPosition)?.takeIf { it.is_selected == true }
    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PurposeOfVisit>() {
            // Rows are matched by id, while contents are compared with data-class equality, so a
            // changed is_selected flag counts as a change.
            override fun areItemsTheSame(oldItem: PurposeOfVisit, newItem: PurposeOfVisit): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PurposeOfVisit, newItem: PurposeOfVisit): Boolean {
                return oldItem == newItem
            }
        }
    }

}

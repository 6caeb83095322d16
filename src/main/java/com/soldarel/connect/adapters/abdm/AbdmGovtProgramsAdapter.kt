/*
 * Renders a clickable list of government programs, one row per GovtPrograms item, and reports the
 * tapped item to the listener. Every row shows the same facility drawable; only the name text
 * comes from the data.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.abdm.GovtPrograms

class AbdmGovtProgramsAdapter(
    private val itemList: List<GovtPrograms>, private val listener: OnListItemClickListener<GovtPrograms>
) : RecyclerView.Adapter<GovtProgramsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GovtProgramsHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_govt_programs, parent, false)
        return GovtProgramsHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: GovtProgramsHolder, position: Int) {
        val data = itemList[position]

        holder.ivProgramImage.setImageResource(R.drawable.ic_health_facility)
        // With no identifier the expression is null, so the name is set from null and no exception
        // is thrown.
        holder.tvProgramName.setText(data.identifier?.name)
        // The whole row, not just the name, is the click target, and the lambda keeps this
        // position's item.
        holder.itemView.setOnClickListener {
            listener.onListItemClick(data)
        }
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

/*
 * Shows service requests as read-only rows in a RecyclerView, one row per AbdmServiceRequest.
 * Binding puts a label in front of the request text and the status and sets them on the holder's
 * two text views. Nothing else is read from the item, and no clicks are handled.
 */
package com.soldarel.connect.adapters.abdm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.abdm.AbdmServiceRequest

class AbdmInvestigationAdviceAdapter(private val itemList: List<AbdmServiceRequest>) :
    RecyclerView.Adapter<InvestigationAdviceHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvestigationAdviceHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_abdm_investigation_advice, parent, false)
        return InvestigationAdviceHolder(view)
    }

    /**
     * This method is responsible to set the data
     *
     * @param holder
     * @param position
     */

    override fun onBindViewHolder(holder: InvestigationAdviceHolder, position: Int) {
        val data = itemList[position]
        // Concatenation writes a null text or status as the word "null" after its label.
        holder.tvInvestigationText.setText("Text: " + data.text)
        holder.tvInvestigationStatus.setText("Status: " + data.status)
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

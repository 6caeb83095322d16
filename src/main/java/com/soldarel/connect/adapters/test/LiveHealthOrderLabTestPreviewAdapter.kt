/*
 * Shows the chosen lab tests for review, each with name, department and price, and lets the user
 * drop one after a yes/no dialog. Confirming removes the model from the list passed in, tells the
 * listener and redraws all rows. Declining only closes the dialog.
 */
package com.soldarel.connect.adapters.test

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.livehealth.LiveHealthTest

/**
 * itemList is the caller's own ArrayList, so removals made here are seen by whoever built the
 * adapter.
 */
class LiveHealthOrderLabTestPreviewAdapter(
    private val itemList: ArrayList<LiveHealthTest>,
    private val listener: OnListItemClickListener<LiveHealthTest>,
) :
    RecyclerView.Adapter<LiveHealthOrderLabPreviewViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveHealthOrderLabPreviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_live_health_order_lab_test_preview, parent, false)
        return LiveHealthOrderLabPreviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: LiveHealthOrderLabPreviewViewHolder, position: Int) {
        val model = itemList[position]
        //Show UI data
        holder.textViewTestName.text = model.testName
        holder.textViewTestSubName.text = model.departmentName

        // Price gets a rupee sign prefix, e.g. an amount of 450 shows "₹ 450".
        holder.textViewPrice.text = "₹ " + model.testAmount

        holder.imageViewRemove.setOnClickListener {
            val alertDialog: android.app.AlertDialog =
                android.app.AlertDialog.Builder(holder.itemView.context).create()
            val yes = holder.itemView.context.getString(R.string.yes)
            val no = holder.itemView.context.getString(R.string.no)

            alertDialog.setMessage(holder.itemView.context.getString(R.string.hint_are_you_sure_you_want_remove))
            alertDialog.setButton(
                android.app.AlertDialog.BUTTON_NEGATIVE,
                no
            ) { dialog, _ ->
                dialog.dismiss()
            }

            // The order on yes is: close the dialog, drop the model so getItemCount shrinks, let
            // the listener react to the removed item, then refresh the rows from the shorter list.
            alertDialog.setButton(
                android.app.AlertDialog.BUTTON_POSITIVE,
                yes
            ) { dialog, _ ->
                dialog.dismiss()
                itemList.remove(model)
                listener.onListItemClick(model)
                notifyDataSetChanged()
            }
            alertDialog.show()
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}

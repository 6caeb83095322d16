/*
 * Shows ConsentsRequest entries as cards with the requester, status, purpose, permitted date range
 * and age of the request. The status text and card border are coloured by status. appendInList
 * adds more results, and clearItem empties the list. A tap on tvViewDetails passes the request to
 * the listener.
 */
package com.soldarel.connect.adapters.abdm

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.abdm.ConsentsRequest
import com.soldarel.connect.util.AppDateTimeUtils

import java.util.ArrayList

class AbdmAbhaConsentsRequestTypeAdapter(
    private var itemList: ArrayList<ConsentsRequest>,
    private val listener: SimpleCallbackListener<ConsentsRequest>
) : RecyclerView.Adapter<ConsentRequestViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentRequestViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_abdm_consents, parent, false)
        return ConsentRequestViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConsentRequestViewHolder, position: Int) {
        val item = itemList[position]

        holder.tvRequester.text = item.requester?.name
        holder.tvGranted.text = item.status
        holder.tvRequestPurpose.text = item.purpose?.text
        holder.tvDuration.text =
            AppDateTimeUtils.getAbdmDateRange(item.permission?.dateRange?.from, item.permission?.dateRange?.to)
        holder.tvDateTime.text = AppDateTimeUtils.getAbdmTimeAgo(item.createdAt)

        // Compares in lower case, so "GRANTED" and "granted" both map to the success colour. A
        // null or unknown status gets the default text colour, and each case uses one colour for
        // both text and border.
        val (textColorRes, strokeColorRes) = when (item.status?.lowercase()) {
            "Granted".lowercase() -> R.color.action_success_color to R.color.action_success_color
            "Requested".lowercase() -> R.color.blue_text_color to R.color.blue_text_color
            "Denied".lowercase() -> R.color.red_text to R.color.red_text
            "Revoked".lowercase() -> R.color.red_text to R.color.red_text
            "Expired".lowercase() -> R.color.gray to R.color.gray
            else -> R.color.defaultAppTextColor to R.color.defaultAppTextColor
        }

        holder.tvGranted.setTextColor(ContextCompat.getColor(holder.llParent.context, textColorRes))
        // mutate gives this row its own drawable, so the stroke change does not reach other rows
        // sharing the background. The stroke is only set when the background is a
        // GradientDrawable.
        val background = holder.llParent.background?.mutate()
        if (background is GradientDrawable) {
            background.setStroke(2, ContextCompat.getColor(holder.llParent.context, strokeColorRes))
        }

        holder.tvViewDetails.setOnClickListener {
            listener.setData(item)
        }
    }

    override fun getItemCount(): Int = itemList.size

    fun appendInList(newItems: List<ConsentsRequest>) {
        // The insert notice starts at the old size; for example, 10 items plus 5 new ones notifies
        // positions 10 to 14.
        val startPos = itemList.size
        itemList.addAll(newItems)
        notifyItemRangeInserted(startPos, newItems.size)
    }
    fun clearItem() {
        if (itemList.isNotEmpty()) {
            // Assigns a new empty list instead of clearing the old one, so the list passed in at
            // construction is left as it was. Nothing happens when the list is already empty.
            itemList = arrayListOf()
            notifyDataSetChanged()
        }
    }
}

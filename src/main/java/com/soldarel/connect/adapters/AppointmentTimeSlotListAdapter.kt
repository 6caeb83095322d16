/*
 * Lists appointment slots as buttons labelled with start and end times converted from UTC, and
 * highlights the one the user picked. A tap stores its position, tells the hosting context through
 * OnListItemClickListener and then calls notifyDataSetChanged. That rebinds every row, clearing
 * the old highlight and drawing the new one. The context must implement OnListItemClickListener,
 * because the constructor casts it.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.appointment.Slot
import com.soldarel.connect.util.AppAndroidUtils

class AppointmentTimeSlotListAdapter(
    private val timeSlotList: List<Slot>,
    val typeOfClinic: String,
    val context: Context
) : RecyclerView.Adapter<TimeSlotViewHolder>() {

    private val onListItemClickListener: OnListItemClickListener<Int>
    /**
     * This is public so the host can read or preset the picked slot; -1 means no slot is
     * highlighted.
     */
    var lastSelectedPosition = -1

    /**
     * If the context does not implement the interface, the cast throws ClassCastException and the
     * adapter cannot be built.
     */
    init {
        // The hosting context is expected to implement the click listener
        onListItemClickListener = context as OnListItemClickListener<Int>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_time_slot, parent, false)
        return TimeSlotViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        // The label is the converted start time and the converted end time joined by a hyphen; the
        // !! throws if a slot has a null start_time or end_time.
        holder.buttonAvailableNextSlot.text = "${
            AppAndroidUtils.getTimeFromUTC(
                timeSlotList[position].start_time!!
            )
        }" + "-" + AppAndroidUtils.getTimeFromUTC(timeSlotList[position].end_time!!)
        // The picked slot gets a filled background with white text, and every other slot gets a
        // blue border with blue text.
        if (lastSelectedPosition == position) {
            holder.buttonAvailableNextSlot.background =
                ContextCompat.getDrawable(context, R.drawable.selected_time_slot)
            holder.buttonAvailableNextSlot.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.buttonAvailableNextSlot.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color))
            holder.buttonAvailableNextSlot.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_blue_border)
        }
        // Only the exact, case-sensitive value ONLINE adds the video icon at the end of the
        // button.
        if (typeOfClinic == "ONLINE") {
            holder.buttonAvailableNextSlot.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_videocam_blue_24dp,
                0
            )
        }
        holder.itemView.setOnClickListener {
            lastSelectedPosition = position
            onListItemClickListener.onListItemClick(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return timeSlotList.size
    }

}

/*
 * Renders a flat list of VaccineItem entries in which some entries are section headers and the
 * rest are vaccine cards. getItemViewType reads each entry's isHeader flag to pick a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder from the
 * entry at the same position. For cards, the given, date_unknown, vaccination_date and status
 * fields decide the date line, the card colour and the booking button. Card taps and booking taps
 * go to the listener. Because holders are recycled, the bind sets the date visibility, button
 * visibility and card colour again for each card.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.model.vaccine.VaccineItem
import com.soldarel.connect.util.AppAndroidUtils

class VaccineListAdapter(
    private val vaccineList: List<VaccineItem>,
    private val context: Context,
    private val listener: OnVaccineListItemClickListener<VaccineItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * ITEM as a header.
     */
    private val HEADER: Int = 1
    private val ITEM: Int = 2

    // Card colour from the vaccine layout, taken from the first holder bound.
    private var defaultCardColor: ColorStateList? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId: Int
        if (viewType == ITEM) {
            layoutId = R.layout.item_vaccine
            val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
            return VaccineItemViewHolder(view)

        } else {
            layoutId = R.layout.item_vaccine_header
            val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
            return VaccineHeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder kinds read the same list entry, so headers take real positions in
        // vaccineList and count in getItemCount.
        val vaccineItem: VaccineItem = vaccineList[position]

        if (holder is VaccineHeaderViewHolder) {
            holder.textViewHeader.text = vaccineItem.headerName
        } else if (holder is VaccineItemViewHolder) {
            holder.textViewVaccineTitle.text = vaccineItem.display_name
            // Given vaccine: an unknown date removes the date line, a known date shows "Given On"
            // with the date from getDateFromUTC, and an empty date uses INVISIBLE, which keeps the
            // line's space.
            if (vaccineItem.given != null && vaccineItem.given == true) {
                if (vaccineItem.date_unknown != null && vaccineItem.date_unknown == true) {
                    holder.textViewVaccineDueDate.visibility = View.GONE
                } else {
                    holder.textViewVaccineDueDate.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(vaccineItem.vaccination_date)) {
                        holder.textViewVaccineDueDate.visibility = View.INVISIBLE
                    } else {
                        holder.textViewVaccineDueDate.text =
                            "Given On\n" + AppAndroidUtils.getDateFromUTC(
                                vaccineItem.vaccination_date ?: ""
                            )
                    }
                }
            } else {
                // Not given: an empty status removes the date line. "Still have time for
                // immunization", matched ignoring case, shows "Due On" with the date. Any other
                // status shows "Pending", so "not immunized on time" gives "Pending".
                if (!TextUtils.isEmpty(vaccineItem.status)) {
                    holder.textViewVaccineDueDate.visibility = View.VISIBLE
                    if (vaccineItem.status.equals(
                            "Still have time for immunization",
                            ignoreCase = true
                        )
                    ) {
                        if (TextUtils.isEmpty(vaccineItem.vaccination_date)) {
                            holder.textViewVaccineDueDate.visibility = View.INVISIBLE
                        } else {
                            holder.textViewVaccineDueDate.text =
                                "Due On\n" + AppAndroidUtils.getDateFromUTC(
                                    vaccineItem.vaccination_date ?: ""
                                )
                        }
                    } else {
                        holder.textViewVaccineDueDate.text = "Pending"
                    }
                } else {
                    holder.textViewVaccineDueDate.visibility = View.GONE
                }
            }

            // Hidden on each bind; only the due-status branch below can show it again, so a
            // recycled holder does not keep an earlier item's button.
            holder.buttonBookAnAppointment.visibility = View.GONE
            // The card colour is also reset, to the layout's own colour, before status matching.
            val defaultColor = defaultCardColor ?: holder.cardLayout.cardBackgroundColor
            // Stored once, so later binds reuse this colour even if the current holder's card
            // still has a status colour from an earlier item.
            defaultCardColor = defaultColor
            holder.cardLayout.setCardBackgroundColor(defaultColor)
            // "Not immunized on time" gives the pending colour, "immunized" the given colour, and
            // the due status the due colour. An empty or unmatched status keeps the default colour
            // set above.
            if (!TextUtils.isEmpty(vaccineItem.status)) {
                if (vaccineItem.status.equals("Not immunized on time", ignoreCase = true)) {
                    holder.cardLayout.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.vaccine_pending_bg))

                } else if (vaccineItem.status.equals("immunized", ignoreCase = true)) {
                    holder.cardLayout.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.vaccine_given_bg)
                    )


                } else if (vaccineItem.status.equals(
                        "Still have time for immunization",
                        ignoreCase = true
                    )
                ) {
                    holder.cardLayout.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.vaccine_due_bg
                        )
                    )

                    // Only the first upcoming vaccine offers booking an appointment
                    holder.buttonBookAnAppointment.visibility =
                        if (vaccineItem.isFirstFutureVaccine!!) View.VISIBLE else View.GONE
                }
            }


            // Listeners are replaced on every bind so they refer to the item now shown.
            holder.cardLayout.setOnClickListener(View.OnClickListener { v: View? ->
                listener.onListItemClick(
                    vaccineItem
                )
            })
            // Sends the position passed to this bind, captured in the lambda.
            holder.buttonBookAnAppointment.setOnClickListener(View.OnClickListener { view: View? ->
                listener.onBookAnAppointmentButtonClick(
                    Pair(position, vaccineItem))
            })
        }
    }

    override fun getItemCount(): Int {
        return vaccineList.size
    }

    /**
     * For example, entries [header, item, item] give types 1, 2, 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (vaccineList[position].isHeader) {
            return HEADER
        }
        return ITEM
    }
}

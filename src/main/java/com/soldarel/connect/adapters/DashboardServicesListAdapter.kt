/*
 * Shows a list of clinic services split by section headers, and narrows it to matching services
 * when searched. getItemViewType maps each item to header or service, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts the holder back to fill it.
 * filterItemList always filters the complete list kept from construction, swaps in the result,
 * reports the match count to the listener and redraws everything. Taps on a service row are sent
 * to the listener with that service's data.
 */
package com.soldarel.connect.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.fragments.ServiceListItem
import com.soldarel.connect.util.AppImagesUtils

class DashboardServicesListAdapter(
    private var itemList: List<ServiceListItem>,
    private val mListener: ServiceListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Points at the list given at construction and is never reassigned, so each new search starts
     * from every item rather than from the previous result.
     */
    private val allItems = itemList
    /**
     * These two codes link getItemViewType to onCreateViewHolder and must stay different.
     */
    private val VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_SERVICE = 1
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is ServiceListItem.Header -> VIEW_TYPE_HEADER
            is ServiceListItem.Service -> VIEW_TYPE_SERVICE
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_clinic_service_header, parent, false)
                DashboardServicesHeaderViewHolder(view)

            }

            VIEW_TYPE_SERVICE -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_clinic_services, parent, false)
                DashboardServicesViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterList(filteredNamesList: List<ServiceListItem>) {
        // The list is replaced before notifyDataSetChanged, so the redraw reads the new items; for
        // example, 3 matches sends searchResult(3) and then redraws 3 rows.
        this.itemList = filteredNamesList
        mListener.searchResult(filteredNamesList.size)
        notifyDataSetChanged()
    }

    /**
     * Filters the whole list given at creation. Headers are always dropped. Matching ignores
     * case. Empty text keeps every service, and a null service_name never matches.
     */
    fun filterItemList(text: String) {
        // For example, the text "den" against services "Dental Care" and "X-Ray" keeps only
        // "Dental Care". With headers removed, every position afterwards reports the service view
        // type.
        filterList(allItems.filter {
            when (it) {
                is ServiceListItem.Header -> false
                is ServiceListItem.Service -> {
                    it.data.service_name?.contains(text, true) == true
                }
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val currentItem = itemList[position]) {
            is ServiceListItem.Header -> {
                // The cast relies on getItemViewType and onCreateViewHolder pairing a Header
                // position with this holder type.
                val headerHolder = holder as DashboardServicesHeaderViewHolder
                headerHolder.headerTitle.text = currentItem.title
            }

            is ServiceListItem.Service -> {
                val service = currentItem.data
                val serviceHolder = holder as DashboardServicesViewHolder
                serviceHolder.textViewServiceName.text = service.service_name
                // With no icon, the spinner is hidden and the image cleared, so a reused holder
                // does not keep showing the previous row's picture.
                if (service.service?.icon.isNullOrEmpty()) {
                    serviceHolder.progressBar.visibility = View.GONE
                    serviceHolder.imageViewServicePic.setImageDrawable(null)
                } else {
                    serviceHolder.progressBar.visibility = View.VISIBLE
                    AppImagesUtils.fetchNormalImage(
                        holder.itemView.context,
                        serviceHolder.imageViewServicePic,
                        serviceHolder.progressBar,
                        service.service?.icon ?: ""
                    )
                }

                // Set again on every bind, so a reused row opens the service it now shows.
                holder.itemView.setOnClickListener { mListener.openItem(service) }
            }
        }
    }
}

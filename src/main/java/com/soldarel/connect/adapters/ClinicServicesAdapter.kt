/*
 * Lists clinic services with a name and icon, and lets the caller filter them by name. The
 * constructor list is kept as mItemMainList, which every filter runs over, while itemList is what
 * is currently shown. filterItemList replaces itemList, reports the new count to the listener,
 * then refreshes all rows. Tapping a row passes that service to openItem.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.clinic.ClinicsServices
import com.soldarel.connect.util.AppImagesUtils

class ClinicServicesAdapter(itemList: List<ClinicsServices>, val mListener: ServiceListener) :
    RecyclerView.Adapter<ClinicServicesAdapter.ClinicServiceViewHolder>() {
    private var itemList: List<ClinicsServices> = itemList
    /**
     * Keeps the unfiltered list so each search starts from all services instead of the previous
     * result.
     */
    private var mItemMainList: List<ClinicsServices> = this.itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClinicServiceViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_clinic_services, parent, false)
        return ClinicServiceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ClinicServiceViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    private fun filterList(filteredNamesList: List<ClinicsServices>) {
        itemList = filteredNamesList
        mListener.searchResult(itemList.size)
        notifyDataSetChanged()
    }

    /**
     * The match is a substring match that ignores case, so "den" keeps "Dental Care". An empty
     * text keeps every service whose name is not null, and a service with a null name never
     * matches.
     */
    fun filterItemList(text: String) {
        val listItems = ArrayList<ClinicsServices>()
        for (s in mItemMainList) {
            if (s.service_name?.contains(text, true) == true) {
                listItems.add(s)
            }
        }
        filterList(listItems)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ClinicServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(clinicService: ClinicsServices) {
            val imageViewServicePic = itemView.findViewById<ImageView>(R.id.imageViewServicePic)
            val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
            itemView.findViewById<TextView>(R.id.textViewServiceName).text =
                clinicService.service_name
            // The progress bar shows only while an icon URL is being fetched. Without a URL, the
            // bar is hidden and the image is cleared, so a recycled row doesn't keep the previous
            // service's icon.
            if (!clinicService.service?.icon.isNullOrEmpty()) {
                progressBar.visibility = View.VISIBLE
                AppImagesUtils.fetchNormalImage(
                    itemView.context,
                    imageViewServicePic,
                    progressBar,
                    clinicService.service?.icon ?: ""
                )
            } else {
                progressBar.visibility = View.GONE
                imageViewServicePic.setImageDrawable(null)
            }

            itemView.setOnClickListener {
                mListener.openItem(clinicService)
            }

        }

    }
}

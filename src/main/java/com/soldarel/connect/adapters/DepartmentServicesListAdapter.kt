/*
 * Binds ClinicsServices items to row_clinic_services rows, showing each item's name, description
 * and icon. A tap on a row hands that item to the ServiceItemClickListener. Icon loading goes to
 * AppImagesUtils.fetchNormalImage, which also receives the row's progress bar.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.ServiceItemClickListener
import com.soldarel.connect.model.clinic.ClinicsServices
import com.soldarel.connect.util.AppImagesUtils

class DepartmentServicesListAdapter(
    private val itemList: List<ClinicsServices>,
    private val mListener: ServiceItemClickListener
) : RecyclerView.Adapter<DepartmentServicesViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DepartmentServicesViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.row_clinic_services,
            parent, false
        )
        return DepartmentServicesViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: DepartmentServicesViewHolder,
        position: Int
    ) {

        val clinicServicesResponse: ClinicsServices = itemList[position]
        holder.textViewServiceName.text = clinicServicesResponse.service_name
        holder.textViewServiceDescription.text = clinicServicesResponse.description

        // A null service or an empty icon hides the spinner and clears the image, so a recycled
        // row never keeps an older icon. Otherwise the spinner is made visible before the fetch
        // starts.
        if (clinicServicesResponse.service?.icon.isNullOrEmpty()) {
            holder.progressBar.visibility = View.GONE
            holder.imageViewServicePic.setImageDrawable(null)
        } else {
            holder.progressBar.visibility = View.VISIBLE
            AppImagesUtils.fetchNormalImage(
                holder.itemView.context,
                holder.imageViewServicePic,
                holder.progressBar,
                clinicServicesResponse.service?.icon ?: ""
            )
        }

        // The listener gets the item captured at bind time, so each rebind replaces the click
        // target with the current row's item.
        holder.itemView.setOnClickListener(View.OnClickListener {
            mListener.onItemClickListener(clinicServicesResponse)
        })
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

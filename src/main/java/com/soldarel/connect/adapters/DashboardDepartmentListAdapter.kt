/*
 * Lists clinic departments ordered by the number their name starts with, then by name, and
 * supports text search. The full list stays in mItemMainList while itemList holds what is shown.
 * filterItemList builds a new itemList from the full list, reports the match count to the listener
 * and refreshes every row. Binding sorts the current list, picks the row by position and loads a
 * banner, falling back from the clinic department's banner to its department's banner.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.model.clinic.ClinicsDepartment
import com.soldarel.connect.util.AppImagesUtils

class DashboardDepartmentListAdapter(
    itemList: List<ClinicsDepartment>,
    private val mListener: DepartmentListener
) : RecyclerView.Adapter<DepartmentViewHolder>() {

    /**
     * The list currently displayed; filtering replaces it, and its size is the item count.
     */
    private var itemList: List<ClinicsDepartment>
    /**
     * The unfiltered list that every search starts from; it refers to the list passed to the
     * constructor.
     */
    private var mItemMainList: List<ClinicsDepartment>

    init {
        this.itemList = itemList
        mItemMainList = ArrayList()
        mItemMainList = this.itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_clinics_departments,
            parent,
            false
        )
        return DepartmentViewHolder(view)
    }

    private fun filterList(filteredNamesList: List<ClinicsDepartment>) {
        itemList = filteredNamesList
        // The result count goes to the listener before the rows are redrawn.
        mListener.searchResult(itemList.size)
        notifyDataSetChanged()
    }

    //text search in our list
    fun filterItemList(text: String) {
        // Matching is a case-insensitive substring test, so empty text matches every department,
        // while a null department_name never matches.
        val filteredNamesList: MutableList<ClinicsDepartment> = ArrayList<ClinicsDepartment>()
        for (s in mItemMainList) {
            if (s.department_name?.contains(text, true) == true) {
                filteredNamesList.add(s)
            }
        }
        filterList(filteredNamesList)
    }

    /**
     * Reads the leading digits as a number: "12 Cardiology" gives 12 and "123" gives 123.
     * "Cardiology" leaves an empty prefix and gives Int.MAX_VALUE, as does null or a run of digits
     * too long for Int.
     */
    fun extractNumberFromDeptName(name: String?): Int {
        return name?.let {
            var numStr = it
            for (i in it.indices) {
                if (!Character.isDigit(it[i])) {
                    numStr = it.substring(0, i)
                    break
                }
            }
            numStr.toIntOrNull() ?: Integer.MAX_VALUE
        } ?: Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        // The list is re-sorted on every bind and indexed by position, so position means sorted
        // order. Names without a leading number share MAX_VALUE and are ordered by name.
        val model = itemList.sortedWith(
            compareBy({ extractNumberFromDeptName(it.department_name) }, { it.department_name })
        )[position]
        val bannerURL = getDepartmentBannerUrl(model)
        if (bannerURL.isEmpty())
            holder.progressBar.isVisible = false
        else {
            holder.progressBar.isVisible = true
            AppImagesUtils.fetchNormalImage(
                holder.itemView.context,
                holder.imageViewDeptBanner,
                holder.progressBar,
                bannerURL
            )
        }
        holder.textViewServiceName.text = model.department_name
        // The click passes the department from the sorted order, matching what the row shows.
        holder.itemView.setOnClickListener { mListener.openItem(model) }
    }

    // falls back to the department's banner when none is set on the clinic department
    private fun getDepartmentBannerUrl(model: ClinicsDepartment): String {
        // An empty string means no banner, and the caller then hides the progress bar and skips
        // loading.
        return if (!model.banner_image.isNullOrEmpty()) {
            model.banner_image ?: ""
        } else if (!model.department?.banner_image.isNullOrEmpty()) {
            model.department?.banner_image ?: ""
        } else
            ""
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

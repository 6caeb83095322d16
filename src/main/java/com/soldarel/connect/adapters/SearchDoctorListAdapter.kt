/*
 * Shows ChildDoctor rows and filters them as the user types, matching name or specialization
 * without regard to case. The constructor's list is kept in mMainItemList as the full source.
 * filterItemList scans it, and filterList swaps the filtered result into doctorsList, reports the
 * count through mListener.searchResult, then redraws. Binding builds each row's text through util
 * helpers and loads a photo with Glide, falling back to a drawable chosen by gender. Row taps go
 * to mListener.openItem.
 */
package com.soldarel.connect.adapters

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DoctorDetailsUtils

class SearchDoctorListAdapter(
    var doctorsList: ArrayList<ChildDoctor>,
    val mListener: SearchDoctorListener
) :
    RecyclerView.Adapter<SearchDoctorViewHolder>() {

    /**
     * Holds the full unfiltered list, so every filter starts from all doctors; narrowing and then
     * widening the text brings rows back.
     */
    private var mItemMainList: ArrayList<ChildDoctor>

    init {
        mItemMainList = doctorsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchDoctorViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_search_doctor, parent, false)
        return SearchDoctorViewHolder(view)
    }

    /**
     * doctorsList is replaced before notifyDataSetChanged, so getItemCount and onBindViewHolder
     * read the new list during the redraw.
     */
    private fun filterList(filteredNamesList: ArrayList<ChildDoctor>) {
        this.doctorsList = filteredNamesList
        mListener.searchResult(filteredNamesList.size)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterItemList(text: String) {
        val filteredList = ArrayList<ChildDoctor>()

        mItemMainList.forEach {
            // A null field never matches. An empty text matches every doctor with a non-null name
            // or specialization, and "card" matches the specialization "Cardiology".
            if (it.doctor_name?.contains(text, true) == true ||
                it.specialization?.contains(text, true) == true
            ) {
                filteredList.add(it)
            }
        }

        filterList(filteredList)
    }

    override fun onBindViewHolder(holder: SearchDoctorViewHolder, position: Int) {
        val doctorData = doctorsList[position]
        holder.textViewDoctorName.text =
            AppAndroidUtils.getDoctorNameWithDr(doctorData.doctor_name, doctorData.specialization)

        // Null id, name and specialization are replaced with empty strings before the helper
        // calls.
        holder.textViewDocType.text =
            DoctorDetailsUtils.getSpecialization(
                doctorData.doctor_id ?: "",
                doctorData.doctor_name ?: "",
                doctorData.specialization ?: ""
            )

        holder.textViewAddress.text =
            DoctorDetailsUtils.getDegree(
                doctorData.doctor_name ?: "",
                AppAndroidUtils.convertStringArrayListToCommaSeparatedString(doctorData.education_ary)
            )

        // Only a gender equal to "male", ignoring case, picks the male icon; any other value,
        // including null, picks the female icon.
        val genderDrawable =
            if (doctorData.doctor_gender.equals("male", true)) {
                R.drawable.icon_default_male_doctor
            } else {
                R.drawable.icon_default_female_doctor
            }

        // A null or empty image URL loads the gender drawable directly; otherwise that drawable
        // shows while the URL loads and also if it fails.
        if (TextUtils.isEmpty(doctorData.doctor_profile_img)) {
            Glide.with(holder.itemView.context)
                .load(genderDrawable)
                .into(holder.imageViewDocPic)
        } else {
            Glide.with(holder.itemView.context)
                .load(doctorData.doctor_profile_img)
                .apply(
                    RequestOptions()
                        .placeholder(genderDrawable)
                        .error(genderDrawable)
                )
                .into(holder.imageViewDocPic)
        }

        // The doctor captured at bind time is passed, so the tap reports the row as it was last
        // bound.
        holder.itemView.setOnClickListener { mListener.openItem(doctorData) }
    }

    override fun getItemCount(): Int {
        // Counts the current filtered list, not the full one.
        return doctorsList.size
    }

}

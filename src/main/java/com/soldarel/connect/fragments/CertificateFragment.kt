/*
 * Picks the medical and leave certificates out of a list of history records passed in through the
 * fragment arguments, shows them in a grid and opens the detail screen for the tapped one. The
 * records are read in onViewCreated and filtered into certificateList in onActivityCreated. That
 * filtered list goes both to the adapter and to the detail activity, so a position the adapter
 * reports indexes the same list. When no record matches, an error text replaces the grid.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.soldarel.connect.activity.MedicalHistoryDetailActivity
import com.soldarel.connect.adapters.PrescriptionListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentCertificateBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.util.AppAndroidUtils

class CertificateFragment : BaseFragment(), OnListItemClickListener<Pair<Int, HistoryData>> {

    private var _binding: FragmentCertificateBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds every record from the arguments, including records that are not certificates.
     */
    private var data: ArrayList<HistoryData> = arrayListOf()
    private val certificateList = ArrayList<HistoryData>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCertificateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the MODEL_LIST key are missing, this yields an empty list, which
        // later shows the error text.
        data = arguments?.getParcelableArrayList("MODEL_LIST") ?: arrayListOf()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Cleared first so that running the setup again does not append duplicate entries.
        certificateList.clear()
        data.forEach {
            // The match ignores case, so "MEDICAL-CERTIFICATE" is kept too, while a null
            // record_type matches neither value and is skipped.
            if (it.record_type.equals("Medical-certificate", ignoreCase = true) || it.record_type.equals("Leave-certificate", ignoreCase = true)
                ) {
                certificateList.add(it)
            }
        }

        if (certificateList.isNotEmpty()) {
            binding.textViewError.visibility = View.GONE
            binding.recyclerViewCertificate.visibility = View.VISIBLE
            // The column count comes from AppAndroidUtils. If the activity is null, both the
            // layout manager and the adapter are set to null.
            binding.recyclerViewCertificate.layoutManager = activity?.let {
                val calculateNoOfColumns = AppAndroidUtils.calculateNoOfColumns(it)
                GridLayoutManager(it, calculateNoOfColumns, GridLayoutManager.VERTICAL, false)
            }

            binding.recyclerViewCertificate.adapter = activity?.let {
                PrescriptionListAdapter(
                    certificateList,
                    it,
                    this
                )
            }
        } else {
            binding.textViewError.visibility = View.VISIBLE
            binding.recyclerViewCertificate.visibility = View.GONE
        }
    }

    override fun onListItemClick(item: Pair<Int, HistoryData>) {
        // Only the position in item.first is used, and the HistoryData half of the pair is
        // ignored.
        openMedicalHistoryDetailActivity(item.first)
    }

    private fun openMedicalHistoryDetailActivity(item: Int) {
        // The tapped index and the whole filtered list are passed together, so the detail screen
        // reads the same entries the grid showed; the request code is 29.
        startActivityForResult(activity?.let {
            MedicalHistoryDetailActivity.getIntent(
                it,
                "home",
                "0",
                item,
                certificateList,
                true
            )
        }, 29)
        // requireActivity throws an IllegalStateException if the fragment is no longer attached.
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

}

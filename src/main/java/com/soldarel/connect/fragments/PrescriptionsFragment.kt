/*
 * Shows, as a grid, only the prescription entries from a list of medical history records passed in
 * arguments, and opens a detail screen for a tapped one. The records are read in onViewCreated and
 * filtered in onActivityCreated into prescriptionList, which both the adapter and the detail
 * intent use, so a clicked position indexes the same list the grid shows. When no prescriptions
 * remain, the error text is shown instead of the grid.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.activity.MedicalHistoryDetailActivity
import com.soldarel.connect.adapters.PrescriptionListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentPrescriptionsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.util.AppAndroidUtils

class PrescriptionsFragment : BaseFragment(), OnListItemClickListener<Pair<Int, HistoryData>> {
    private var _binding: FragmentPrescriptionsBinding? = null
    private val prescriptionList: ArrayList<HistoryData> = ArrayList()
    /**
     * Unfiltered records from the arguments; prescriptionList holds the subset actually displayed.
     */
    private var data: List<HistoryData> = ArrayList()

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPrescriptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data = arguments?.getParcelableArrayList("MODEL_LIST") ?: ArrayList()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    /** Default setting up all the data, views and listeners for the entire fragment. **/
    private fun setUpDataWithView() {
        // Cleared first so that running the setup again does not add duplicate entries.
        prescriptionList.clear()
        for (i in data) {
            // The match ignores case, so "prescription" and "PRESCRIPTION" both count; a null
            // record_type never matches.
            if (i.record_type.equals("Prescription", true))
                prescriptionList.add(i)
        }
        if (prescriptionList.isNotEmpty()) {
            binding.textViewError.visibility = View.GONE
            binding.recyclerViewPrescriptions.visibility = View.VISIBLE
            // The column count comes from AppAndroidUtils.calculateNoOfColumns, and the grid
            // scrolls vertically.
            val spanCount = AppAndroidUtils.calculateNoOfColumns(requireActivity())
            binding.recyclerViewPrescriptions.layoutManager = GridLayoutManager(activity, spanCount, LinearLayoutManager.VERTICAL, false)
            binding.recyclerViewPrescriptions.adapter = PrescriptionListAdapter(prescriptionList, requireActivity(), this)
        } else {
            binding.textViewError.visibility = View.VISIBLE
            binding.recyclerViewPrescriptions.visibility = View.GONE
        }
    }

    /** Handle list item click that receive in result of [OnListItemClickListener]. */

    override fun onListItemClick(item: Pair<Int, HistoryData>) {
        // Only the position is used; the HistoryData half of the pair is ignored.
        openMedicalHistoryDetailActivity(item.first)
    }

    /** Navigate to [MedicalHistoryDetailActivity] to show the details. */

    private fun openMedicalHistoryDetailActivity(index: Int) {
        startActivity(
            activity?.let {
                // The detail screen receives the whole filtered list plus the tapped index rather
                // than the single record, with "home", "0" and false passed as fixed values.
                MedicalHistoryDetailActivity.getIntent(
                    it, "home", "0", index, prescriptionList, false)
            })
    }
}

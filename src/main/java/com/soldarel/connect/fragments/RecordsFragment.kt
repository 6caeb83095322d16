/*
 * Shows medical-history entries in a grid, built from two parcelable lists passed in the fragment
 * arguments, and opens a detail screen or an add screen from there. onViewCreated copies the
 * arguments into fields first, and onActivityCreated, which runs afterwards, calls
 * setUpDataWithView to filter and merge them into recordsList, choose between the grid and the
 * error text, and wire the add button. Taps arrive through onListItemClick, which hands the pair's
 * Int and the whole merged list to the detail activity, so the grid and the detail screen share
 * one order.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.activity.AddRecordsActivity
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.activity.MedicalHistoryDetailActivity
import com.soldarel.connect.adapters.PrescriptionListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentRecordsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants

class RecordsFragment : BaseFragment(), OnListItemClickListener<Pair<Int, HistoryData>> {

    private var _binding: FragmentRecordsBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var records: List<HistoryData?> = ArrayList()
    private var images: List<HistoryData?> = ArrayList()
    /**
     * Merged list given to the adapter and sent to the detail screen; records come first, then
     * images.
     */
    private val recordsList = ArrayList<HistoryData>()
    private var mAdapter: PrescriptionListAdapter? = null
    /**
     * Taken from the "tab_type" argument; when true the add button is hidden.
     */
    private var hideAddFab = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key leaves an empty list, so setup shows the error text
        // instead of failing.
        records = arguments?.getParcelableArrayList("MODEL_LIST") ?: ArrayList()
        images = arguments?.getParcelableArrayList("other_list") ?: ArrayList()
        hideAddFab = arguments?.getBoolean("tab_type") ?: false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    /**
     * Method to set up data
     */
    private fun setUpDataWithView() {
        // Cleared first so a second setup call does not append the same entries twice.
        recordsList.clear()
        // Only entries typed "Record" (any case) are kept; null entries and null types fail the
        // comparison and are skipped, so the !! is never reached for them.
        records.forEach {
            if (it?.record_type.equals("Record", ignoreCase = true)) recordsList.add(it!!)
        }
        // From the second list only "Image-Section" entries are kept, appended after the records;
        // for example 2 records and 1 image give a three-item list in that order.
        images.forEach {
            if (it?.record_type.equals("Image-Section", ignoreCase = true)) recordsList.add(it!!)
        }
        if (recordsList.isNotEmpty()) {
            binding.textViewError.visibility = View.GONE
            binding.recyclerViewRecords.visibility = View.VISIBLE
            // With no attached activity both the layout manager and, below, the adapter are left
            // null.
            binding.recyclerViewRecords.layoutManager = activity?.let {
                AppAndroidUtils.calculateNoOfColumns(it).let { columns ->
                    GridLayoutManager(
                        it,
                        columns,
                        GridLayoutManager.VERTICAL,
                        false
                    )
                }
            }
            mAdapter = activity?.let { PrescriptionListAdapter(recordsList, it, this) }
            binding.recyclerViewRecords.adapter = mAdapter
        } else {
            binding.textViewError.visibility = View.VISIBLE
            binding.recyclerViewRecords.visibility = View.GONE
        }
        if (hideAddFab) {
            binding.fabAddRecord.visibility = View.GONE
        } else {
            binding.fabAddRecord.visibility = View.VISIBLE
        }
        binding.fabAddRecord.setOnClickListener {
            // Opens the add screen for the selected child with AppConstants.INTENT_RESULT as
            // request code; the slide transition is applied right after the launch.
            startActivityForResult(
                AddRecordsActivity.getIntent(
                    requireActivity(),
                    MedicalHistoryActivity.selectedChild.id
                ), AppConstants.INTENT_RESULT
            )
            activity?.overridePendingTransition(
                R.anim.slide_up_info,
                R.anim.slide_up
            )
        }
    }

    override fun onListItemClick(item: Pair<Int, HistoryData>) {
        openMedicalHistoryDetailActivity(item.first)
    }

    /**
     * The detail screen gets the chosen Int, the selected child's id or an empty string, and the
     * full merged list in the grid's order.
     */
    private fun openMedicalHistoryDetailActivity(item: Int) {
        startActivityForResult(
            activity?.let {
                MedicalHistoryDetailActivity.getIntent(
                    it,
                    "home",
                    MedicalHistoryActivity.selectedChild.id ?: "", item, recordsList, true
                )
            }, AppConstants.INTENT_RESULT
        )
    }

}

/*
 * Shows the records passed in the fragment arguments under "MODEL_LIST" as a grid, keeping only
 * those whose record_type is "Custom-Template" (any case), or an error text when none match.
 * onViewCreated stores the incoming list in data, and onActivityCreated later filters it into
 * templateList and binds the grid, so that filtering relies on data already being set. A tapped
 * item opens MedicalHistoryDetailActivity with the filtered list rather than the full one.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.soldarel.connect.activity.MedicalHistoryDetailActivity
import com.soldarel.connect.adapters.PrescriptionListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentTemplatesBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.util.AppAndroidUtils

class TemplatesFragment : BaseFragment(), OnListItemClickListener<Pair<Int, HistoryData>> {
    private var _binding: FragmentTemplatesBinding? = null

    /**
     * Valid only once onCreateView has assigned _binding; reading it while _binding is null throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val templateList = ArrayList<HistoryData>()
    private var data = ArrayList<HistoryData>()


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTemplatesBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an empty list, which ends in the error text rather than an empty
        // grid.
        data = arguments?.getParcelableArrayList("MODEL_LIST") ?: ArrayList()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Cleared first so that calling this again rebuilds the list instead of appending
        // duplicate templates.
        templateList.clear()
        for (item in data) {
            if (item.record_type.equals("Custom-Template", true)) {
                templateList.add(item)
            }
        }
        if (templateList.isEmpty()) {
            binding.tvError.visibility = View.VISIBLE
            binding.rvTemplates.visibility = View.GONE
        } else {
            binding.tvError.visibility = View.GONE
            binding.rvTemplates.visibility = View.VISIBLE
            // If the fragment has no activity or no column count is produced, the layout manager
            // is set to null.
            binding.rvTemplates.layoutManager = activity?.let {
                activity?.let { it1 -> AppAndroidUtils.calculateNoOfColumns(it1) }
                    ?.let { it2 ->
                        GridLayoutManager(
                            it,
                            it2, GridLayoutManager.VERTICAL,
                            false
                        )
                    }
            }
            val adapter = PrescriptionListAdapter(templateList,requireActivity(),this)
            binding.rvTemplates.adapter = adapter
        }
    }

    override fun onListItemClick(item: Pair<Int, HistoryData>) {
        // Only the pair's first value is forwarded; the HistoryData half is ignored here.
        openMedicalHistoryDetailActivity(item.first)
    }

    private fun openMedicalHistoryDetailActivity(item: Int) {
        startActivityForResult(
                activity?.let {
                    // Receives templateList, the filtered records, together with the clicked
                    // item's number and the fixed values "home", "0" and true.
                    MedicalHistoryDetailActivity.getIntent(
                            it,
                            "home",
                            "0",
                            item,
                        templateList,
                        true
                    )
                },
                29)

        AppAndroidUtils.startFwdAnimation(requireActivity())
    }
}

/*
 * Shows a list of milestones passed in the fragment arguments, opens an editor screen for the
 * tapped one and feeds the edited milestone back into the list adapter. The list is read from
 * arguments in onViewCreated and bound to the RecyclerView only in onActivityCreated, so the
 * adapter receives the loaded list. A click gives a position that indexes the same milestones list
 * to build the editor intent, and a RESULT_OK reply under reqMilestone is handed to the adapter's
 * updateItem.
 */
package com.soldarel.connect.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.activity.AddUpdateMilestoneActivity
import com.soldarel.connect.adapters.MilestoneItemListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentMilestoneItemBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.milestone.MilestoneData

class MilestoneItemFragment : BaseFragment(), OnListItemClickListener<Int> {
    private var _binding: FragmentMilestoneItemBinding? = null
    /**
     * Non-null view of _binding; it throws if used before onCreateView has set it.
     */
    private val binding get() = _binding!!
    private var mAdapter: MilestoneItemListAdapter? = null
    private var milestones: ArrayList<MilestoneData> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMilestoneItemBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty list when there are no arguments or no "MODEL_LIST" entry, so the
        // adapter always gets a list.
        milestones = arguments?.getParcelableArrayList("MODEL_LIST") ?: ArrayList()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    /** Default setting up all the data, views and listeners for the entire fragment. **/
    private fun setUpDataWithView() {
        binding.recyclerViewMilestones.layoutManager = LinearLayoutManager(activity)
        // The adapter stays null when the fragment has no activity; the RecyclerView then has no
        // adapter and onActivityResult skips the update.
        mAdapter = activity?.let { MilestoneItemListAdapter(milestones, it, this) }
        binding.recyclerViewMilestones.adapter = mAdapter
    }

    /**
     * Handle list item click that receive in result of [OnListItemClickListener].
     */

    override fun onListItemClick(item: Int) {
        // item is a position in milestones, so it must be within the list's bounds.
        startActivityForResult(
            activity?.let { AddUpdateMilestoneActivity.getIntent(it, milestones[item]) },
            reqMilestone
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    reqMilestone -> {
                        mAdapter?.let { adapter ->
                            adapter.updateItem(data?.getParcelableExtra<MilestoneData>("MODEL")
                                ?: MilestoneData())
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by startActivityForResult and onActivityResult to recognise the editor's reply.
         */
        val reqMilestone = 139
    }
}

/*
 * Shows the members of the shared BaseFragment.childrenList as a scrollable list and opens a
 * detail or QR code screen for a tapped member. The list is filtered and bound in
 * setUpDataWithView once the host activity exists. When there is no network, the layout used for
 * the empty-list message also shows an offline notice with a retry. Taps come back through
 * onListItemClick, which acts on the type string passed with the item.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.soldarel.connect.R
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.activity.PatientDetailsActivity
import com.soldarel.connect.activity.PatientQRCodeActivity
import com.soldarel.connect.adapters.MyFamilyAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentMyFamilyBinding
import com.soldarel.connect.interfaces.OnListItemClickTypeListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils

/**
 * Fragment listing the user's family members.
 */
class FamilyFragment : BaseFragment(),
    OnListItemClickTypeListener<Children> {
    /**
     * Set in onCreateView and read through the binding getter, so views are only usable after
     * inflation.
     */
    private var _binding: FragmentMyFamilyBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is hosted by any activity other than MainActivity, because this
        // is a cast, not a safe cast.
        mActivity = activity as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyFamilyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
        // Runs after the list is bound, so with no network and no members the offline text
        // replaces the no-family text.
        if (!AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewNoData.setText(getString(R.string.no_internet_connection))
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewRetry.setOnClickListener { view ->
                AppAndroidUtils.hideKeyboard(activity)
                // Retry only rebuilds from the in-memory list; it does not check the network
                // again.
                setUpDataWithView()
            }
        }
    }

    private fun setUpDataWithView() {
        binding.buttonMergePatient.visibility = View.GONE
        // Built fresh on each call, so the adapter never shares the list object held by
        // BaseFragment.
        val childrenList: MutableList<Children> = ArrayList()
        // Only members whose Aadhaar number is not the "Empty" placeholder are shown
        for (children in BaseFragment.childrenList) {
            if (children.aadhaar_no != "Empty") {
                childrenList.add(children)
            }
        }
        binding.recyclerViewChildrenList.layoutManager = LinearLayoutManager(mActivity)
        val adapter = MyFamilyAdapter(childrenList, this)
        binding.recyclerViewChildrenList.adapter = adapter
        // Covers both cases, no members at all and only "Empty" members, since the check runs on
        // the filtered list.
        if (childrenList.isEmpty()) {
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.recyclerViewChildrenList.visibility = View.GONE
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.hint_no_family_member_found)
        } else {
            binding.layoutNoInternet.parent.visibility = View.GONE
            binding.recyclerViewChildrenList.visibility = View.VISIBLE
        }
    }

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    override fun onListItemClick(item: Children, string: String) {
        // Checks the unfiltered shared list, not the filtered copy built in setUpDataWithView.
        if (childrenList.size > 0) {
            if (string == "doctor") {
                // Request code 101 lets a result from the details screen be matched in
                // onActivityResult. Any type string other than "doctor" or "patient" does nothing.
                startActivityForResult(PatientDetailsActivity.getIntent(mActivity, PatientDetailsActivity.CARD_HISTORY, 0, item), 101)
                if (mActivity != null)
                    mActivity!!.overridePendingTransition(R.anim.slide_up_info, R.anim.slide_up)
            } else if (string == "patient") {
                startActivity(PatientQRCodeActivity.getIntent(mActivity, item))
                if (mActivity != null)
                    mActivity!!.overridePendingTransition(R.anim.slide_up_info, R.anim.slide_up)

            }
        }
    }

    /**
     * Assigned in onCreate and used as the context for the layout manager and the intents.
     */
    private var mActivity: MainActivity? = null

}

/*
 * Builds one prescriptions fragment per family member in the list order, passing the member as
 * "MODEL" and from unchanged.
 */
package com.soldarel.connect.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.soldarel.connect.fragments.ViewPrescriptionsFragment
import com.soldarel.connect.model.dashboard.Children

/**
 * One page of prescriptions per family member, titled by the member's name. from is handed to
 * every page.
 */
class ViewPrescriptionPagerAdapter(
    fragmentManager: FragmentManager,
    private val from: String,
    private val list: ArrayList<Children>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A new fragment is made on each call; its arguments carry everything the page needs, so it
     * can be recreated from the saved state.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = ViewPrescriptionsFragment()
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putParcelable("MODEL", list[position])
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A member with no name gives a null tab title.
        return list[position].name
    }
}

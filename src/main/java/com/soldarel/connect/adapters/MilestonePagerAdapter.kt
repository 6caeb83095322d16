package com.soldarel.connect.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.soldarel.connect.fragments.MilestoneItemFragment

/**
 * One page per age group: each pair holds the group's name, used as the page title, and the
 * fragment listing its milestones.
 */
class MilestonePagerAdapter(
    fragmentManager: FragmentManager,
    private val list: ArrayList<Pair<String, MilestoneItemFragment>>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return list[position].second
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].first
    }
}

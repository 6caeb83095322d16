/*
 * Gives a ViewPager the fragments in a list it holds, by index, and keeps only the current page
 * resumed while the other pages are held at started.
 */
package com.soldarel.connect.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DoctorPagerAdapter(
    fragmentManager: FragmentManager, private val list: ArrayList<Fragment>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * POSITION_NONE marks every page as gone on notifyDataSetChanged, so the pager rebuilds all
     * pages from the current list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}

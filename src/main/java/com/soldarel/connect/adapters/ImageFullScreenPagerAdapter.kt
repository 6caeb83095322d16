/*
 * Serves a fixed list of already-built fragments to a ViewPager, resuming only the page currently
 * shown.
 */
package com.soldarel.connect.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class ImageFullScreenPagerAdapter(fragmentManager: FragmentManager, private val list: ArrayList<Fragment>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * POSITION_NONE marks every page as stale on notifyDataSetChanged, so the pager discards all
     * fragments and requests them again from the list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}

package com.soldarel.connect.adapters.lab

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.soldarel.connect.fragments.LabTrendsFragment
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.lab.LabTrend

/**
 * One page per lab test of the patient, titled by the test's name; each page charts the values
 * recorded for that test.
 */
class LabTrendPagerAdapter(
    fragmentManager: FragmentManager,
    private val patient: Children,
    private val list: ArrayList<LabTrend>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val fragment = LabTrendsFragment()
        val bundle = Bundle()
        bundle.putParcelable("patient", patient)
        bundle.putParcelable("MODEL", list[position])
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].name
    }
}

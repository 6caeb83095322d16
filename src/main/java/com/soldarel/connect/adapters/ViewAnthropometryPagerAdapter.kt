/*
 * Supplies one ViewAnthropometryFragment page for each ShowAnthropometry entry and uses the
 * entry's type as the page title. getItem builds a new fragment whose arguments carry the type,
 * the patient id under "parent_id" and the entry's measurement list under "MODEL_LIST". With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.soldarel.connect.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.soldarel.connect.fragments.ViewAnthropometryFragment
import com.soldarel.connect.model.graph.Anthropometry
import com.soldarel.connect.model.graph.ShowAnthropometry

class ViewAnthropometryPagerAdapter(fragmentManager: FragmentManager, private var patientId: String, private var list: ArrayList<ShowAnthropometry>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentStatePagerAdapter calls this when it needs a fragment for a position, so each call
     * builds new arguments.
     */
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()

        val viewAnthropometryFragment = ViewAnthropometryFragment()
        bundle.putString("type", list[position].type)
        bundle.putString("parent_id", patientId)

        val anthropometryList: List<Anthropometry?>? = list[position].list
        bundle.putParcelableArrayList("MODEL_LIST", anthropometryList as ArrayList<Anthropometry>)
        viewAnthropometryFragment.arguments = bundle

        return viewAnthropometryFragment
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
       return list[position].type
    }
}

/*
 * Supplies the fragments for a ViewPager2 of consent tabs, each an AbdmConsentsRequestTypeFragment
 * told through its arguments which tab it is. The type string picks the tab set: "requests" gives
 * three tabs and any other value gives two.
 */
package com.soldarel.connect.adapters.abdm

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldarel.connect.fragments.abdm.AbdmConsentsRequestTypeFragment

class AbdmConsentsTabsPagerAdapter(fragmentActivity: FragmentActivity, private val type: String) :
    FragmentStateAdapter(
        fragmentActivity
    ) {
    override fun getItemCount(): Int {
        // This count must match the position cases in getTabTitle, or any extra pages would be
        // titled "Unknown".
        return if (type == "requests") 3 else 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = AbdmConsentsRequestTypeFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putString("type", type)
        // The title is chosen by position; for example, type "requests" at position 2 passes
        // "Expired".
        bundle.putString("tab_type", getTabTitle(position))
        fragment.arguments = bundle
        return fragment
    }

    private fun getTabTitle(position: Int): String {
        return if (type == "requests") {
            when (position) {
                0 -> "Requested"
                1 -> "Denied"
                2 -> "Expired"
                else -> "Unknown"
            }
        } else {
            when (position) {
                0 -> "Granted"
                1 -> "Revoked"
                else -> "Unknown"
            }
        }
    }
}

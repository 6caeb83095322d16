package com.soldarel.connect.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.soldarel.connect.fragments.ClinicServicesFragment
import com.soldarel.connect.model.clinic.ClinicsServices

/**
 * One page of services per clinic, in the order of the map's keys (the clinic ids); the tab at the
 * same position names the clinic.
 */
class ClinicPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val clinicServices: Map<Int, List<ClinicsServices>>
) : FragmentStateAdapter(fragmentActivity) {

    private val clinicIds = clinicServices.keys.toList()

    override fun getItemCount(): Int {
        return clinicIds.size
    }

    override fun createFragment(position: Int): Fragment {
        return ClinicServicesFragment.newInstance(clinicServices[clinicIds[position]] ?: emptyList())
    }
}

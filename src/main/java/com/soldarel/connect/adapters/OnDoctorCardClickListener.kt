package com.soldarel.connect.adapters

import com.soldarel.connect.model.dashboard.ChildDoctor

/**
 * Told which doctor card on the dashboard the user tapped.
 */
interface OnDoctorCardClickListener {
    fun onItemClickListener(childDoctor: ChildDoctor)
}

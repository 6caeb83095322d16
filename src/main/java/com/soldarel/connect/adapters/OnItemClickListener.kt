package com.soldarel.connect.adapters

import com.soldarel.connect.model.appointment.GetClinicListResponse

/**
 * Told which clinic (and at which position) the user tapped.
 */
interface OnItemClickListener {
    fun onListItemClick(item: GetClinicListResponse, position: Int)
}
